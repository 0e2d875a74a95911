/*
 * An admin screen that creates, edits or deletes one home banner, stored as a document in the
 * Firestore collection "data_home_banner" with its image in Firebase Storage. onCreate takes an
 * optional banner from the intent and fills the form. The title is edited in a separate HTML
 * editor and the image comes from the document picker; both results return through
 * onActivityResult. On save, a newly picked image is compressed and uploaded,
 * DownloadUrlContinuation turns the upload into its download URL, and validateAndSave then builds
 * the model that saveToFirestore writes under the banner id.
 */
package com.braviria.techiapplib.admin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.htmlEdiotr.BraviRiaHtmlEditorActivity
import com.braviria.techiapplib.models.admin.HomeBannerModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

class AdminHomeBannerActivity : BaseActivity() {
    private lateinit var storage: FirebaseStorage
    private lateinit var storageRef: StorageReference
    /**
     * Set only after the user picks an image; while it stays null, an existing banner keeps its
     * stored image URL.
     */
    private var imageUri: Uri? = null
    /**
     * Holds the raw HTML title, while inputTitle shows only its rendered text, so saving reads
     * this field and not the text box.
     */
    private var titleHtml = ""

    /**
     * Null when the screen is opened to create a new banner rather than edit one.
     */
    private var bannerModel: HomeBannerModel? = null

    private val inputTitle by lazy { findViewById<TextInputEditText>(IdRes.inputTitle) }
    private val inputOffer by lazy { findViewById<TextInputEditText>(IdRes.inputOffer) }
    private val inputIndex by lazy { findViewById<TextInputEditText>(IdRes.inputIndex) }
    private val ivThumb by lazy { findViewById<ImageView>(IdRes.ivThumb) }
    private val ivDelete by lazy { findViewById<ImageView>(IdRes.ivDelete) }
    private val btnAdd by lazy { findViewById<Button>(IdRes.btnAdd) }
    private val switchEnable by lazy { findViewById<Switch>(IdRes.switchEnable) }

    private fun uploadImage(imageId: String?) {

        if (imageUri != null) {
            val now = DateUtils.formatNow("dd_MMM_yyyy_HH_mm_ss")
            // The same string names the Storage file and becomes the Firestore document id, so an
            // existing banner reuses its id and overwrites its image. A new banner gets "CAT_"
            // plus the current time in the form dd_MMM_yyyy_HH_mm_ss.
            val thumb = imageId.takeIf { !it.isNullOrBlank() } ?: "CAT_$now"
            showProgress()
            val imageRef: StorageReference =
                storageRef.child("study_material/images/home_images_banner/$thumb")
            val uploadTask = imageRef.putBytes(
                Utils.compress(imageUri!!, applicationContext, 1200, 100)
            )

            // The continuation rethrows an upload error, so the complete listener gets one failed
            // task; on success it gets the file's download URL.
            uploadTask.continueWithTask(DownloadUrlContinuation(imageRef))
                .addOnCompleteListener { task ->
                    // Hidden before the save, which shows its own progress.
                    hideProgress()
                    if (task.isSuccessful) {
                        val downloadUri: Uri? = task.result
                        showMessage("Uploading Success$downloadUri")
                        // Passing thumb as the id makes the Firestore document id match the
                        // Storage file name.
                        validateAndSave(
                            thumb,
                            titleHtml,
                            inputOffer.text.toString(),
                            downloadUri.toString(),
                            inputIndex.text.toString(),

                            )
                    } else {
                        // Handle failures
                        showMessage("Uploading Failed" + task.exception)
                    }
                }.addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        showMessage("Uploading Failed" + e)
                    }
                })

        } else {
            showMessage("Select IMAGE TO Upload")

        }
    }

    private fun deleteBanner() {

        if (bannerModel != null) {
            // A banner without an id cannot be deleted, so the method returns before showing
            // progress.
            val documentId = bannerModel!!.id ?: return
            showProgress()
            FirebaseFirestore.getInstance()
                .collection("data_home_banner")
                .document(documentId)
                .delete()
                .addOnSuccessListener(object : OnSuccessListener<Void?> {
                    override fun onSuccess(aVoid: Void?) {
                        Toast.makeText(
                            this@AdminHomeBannerActivity,
                            " Deleted Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                        finish()
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Toast.makeText(
                            this@AdminHomeBannerActivity,
                            "Fail" + e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                    }
                })

        }

    }

    private fun populateViews() {
        bannerModel?.let {
            // Copies the stored HTML so the banner can be saved again without reopening the
            // editor.
            titleHtml = it.titleHtml!!
            inputOffer.setText(it.offerTitle)
            inputTitle.setText(Html.fromHtml(it.titleHtml))
            // Shown as text so validateAndSave can parse it back with toInt.
            inputIndex.setText(it.orderBy.toString())
            switchEnable.isChecked = it.isEnable
            Glide.with(applicationContext).load(it.imageSrc).into(ivThumb)

        }
    }

    /**
     *  Check the Title is not empty
     */

    private fun hasTitle(): Boolean {
        // Checks the HTML from the editor, not the text box; with a blank title the add button
        // does nothing and shows no message.
        return titleHtml.trim().isNotEmpty()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 is the HTML editor started from the title field, and code 2 is the image picker
        // from pickImage.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.getStringExtra("HTML_TXT")
                // A cancelled or empty editor result keeps the previous title.
                if (!result.isNullOrBlank()) {
                    titleHtml = result
                    inputTitle.setText(Html.fromHtml(result))
                }

            }
        } else if (requestCode == 2) {
            // Only the returned Uri is checked, not resultCode; a pick that returns no Uri leaves
            // imageUri and the thumbnail unchanged.
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    imageUri = uri
                    // Load image
                    Glide.with(applicationContext)
                        .load(imageUri)
                        .into(ivThumb)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_home_banner)
        // Absent for a new banner, which leaves bannerModel null.
        bannerModel = intent.getParcelableExtra("Home_Banner")

        // Only admins may use this screen; anyone else gets it closed.
        if (!Utils.isAdmin) {
            finish()
        }
        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference
        btnAdd.setOnClickListener {
            if (hasTitle()) {
                // Editing a banner that already has an image, without picking a new one, saves
                // straight away with the old id and imageSrc and skips the upload.
                if (imageUri == null && bannerModel?.imageSrc?.isNotEmpty() == true) {
                    validateAndSave(
                        bannerModel!!.id!!,
                        titleHtml,
                        inputOffer.text.toString(),
                        bannerModel!!.imageSrc!!,
                        inputIndex.text.toString()
                    )
                } else {
                    // A new banner passes a null id, so uploadImage makes a "CAT_" id; an existing
                    // banner passes its own id and its image is replaced.
                    uploadImage(bannerModel?.id)
                }
            }
        }
        ivDelete.setOnClickListener { deleteBanner() }
        ivThumb.setOnClickListener { pickImage() }
        // The title is not typed here; tapping opens the HTML editor with the current HTML, and
        // the result comes back as request 1.
        inputTitle.setOnClickListener {
            val intent = Intent(applicationContext, BraviRiaHtmlEditorActivity::class.java)
            intent.putExtra("HTML_TXT", titleHtml)
            startActivityForResult(intent, 1)

        }
        populateViews()
    }

    /**
     * catId becomes the document id, btnTitle the offer text, and orderStr the sort position as
     * typed.
     */
    private fun validateAndSave(
        catId: String,
        titleHtml: String,
        btnTitle: String,
        imageUrl: String,
        orderStr: String
    ) {
        try {
            // Checks run in order: blank title, then blank image URL, then the order number; the
            // first failure shows its message and nothing is saved.
            when {
                titleHtml.isBlank() -> {
                    showMessage("title is blank")
                }

                imageUrl.isBlank() -> {
                    showMessage("Image URL is blank")
                }

                else -> {
                    try {
                        val enable = switchEnable.isChecked
                        // For example "3" gives 3, while "" or "3a" throws, which shows the order
                        // message and saves nothing.
                        val orderByInt = orderStr.toInt()
                        // The arguments go in the order id, title HTML, offer title, image URL,
                        // enabled flag, order, and must match the HomeBannerModel constructor.
                        saveToFirestore(
                            HomeBannerModel(
                                catId,
                                titleHtml,
                                btnTitle,
                                imageUrl,
                                enable,
                                orderByInt,
                            )
                        )
                    } catch (e: NumberFormatException) {
                        showMessage("Order By Must Be a Valid Number")
                    }
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     *  Save data to firestore
     */

    private fun saveToFirestore(model: HomeBannerModel) {
        showProgress()

        // The write runs only for a non-null id; set replaces the whole document with that id, so
        // an edit overwrites every field.
        model.id?.let {
            FirebaseFirestore.getInstance()
                .collection("data_home_banner")
                .document(it)
                .set(model)
                .addOnSuccessListener(object : OnSuccessListener<Void?> {
                    override fun onSuccess(aVoid: Void?) {
                        Toast.makeText(
                            this@AdminHomeBannerActivity,
                            "Your Set Data Saved Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                        // The screen closes only after a successful write; on failure it stays
                        // open so the user can retry.
                        finish()
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Toast.makeText(
                            this@AdminHomeBannerActivity,
                            "Fail" + e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        hideProgress()
                    }
                })
        }

    }

    fun pickImage() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and an image MIME type limits the picker to
        // image files that can be opened as a stream.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 2)
    }
}
