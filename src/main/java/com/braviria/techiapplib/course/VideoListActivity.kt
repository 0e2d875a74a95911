/*
 * Lists the videos of one category, taken from the SET_ID and CAT_ID extras, and lets an admin
 * play or edit each one. loadVideos reads data_live_class/{setId}/category/{catId}/video_data from
 * Firestore, ordered by "orderBy", into listData. setupRecyclerView creates a VideoAdapter over
 * that list once and only refreshes it on later loads. onResume reloads the list, so changes made
 * in AddVideoActivity appear after returning. Tapping a row opens a dialog that either starts one
 * of two YouTube player activities or opens the edit screen.
 */
package com.braviria.techiapplib.course

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityExo
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityOldJSLib
import com.braviria.techiapplib.models.pdf.VideoModel
import java.util.ArrayList

class VideoListActivity : BaseActivity() {

    lateinit var listData: ArrayList<VideoModel>
    private val firestore: FirebaseFirestore = Firebase.firestore
    /**
     * Empty until onCreate copies the SET_ID extra into it. catId works the same way with CAT_ID.
     */
    var setId = ""
        private set
    var catId = ""
        private set
    private val recycler_view_pdf_set by lazy { findViewById<RecyclerView>(IdRes.recycler_view_pdf_set) }
    private var adapter: VideoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_pdfset)

        listData = ArrayList()
        // The click listeners read setId and catId only when clicked, so wiring them before the
        // extras are read works.
        setupButtons()
        // The !! throws if an extra is missing. The blank check below only handles values that are
        // present but empty or whitespace.
        setId = intent.getStringExtra("SET_ID")!!
        catId = intent.getStringExtra("CAT_ID")!!
        if (setId.isBlank() || catId.isBlank()) {
            showMessage("Unable to get Data")
            finish()
        } else {
            loadVideos()
        }
    }

    /**
     * Also runs right after onCreate, so a fresh launch queries twice and shows the loading
     * indicator twice.
     */
    override fun onResume() {
        super.onResume()
        loadVideos()
    }

    private fun setupButtons() {

        val ibBack: ImageView = findViewById(IdRes.ivBack)
        ibBack.setOnClickListener {
            super.onBackPressed()
        }

        val ibAdd: ImageView = findViewById(IdRes.ivAdd)
        ibAdd.setOnClickListener {
            val i = Intent(this, AddVideoActivity::class.java)
            i.putExtra("CAT_ID", catId)
            i.putExtra("SET_ID", setId)
            startActivity(i)
        }
    }

    // Creates the adapter on the first load, afterwards only refreshes it
    private fun setupRecyclerView() {
        adapter?.notifyDataSetChanged() ?: run {
            adapter = VideoAdapter(listData, object : VideoAdapter.VideoItemListener {
                override fun onItemClick(model: VideoModel) {
                    showAdminOptions(model)
                }
            })

            recycler_view_pdf_set.layoutManager = LinearLayoutManager(applicationContext)
            recycler_view_pdf_set.adapter = adapter
        }

    }

    fun loadVideos() {
        // Each call shows the indicator, and both the success and failure callbacks hide it.
        showLoading()

        firestore.collection("data_live_class")
            .document(setId)
            .collection("category")
            .document(catId)
            .collection("video_data")
            .orderBy("orderBy")
            .get()
            .addOnSuccessListener(OnSuccessListener { queryDocumentSnapshots ->
                queryDocumentSnapshots?.let {
                    val videoList = it.toObjects(VideoModel::class.java)
                    listData.clear()
                    listData.addAll(videoList)
                    setupRecyclerView()
                } ?: run {
                    showMessage("No Data Found")
                }
                hideLoading()
            }).addOnFailureListener(OnFailureListener { e ->
                showMessage("Error :" + e.localizedMessage)
                hideLoading()
            })
    }

    private fun openYoutubePlayer(videoCode: String, isLiveVideo: Boolean) {
        // The live flag picks the player. For example, isLiveVideo = true starts
        // YoutubePlayerActivityOldJSLib, and false starts YoutubePlayerActivityExo. The flag is
        // also forwarded as IS_LIVE.
        val i = Intent(applicationContext, if (isLiveVideo) YoutubePlayerActivityOldJSLib::class.java else YoutubePlayerActivityExo::class.java)
        i.putExtra("VIDEO_ID", videoCode)
        i.putExtra("IS_LIVE", isLiveVideo)
        startActivity(i)
    }

    fun openEditVideo(videoModel: VideoModel) {
        val i = Intent(this, AddVideoActivity::class.java)
        i.putExtra("VIDEO_MODEL", videoModel)
        i.putExtra("CAT_ID", catId)
        i.putExtra("SET_ID", setId)
        startActivity(i)
    }

    private fun showAdminOptions(model: VideoModel) {
        // Position 0 plays the video and 1 edits it, matching the when below.
        val items = arrayOf("Open", "Edit")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose Admin Option")
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> {
                    openYoutubePlayer(model.youtubeVideoId, model.isLiveVideo)
                }
                1 -> {
                    openEditVideo(model)
                }
            }
        }
        builder.create()
        builder.show()
    }
}
