package com.braviria.techiapplib.admin.selections

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.IdRes
import com.braviria.techiapplib.LayoutIds
import com.braviria.techiapplib.models.admin.HomeBannerModel
import com.bumptech.glide.Glide

/**
 * Rows of banners: image, rendered title and offer. The edit icon shows only when showEdit is true.
 */
class HomeBannerAdapter(
    private val banners: List<HomeBannerModel?>,
    private val showEdit: Boolean,
    private val listener: OnBannerClickListener
) : RecyclerView.Adapter<HomeBannerAdapter.BannerHolder>() {

    interface OnBannerClickListener {
        fun onEditClick(model: HomeBannerModel?)
        fun onBannerClicked(model: HomeBannerModel?)
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivThumb: ImageView = view.findViewById(IdRes.ivThumb)
        val tvTitle: TextView = view.findViewById(IdRes.tvTitle)
        val tvOffer: TextView = view.findViewById(IdRes.tvOffer)
        val ivEdit: ImageView = view.findViewById(IdRes.ivEdit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BannerHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_banner, parent, false)
    )

    override fun getItemCount() = banners.size

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val model = banners[position]
        holder.tvTitle.text = Html.fromHtml(model?.titleHtml ?: "")
        holder.tvOffer.text = model?.offerTitle
        Glide.with(holder.itemView.context.applicationContext).load(model?.imageSrc).into(holder.ivThumb)
        holder.ivEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
        holder.ivEdit.setOnClickListener { listener.onEditClick(model) }
        holder.itemView.setOnClickListener { listener.onBannerClicked(model) }
    }
}
