package com.braviria.techiapplib.admin.videos

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.admin.selections.HomeBannerAdapter.BannerHolder
import com.braviria.techiapplib.models.admin.HomeVideoModel

/**
 * Rows of home videos in the banner row layout: thumbnail, rendered title and offer. A row click
 * plays the video; the edit icon shows only when showEdit is true.
 */
class VideoAdapter(
    private val videos: List<HomeVideoModel>,
    private val showEdit: Boolean,
    private val listener: VideoClickListener
) : RecyclerView.Adapter<BannerHolder>() {

    interface VideoClickListener {
        fun onEditClick(item: HomeVideoModel?)
        fun onPlayClick(item: HomeVideoModel?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BannerHolder.create(parent)

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = videos[position]
        holder.bind(item.titleHtml, item.offerTitle, item.imageSrc, showEdit,
            { listener.onEditClick(item) }, { listener.onPlayClick(item) })
    }
}
