/*
 * Creates or edits a selections banner: a Firestore document in "data_selections_banner" whose
 * image lives in Firebase Storage. An existing banner arrives as the parcelable "Home_Banner"
 * extra and fills the fields. The title's HTML comes back from a separate editor (request 1) and
 * the image from the system document picker (request 2), both through onActivityResult. Saving
 * either reuses the banner's stored image URL or uploads the picked image first and uses its
 * download URL, then writes a HomeBannerModel with set and closes. titleHtml and imageUri carry
 * state between these flows, and deletion touches only the Firestore document.
 */
package com.braviria.techiapplib.admin.selections

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.htmlEdiotr.BraviRiaHtmlEditorActivity
import com.braviria.techiapplib.models.admin.HomeBannerModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

class AdminSelectionsBannerActivity : BaseActivity() {
    /**
     * Null means a new banner is being added; otherwise its id names the document to overwrite or
     * delete.
     */
    private var bannerModel: HomeBannerModel? = null
    /**
     * Set only by picking an image; while non-null, saving uploads it even if the banner already
     * has an image.
     */
    private var imageUri: Uri? = null
    /**
     * Raw HTML of the title; the input field shows only the rendered text, so this value, not the
     * field's text, is what gets checked and saved.
     */
    private var titleHtml: String = ""

    private lateinit var storage: FirebaseStorage
    private lateinit var storageRef: StorageReference

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A blank or missing editor result leaves the previous title and field text as they
            // were.
            requestCode == 1 && resultCode == Activity.RESULT_OK -> {
                val html = data?.getStringExtra("HTML_TXT")
                if (!html.isNullOrBlank()) {
                    titleHtml = html
                    findViewById<TextInputEditText>(IdRes.inputTitle).setText(Html.fromHtml(html))
                }
            }
            // Only a non-null Uri replaces the image, and it is previewed at once, before anything
            // is uploaded.
            requestCode == 2 && data != null -> {
                val uri = data.getData()
                if (uri != null) {
                    imageUri = uri
                    Glide.with(applicationContext)
                            .load(imageUri)
                            .into(findViewById<ImageView>(IdRes.ivThumb))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_home_banner)
        bannerModel = intent.getParcelableExtra("Home_Banner")
        // finish only schedules the close, so the rest of onCreate still runs for a non-admin.
        if (!Utils.isAdmin) {
            finish()
        }

        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference

        findViewById<Button>(IdRes.btnAdd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (hasNonBlankTitle()) {
                    // Upload is skipped only when no new image was picked and the banner already
                    // has an image URL; the stored URL and id are then saved as they are.
                    // Otherwise uploadImage runs with the existing id, or null for a new banner,
                    // and with no picked image it only shows "Select IMAGE TO Upload".
                    if (imageUri == null && !bannerModel?.imageSrc.isNullOrEmpty()) {
                        validateAndSaveBanner(
                                bannerModel?.id!!,
                                titleHtml,
                                findViewById<TextInputEditText>(IdRes.inputOffer).getText().toString(),
                                bannerModel?.imageSrc!!,
                                findViewById<TextInputEditText>(IdRes.inputIndex).getText().toString()
                        )
                    } else uploadImage(bannerModel?.id)
                }
            }
        })
        findViewById<ImageView>(IdRes.ivDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                deleteBanner()
            }
        })
        findViewById<ImageView>(IdRes.ivThumb).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openImagePicker()
            }
        })
        // The title is not typed here; a tap opens the editor seeded with the current HTML.
        findViewById<TextInputEditText>(IdRes.inputTitle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val editorIntent = Intent(getApplicationContext(), BraviRiaHtmlEditorActivity::class.java)
                editorIntent.putExtra("HTML_TXT", titleHtml)
                startActivityForResult(editorIntent, 1)
            }
        })

        // Fills the fields only when a banner was passed in.
        populateFields()
    }

    private fun uploadImage(imageId: String?) {
        if (imageUri != null) {
            // HH is a 24-hour clock, so names made twelve hours apart differ.
            var name = "CAT_" + DateUtils.formatNow("dd_MMM_yyyy_HH_mm_ss")
            // A non-blank existing id replaces the "CAT_" plus current time name, so an edited
            // banner keeps its id.
            if (imageId != null && !imageId.isBlank()) {
                name = imageId
            }
            showProgress()
            // The name is both the file name in Storage and the Firestore document id. Editing a
            // banner with a new image therefore overwrites its existing file.
            val imageRef = storageRef.child("study_material/images/home_images_banner/" + name)
            // Upload the compressed image bytes to Firebase Storage
            val uploadTask: UploadTask = imageRef.putBytes(Utils.compress(imageUri!!, getApplicationContext(), 1200, 100))
            // The continuation turns the finished upload into a request for the file's download
            // URL, so onComplete receives that URL or the upload's failure.
            uploadTask.continueWithTask(BannerDownloadUrlContinuation(imageRef)).addOnCompleteListener(object : OnCompleteListener<Uri> {
                override fun onComplete(task: Task<Uri>) {
                    // Hidden before the save, which shows its own progress.
                    hideProgress()
                    if (task.isSuccessful) {
                        val downloadUri = task.result
                        showMessage("Uploading Success" + downloadUri)
                        // The download URL becomes the banner's image, and the Storage name
                        // becomes its document id.
                        validateAndSaveBanner(
                                name,
                                titleHtml,
                                findViewById<TextInputEditText>(IdRes.inputOffer).getText().toString(),
                                downloadUri.toString(),
                                findViewById<TextInputEditText>(IdRes.inputIndex).getText().toString()
                        )

                    } else {
                        // Handle failures
                        showMessage("Uploading Failed" + task.exception)
                    }

                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    // Handle failures
                    showMessage("Uploading Failed" + exception)
                }
            })
        } else showMessage("Select IMAGE TO Upload")
    }

    private fun deleteBanner() {
        // Does nothing for a new banner, which has no model and no document yet.
        if (bannerModel != null && bannerModel!!.id != null) {
            showProgress()
            FirebaseFirestore.getInstance().collection("data_selections_banner").document(bannerModel!!.id!!)
                    .delete()
                    .addOnSuccessListener(object : OnSuccessListener<Void?> {
                        override fun onSuccess(aVoid: Void?) {
                            Toast.makeText(this@AdminSelectionsBannerActivity, " Deleted Successfully", Toast.LENGTH_SHORT).show()
                            hideProgress()
                            // Closes only after Firestore confirms the delete; on failure the
                            // screen stays open.
                            finish()
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            Toast.makeText(this@AdminSelectionsBannerActivity, "Fail" + e.localizedMessage, Toast.LENGTH_SHORT).show()
                            hideProgress()
                        }
                    })
        }
    }

    /**
     * Limits the picker to openable images; the chosen Uri returns through onActivityResult as
     * request 2.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(intent, 2)
    }

    private fun populateFields() {
        if (bannerModel != null) {
            // Throws if the passed banner has no titleHtml.
            titleHtml = bannerModel!!.titleHtml!!

            findViewById<TextInputEditText>(IdRes.inputOffer).setText(bannerModel!!.offerTitle)
            findViewById<TextInputEditText>(IdRes.inputTitle).setText(Html.fromHtml(bannerModel!!.titleHtml))
            // Order is shown as text and parsed back with parseInt when saving.
            findViewById<TextInputEditText>(IdRes.inputIndex).setText(bannerModel!!.orderBy.toString())
            findViewById<Switch>(IdRes.switchEnable).isChecked = bannerModel!!.isEnable
            Glide.with(applicationContext)
                    .load(bannerModel!!.imageSrc)
                    .into(findViewById<ImageView>(IdRes.ivThumb))
        }
    }

    private fun hasNonBlankTitle(): Boolean {
        // Tests the stored HTML, not the visible text, so markup with no visible text still
        // passes.
        return titleHtml.trim().length > 0
    }

    /**
     * Checks run in order (blank title, blank image, then a non-numeric order), and only the first
     * failure is shown. For example, order "3" saves orderBy 3, while "" or "3a" shows "Order By
     * Must Be a Valid Number" and saves nothing.
     */
    private fun validateAndSaveBanner(id: String, title: String, offer: String, image: String, order: String) {
        try {
            if (title.isBlank()) {
                showMessage("title is blank")
            } else if (image.isBlank()) {
                showMessage("Image URL is blank")
            } else {
                try {
                    // The enable switch is read at save time, so its current state is what gets
                    // stored.
                    val active = findViewById<Switch>(IdRes.switchEnable).isChecked()
                    val orderBy = Integer.parseInt(order)
                    val model = HomeBannerModel(
                            id,
                            title,
                            offer,
                            image,
                            active,
                            orderBy)
                    saveBannerModel(model)
                } catch (e: NumberFormatException) {
                    showMessage("Order By Must Be a Valid Number")
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun saveBannerModel(model: HomeBannerModel) {
        showProgress()
        if (model.id != null) {
            // set replaces the whole document under this id, creating it for a new banner.
            FirebaseFirestore.getInstance().collection("data_selections_banner").document(model.id!!)
                    .set(model)
                    .addOnSuccessListener(object : OnSuccessListener<Void?> {
                        override fun onSuccess(aVoid: Void?) {
                            Toast.makeText(this@AdminSelectionsBannerActivity, "Your Set Data Saved Successfully", Toast.LENGTH_SHORT).show()
                            hideProgress()
                            // The screen closes only after the write succeeds; on failure the user
                            // can retry.
                            finish()
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            Toast.makeText(this@AdminSelectionsBannerActivity, "Fail" + e.localizedMessage, Toast.LENGTH_SHORT).show()
                            hideProgress()
                        }
                    })
        }
    }

    // Rethrows the upload's failure, otherwise continues with the stored file's download URL
    private class BannerDownloadUrlContinuation(private val reference: StorageReference) : Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
        /**
         * Returning downloadUrl makes the chained task finish with the URL. Throwing fails it with
         * the upload's own exception.
         */
        override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
            if (!task.isSuccessful) {
                task.exception?.let { throw it }
            }
            return reference.downloadUrl
        }
    }

}
