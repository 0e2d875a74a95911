/*
 * Lets an admin create, edit or delete one home-video entry: a picked image is compressed and
 * uploaded to Firebase Storage, and the entry is then written to Firestore as a HomeVideoModel. An
 * existing entry arrives as the "Home_Banner" extra and fills the form, while "IS_DEMO" picks
 * which of two collections every read, write and delete uses. The title is kept as HTML in
 * titleHtml, set through the HTML editor screen rather than typed, and the add button needs it to
 * be non-blank. Saving goes either upload, download URL, validateAndSave, saveToFirestore, or
 * straight to validateAndSave when an existing image is kept.
 */
package com.braviria.techiapplib.admin.videos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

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
import com.braviria.techiapplib.models.admin.HomeVideoModel
import com.braviria.techiapplib.util.DateUtils
import com.braviria.techiapplib.util.Utils

class AdminVideoHomeActivity : BaseActivity() {

    /**
     * Set only from the image picker's result; non-null means the next save uploads this image.
     */
    private var imageUri: Uri? = null

    /**
     * Raw HTML from the editor screen; the title field only shows its rendered form, so hasTitle
     * and saves read this value, not the field's text.
     */
    private var titleHtml: String = ""

    /**
     * Entry being edited, taken from the "Home_Banner" extra; null means a new entry is being
     * created.
     */
    private var homeVideo: HomeVideoModel? = null

    /**
     * Chooses "data_demo_videos" when true and "data_home_videos" otherwise, for both saving and
     * deleting.
     */
    private var isDemo = false

    /** Storage **/
    private lateinit var storageRef: StorageReference

    private lateinit var storage: FirebaseStorage


    /**
     * A blank imageId produces a new name of "CAT_" plus the formatted upload time. The same name
     * becomes both the storage file name and the Firestore document id, so editing an entry
     * overwrites its image and its document.
     */
    private fun uploadImage(imageId: String?) {
        // The let block returns the upload task, which is never null, so the toast after ?: shows
        // only when no image was picked.
        imageUri?.let { imageUri ->

            val fileName =
                if (imageId.isNullOrBlank()) "CAT_" + DateUtils.formatNow("dd_MMM_yyyy_HH_mm_ss") else imageId

            /** Storage Reference**/
            val videoThumbRef =
                storageRef.child("study_material/images/home_images_videos/$fileName")

            // The completion listener below hides this progress, and saveToFirestore shows its own
            // before writing.
            showProgress()

            /*  > Two Steps in Uploading
             *        1.Put Image
             *        2.Download Url
             * */

            val compressedImage =
                Utils.compress(imageUri, applicationContext, 1200, 100)

            // Upload the compressed bytes, then chain to fetching the file's download URL, so the
            // completion listener receives the URL and not the upload snapshot.
            videoThumbRef.putBytes(compressedImage)
                .continueWithTask(UploadContinuation(videoThumbRef))
                .addOnCompleteListener(object : OnCompleteListener<Uri> {
                    override fun onComplete(task: Task<Uri>) {
                        /* Let`s dismiss progress here; a save shows its own*/
                        hideProgress()
                        // Fails if either the upload or the URL fetch fails, since
                        // UploadContinuation rethrows an upload error into the chained task.
                        if (task.isSuccessful) {

                            // The public download URL, stored as imageSrc so the list screen can
                            // load the thumbnail from it.
                            val downloadUrl = task.result

                            showToast("Uploading Success" + downloadUrl)

                            // Now Uploading is completed, let`s do the central Business

                            validateAndSave(
                                id = fileName,
                                title = titleHtml,
                                videoId = "${findViewById<TextInputEditText>(
                                    IdRes.inputVideoId
                                ).text}",
                                offer = "${findViewById<TextInputEditText>(
                                    IdRes.inputOffer
                                ).text}",
                                imageSrc = "$downloadUrl",
                                orderBy = "${findViewById<TextInputEditText>(
                                    IdRes.inputIndex
                                ).text}"
                            )


                        } else {
                            showToast("Uploading Failed" + task.exception)
                        }
                    }

                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        showToast("Uploading Failed" + e)
                    }
                })

        } ?: showToast("Select IMAGE TO Upload")

    }


    /**
     * Private nested class, not inner, so it keeps only the storage reference it needs and not the
     * activity.
     */
    private class UploadContinuation(private val videoThumbRef: StorageReference) :
        Continuation<UploadTask.TaskSnapshot, Task<Uri>> {
        @Throws(Exception::class)
        override fun then(task: Task<UploadTask.TaskSnapshot>): Task<Uri> {
            // Rethrowing makes the continuation's task fail with the upload's own exception
            // instead of asking for a URL of a file that was never written.
            if (!task.isSuccessful) {
                task.exception?.let { throw it }
            }

            // Continue with the task that fetches the download url.
            return videoThumbRef.downloadUrl
        }
    }

    /**
     * Does nothing for a new entry or one without an id; on success the screen closes, on failure
     * it stays open with a toast.
     */
    private fun deleteFromFirestore() {
        homeVideo?.also { video ->

            video.id?.also { id ->

                showProgress()

                val docRef = FirebaseFirestore.getInstance()
                    .collection(
                        if (isDemo) "data_demo_videos"
                        else "data_home_videos"
                    ).document(id)

                docRef.delete()
                    .addOnSuccessListener(object : OnSuccessListener<Void> {
                        override fun onSuccess(result: Void?) {
                            Toast.makeText(
                                this@AdminVideoHomeActivity,
                                " Deleted Successfully",
                                Toast.LENGTH_SHORT
                            ).show()

                            /* Let`s dismiss progress here*/
                            hideProgress()

                            finish()
                        }

                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            Toast.makeText(
                                this@AdminVideoHomeActivity,
                                "Fail" + e.localizedMessage,
                                Toast.LENGTH_SHORT
                            ).show()

                            /* Let`s dismiss progress here*/
                            hideProgress()
                        }
                    })


            }
        }


    }

    /**
     * Copies an existing entry into the form; for a new entry nothing changes and the fields and
     * switches keep their layout defaults.
     */
    private fun populateFields() {

        homeVideo?.also { video ->

            titleHtml = video.titleHtml!!

            findViewById<EditText>(IdRes.inputOffer).setText(video.offerTitle)

            findViewById<EditText>(IdRes.inputTitle).setText(
                Html.fromHtml(
                    video.titleHtml
                )
            )

            // orderBy is shown as text and read back with toInt when saving, so an entry stored
            // with 3 shows "3".
            findViewById<EditText>(IdRes.inputIndex).setText(video.orderBy.toString())

            findViewById<EditText>(IdRes.inputVideoId).setText(video.videoId!!)

            findViewById<Switch>(IdRes.switchLive).isChecked = video.isLiveVideo!!

            findViewById<Switch>(IdRes.switchEnable).isChecked = video.isEnable

            // A null isLocked shows as unlocked.
            findViewById<Switch>(IdRes.switchLock).isChecked = video.isLocked == true

            Glide.with(applicationContext)
                .load(video.imageSrc)
                .into(findViewById<ImageView>(IdRes.ivThumb))
        }
    }


    /**
     * Reads both extras before any listener is set, because the add, delete and save paths all
     * depend on isDemo and homeVideo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_add_video_home)

        isDemo = intent.getBooleanExtra("IS_DEMO", false)

        homeVideo = intent.getParcelableExtra("Home_Banner")

        // finish() only schedules closing; the rest of onCreate still runs.
        if (!Utils.isAdmin) {
            finish()
        }

        storage = FirebaseStorage.getInstance()
        storageRef = storage.reference


        // With a title set: a freshly picked image is always uploaded, under the entry's id when
        // editing; otherwise the stored image is reused.
        findViewById<Button>(IdRes.btnAdd).setOnClickListener {

            if (hasTitle()) {

                imageUri?.let {

                    uploadImage(homeVideo?.id)

                } ?: run {

                    // Also reached for a new entry with no image, since homeVideo is null;
                    // uploadImage then only shows its "Select IMAGE TO Upload" toast because
                    // imageUri is null.
                    if (homeVideo?.imageSrc.isNullOrEmpty()) {

                        uploadImage(homeVideo?.id)

                    } else {

                        // Existing entry whose image stays: keeps its id and stored URL, so no
                        // upload happens and only the document is rewritten.
                        validateAndSave(
                            id = homeVideo?.id!!,
                            title = titleHtml,
                            videoId = "${findViewById<AppCompatEditText>(
                                IdRes.inputVideoId
                            ).text}",
                            offer = "${findViewById<AppCompatEditText>(
                                IdRes.inputOffer
                            ).text}",
                            imageSrc = homeVideo?.imageSrc!!,
                            orderBy = "${findViewById<AppCompatEditText>(
                                IdRes.inputIndex
                            ).text}"
                        )

                    }
                }
            }
        }

        findViewById<ImageView>(IdRes.ivDelete).setOnClickListener {
            deleteFromFirestore()
        }

        findViewById<ImageView>(IdRes.ivThumb).setOnClickListener { pickImage() }

        // Clicking the title opens the HTML editor with the current HTML; the edited text comes
        // back in onActivityResult under request code 1.
        findViewById<TextInputEditText>(IdRes.inputTitle).setOnClickListener {

            val i = Intent(
                applicationContext,
                BraviRiaHtmlEditorActivity::class.java
            )

            i.putExtra("HTML_TXT", titleHtml)

            startActivityForResult(i, 1)

        }

        populateFields()
    }

    /**
     * Request code 1 is the HTML editor and REQUEST_ID_IMAGE the image picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK
        ) {

            if (data != null) {

                // A blank or missing result leaves the previous title untouched.
                data.getStringExtra("HTML_TXT")?.also { html ->

                    if (html.isNotBlank()) {
                        titleHtml = html

                        findViewById<EditText>(IdRes.inputTitle).setText(
                            Html.fromHtml(html)
                        )
                    }
                }
            }

        } else if (requestCode == REQUEST_ID_IMAGE && data != null) {

            // Only the chosen Uri is kept and previewed; the image is read and uploaded later,
            // when the add button is pressed.
            val uri = data.data
            if (uri != null) {
                imageUri = uri

                Glide.with(applicationContext)
                    .load(imageUri)
                    .into(findViewById<ImageView>(IdRes.ivThumb))

            }
        }
    }

    /**
     * Whitespace-only HTML counts as no title; for "  " this returns false and the add button does
     * nothing, with no message.
     */
    private fun hasTitle(): Boolean {
        if (titleHtml.trim().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Stops at the first blank required field with a toast. Switch states are read at save time;
     * an existing entry's were loaded into the switches.
     */
    private fun validateAndSave(
        id: String,
        title: String,
        videoId: String,
        offer: String,
        imageSrc: String,
        orderBy: String
    ) {

        // Checks run in order title, image, video id; offer is never checked and may be saved
        // blank.
        try {
            if (title.isBlank()) {
                showToast("title is blank")
                return
            }

            if (imageSrc.isBlank()) {
                showToast("Image URL is blank")
                return
            }

            if (videoId.isBlank()) {
                showToast("Video Id is blank")
                return
            }

            try {

                // Switches are read here at save time, so changes made after populateFields are
                // what gets stored.
                val isEnable = findViewById<Switch>(IdRes.switchEnable).isChecked
                val isLocked = findViewById<Switch>(IdRes.switchLock).isChecked

                // "05" gives 5; "" or "3a" throws NumberFormatException, which the inner catch
                // turns into a toast and nothing is saved.
                val order = orderBy.toInt()
                val isLive = findViewById<Switch>(IdRes.switchLive).isChecked


                // Arguments are positional, so their order must match the HomeVideoModel
                // constructor exactly.
                saveToFirestore(
                    HomeVideoModel(
                        id,
                        title,
                        videoId,
                        offer,
                        imageSrc,
                        isEnable,
                        isLocked,
                        order, isLive
                    )
                )


            } catch (e: NumberFormatException) {
                showToast("Order By Must Be a Valid Number")
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * set replaces the whole document at this id, so saving under an existing entry's id
     * overwrites it rather than adding a new one.
     */
    private fun saveToFirestore(model: HomeVideoModel) {

        showProgress()

        model.id?.also { id ->

            val docRef = FirebaseFirestore.getInstance()
                .collection(
                    if (isDemo) "data_demo_videos"
                    else "data_home_videos"
                ).document(id)

            // On success the screen closes; on failure it stays open so the admin can retry.
            docRef.set(model)
                .addOnSuccessListener(object : OnSuccessListener<Void> {
                    override fun onSuccess(result: Void?) {
                        Toast.makeText(
                            this@AdminVideoHomeActivity,
                            "Your Set Data Saved Successfully",
                            Toast.LENGTH_SHORT
                        ).show()

                        /* Let`s dismiss progress here*/
                        hideProgress()
                        finish()
                    }

                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Toast.makeText(
                            this@AdminVideoHomeActivity,
                            "Fail" + e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()

                        /* Let`s dismiss progress here*/
                        hideProgress()
                    }
                })
        }

    }

    /**
     * Opens the system document picker limited to openable images; the result comes back under
     * REQUEST_ID_IMAGE.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"

        startActivityForResult(intent, REQUEST_ID_IMAGE)
    }

    companion object {

        /**
         * Must differ from the HTML editor's request code 1, since onActivityResult tells the two
         * results apart by this number.
         */
        private const val REQUEST_ID_IMAGE = 2
    }

}
