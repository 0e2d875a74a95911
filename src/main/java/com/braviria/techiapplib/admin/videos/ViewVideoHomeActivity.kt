/*
 * Lists the home-video entries from one of two Firestore collections, sorted by their orderBy
 * field, and opens either the editor or a video player for a tapped entry. "IS_DEMO" chooses the
 * collection, and the same flag is passed on to the editor so edits and new entries land in that
 * collection. loadVideos fills a list that is reused across loads, and creates the adapter and
 * attaches it to the RecyclerView only on the first non-empty result. Locked entries play only for
 * a user with at least one subscription, and the live flag picks which player screen opens.
 */
package com.braviria.techiapplib.admin.videos

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityExo
import com.braviria.techiapplib.course.user_home.YoutubePlayerActivityOldJSLib
import com.braviria.techiapplib.models.admin.HomeVideoModel
import com.braviria.techiapplib.util.UserSession

class ViewVideoHomeActivity : BaseActivity() {

    /** Firestore **/
    private val database: FirebaseFirestore = Firebase.firestore

    /**
     * Created on the first non-empty load; later loads only refresh it.
     */
    private var adapter: VideoAdapter? = null

    /**
     * The adapter holds this same list, so clearing and refilling it before notifyDataSetChanged
     * updates the rows on screen.
     */
    private var videos: ArrayList<HomeVideoModel>? = null

    private var isDemo = false

    /**
     * Queries are ordered by "orderBy" ascending, so an entry with orderBy 1 appears above one
     * with 2.
     */
    fun loadVideos() {

        database.collection(
            if (isDemo) "data_demo_videos"
            else "data_home_videos"
        )
            .orderBy("orderBy")
            .get().addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
                override fun onSuccess(snapshot: QuerySnapshot?) {

                    // An empty result only shows a toast; any rows already shown stay as they
                    // were.
                    if (snapshot != null && !snapshot.isEmpty) {

                        val videosTemp = snapshot.toObjects(HomeVideoModel::class.java)

                        if (videos == null) {
                            videos = ArrayList()
                        }

                        videos?.clear()
                        videos?.addAll(videosTemp)

                        // notifyDataSetChanged returns Unit, not null, so the run block executes
                        // only while no adapter exists yet.
                        adapter?.notifyDataSetChanged() ?: run {

                            adapter = VideoAdapter(videos!!, true,
                                object : VideoAdapter.VideoClickListener {
                                    override fun onEditClick(item: HomeVideoModel?) {
                                        val i =
                                            Intent(applicationContext, AdminVideoHomeActivity::class.java)
                                        // These keys match the ones AdminVideoHomeActivity reads
                                        // in onCreate, so the editor opens on this entry in the
                                        // same collection.
                                        i.putExtra("Home_Banner", item)
                                        i.putExtra("IS_DEMO", isDemo)
                                        startActivity(i)
                                    }

                                    override fun onPlayClick(item: HomeVideoModel?) {


                                        // Plays when the entry is unlocked or the user has any
                                        // subscription; for example, locked with an empty
                                        // subscription list shows the locked toast.
                                        if (!item?.isLocked!!||(!UserSession.subscriptions.isNullOrEmpty())) {

                                            // Live entries open YoutubePlayerActivityOldJSLib and
                                            // all others YoutubePlayerActivityExo, both getting
                                            // the video id and live flag.
                                            val i = Intent(
                                                applicationContext,
                                                if (item.isLiveVideo!!)
                                                    YoutubePlayerActivityOldJSLib::class.java
                                                else
                                                    YoutubePlayerActivityExo::class.java
                                            )

                                            i.putExtra("VIDEO_ID", item.videoId)
                                            i.putExtra("IS_LIVE", item.isLiveVideo)

                                            startActivity(i)
                                        }else{
                                            showToast("Content is locked for Students")
                                        }

                                    }
                                })

                            val llm = LinearLayoutManager(applicationContext)

                            findViewById<RecyclerView>(IdRes.listHomeBanner).setLayoutManager(llm)
                            findViewById<RecyclerView>(IdRes.listHomeBanner).adapter = adapter

                        }

                    } else {
                        showToast("No Data Found")
                    }
                    /* Let`s dismiss progress here*/
                    hideProgress()
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {

                    showToast("Error :" + e.localizedMessage)

                    /* Let`s dismiss progress here*/
                    hideProgress()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_add_home_banner)

        isDemo = intent.getBooleanExtra("IS_DEMO", false)

        loadVideos()

        // Opened without "Home_Banner", so the editor starts a new entry in this list's
        // collection.
        findViewById<ImageView>(IdRes.ivAdd).setOnClickListener {
            // Opened without "Home_Banner", so the editor starts a new entry in this list's
            // collection.
            val i = Intent(this@ViewVideoHomeActivity, AdminVideoHomeActivity::class.java)
            i.putExtra("IS_DEMO", isDemo)
            startActivity(i)
        }

        findViewById<ImageView>(IdRes.ivBack).setOnClickListener {
            finish()
        }
    }
}
