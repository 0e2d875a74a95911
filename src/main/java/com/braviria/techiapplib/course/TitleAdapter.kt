/*
 * A generic adapter that shows one string per item, taken from the title function, and passes a
 * tapped item to onClick. PdfCatAdapter and the course VideoAdapter extend it by supplying these
 * two functions.
 */
package com.braviria.techiapplib.course

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.LayoutIds

/**
 * Rows that show one title each; a row click hands its item to onClick.
 */
open class TitleAdapter<T>(
    private val items: List<T>,
    private val title: (T) -> String,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<TitleAdapter.TitleHolder>() {

    class TitleHolder(val tvTitle: TextView) : RecyclerView.ViewHolder(tvTitle)

    /**
     * The root of item_title must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TitleHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_title, parent, false) as TextView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        val item = items[position]
        holder.tvTitle.text = title(item)
        holder.tvTitle.setOnClickListener { onClick(item) }
    }
}
