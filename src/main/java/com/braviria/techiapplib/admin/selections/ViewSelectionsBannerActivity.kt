/*
 * Shows the selection banners from Firestore's "data_selections_banner" collection, sorted
 * ascending by their orderBy field and fetched once when the screen is created. Admins get an add
 * button that opens the editor empty. Each banner's edit action opens the editor with that banner
 * as the "Home_Banner" extra. The fetched banners refill one list in place, which the adapter
 * holds after it is built on the first render, so later loads only need notifyDataSetChanged.
 */
package com.braviria.techiapplib.admin.selections

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.braviria.techiapplib.BaseActivity
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.models.admin.HomeBannerModel
import com.braviria.techiapplib.util.Utils

class ViewSelectionsBannerActivity : BaseActivity() {
    private var adapter: HomeBannerAdapter? = null
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled rather than
     * reassigned.
     */
    var banners: ArrayList<HomeBannerModel?>? = null
    private val firestore = Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_add_home_banner)
        loadBanners()
        if (Utils.isAdmin) {
            findViewById<ImageView>(IdRes.ivAdd).setVisibility(View.VISIBLE)
            findViewById<ImageView>(IdRes.ivAdd).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@ViewSelectionsBannerActivity, AdminSelectionsBannerActivity::class.java)
                    startActivity(intent)
                }
            })
        } else {
            findViewById<ImageView>(IdRes.ivAdd).setVisibility(View.GONE)
        }
        findViewById<ImageView>(IdRes.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    private fun renderList() {
        // Nothing is rendered until a load has filled the list.
        val bannerList = banners ?: return
        if (adapter == null) {
            // The adapter and layout manager are set up only on the first render.
            adapter = HomeBannerAdapter(bannerList, true, object : HomeBannerAdapter.OnBannerClickListener {
                override fun onEditClick(model: HomeBannerModel?) {
                    // Passing the banner puts the editor in edit mode for that document.
                    val intent = Intent(applicationContext, AdminSelectionsBannerActivity::class.java)
                    intent.putExtra("Home_Banner", model)
                    startActivity(intent)
                }

                override fun onBannerClicked(model: HomeBannerModel?) {
                    showMessage("Clicked")
                }
            })
            val layoutManager = LinearLayoutManager(applicationContext)
            findViewById<RecyclerView>(IdRes.listHomeBanner).setLayoutManager(layoutManager)
            findViewById<RecyclerView>(IdRes.listHomeBanner).setAdapter(adapter)
        } else {
            // Later renders reuse the adapter, which already holds the refilled list.
            adapter?.notifyDataSetChanged()
        }
    }

    fun loadBanners() {
        // Firestore leaves documents without an orderBy field out of a query ordered on it.
        firestore.collection("data_selections_banner")
                .orderBy("orderBy")
                .get()
                .addOnSuccessListener(object : OnSuccessListener<QuerySnapshot?> {
                    override fun onSuccess(value: QuerySnapshot?) {
                        // An empty result keeps any banners already shown and only shows a
                        // message.
                        if (value != null && !value.isEmpty()) {
                            val loadedBanners = value.toObjects(HomeBannerModel::class.java)
                            if (banners == null) banners = ArrayList()
                            banners?.clear()
                            // Replaces the old entries with the new ones in query order.
                            banners?.addAll(loadedBanners)
                            renderList()
                        } else {
                            showMessage("No Data Found")
                        }
                        hideProgress()
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(exception: Exception) {
                        showMessage("Error :" + exception.localizedMessage)
                        hideProgress()
                    }
                })
    }
}
