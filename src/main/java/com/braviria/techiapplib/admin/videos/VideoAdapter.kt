package com.braviria.techiapplib.admin.videos

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.admin.selections.HomeBannerAdapter.BannerHolder
import com.braviria.techiapplib.models.admin.HomeVideoModel
import com.bumptech.glide.Glide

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BannerHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_banner, parent, false)
    )

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = videos[position]
        holder.tvTitle.text = Html.fromHtml(item.titleHtml ?: "")
        holder.tvOffer.text = item.offerTitle
        Glide.with(holder.itemView.context.applicationContext).load(item.imageSrc).into(holder.ivThumb)
        holder.ivEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
        holder.ivEdit.setOnClickListener { listener.onEditClick(item) }
        holder.itemView.setOnClickListener { listener.onPlayClick(item) }
    }
}
