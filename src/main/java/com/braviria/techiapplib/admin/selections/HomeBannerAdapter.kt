/*
 * onCreateViewHolder inflates item_home_banner through BannerHolder.create. onBindViewHolder hands
 * the banner's fields, the showEdit flag and two callbacks to BannerHolder.bind, and each callback
 * reports the banner to OnBannerClickListener. The home video adapter builds and binds this same
 * holder, so a change to bind or to the row layout changes both lists.
 */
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

        /** Shows a row; also used by the home video list, which shares this row. */
        fun bind(
            titleHtml: String?,
            offer: String?,
            imageSrc: String?,
            showEdit: Boolean,
            onEdit: () -> Unit,
            onClick: () -> Unit
        ) {
            // A null title is shown as empty text, and tags such as <b> are rendered rather than
            // shown.
            tvTitle.text = Html.fromHtml(titleHtml ?: "")
            tvOffer.text = offer
            // Glide gets the application context, so the image load is not tied to the activity
            // that hosts the list.
            Glide.with(itemView.context.applicationContext).load(imageSrc).into(ivThumb)
            ivEdit.visibility = if (showEdit) View.VISIBLE else View.GONE
            // The listeners are set again on every bind, so a recycled row calls back with the
            // item it now shows.
            ivEdit.setOnClickListener { onEdit() }
            itemView.setOnClickListener { onClick() }
        }

        companion object {
            fun create(parent: ViewGroup) = BannerHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_banner, parent, false)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BannerHolder.create(parent)

    override fun getItemCount() = banners.size

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        // A null entry is allowed: each field then binds as null, and the listeners receive null.
        val model = banners[position]
        holder.bind(model?.titleHtml, model?.offerTitle, model?.imageSrc, showEdit,
            { listener.onEditClick(model) }, { listener.onBannerClicked(model) })
    }
}
