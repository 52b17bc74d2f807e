/*
 * Shows a list of draw items, one row each with its time and draw text. Items only accumulate
 * through add; nothing is ever removed.
 */
package com.lanlaTix.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.ritmuTv.R
import common.player.core.data.model.DrawItem
import ui.ids.ViewIds

/** The draws of one day: a row each with its time and result. */
class DrawItemAdapter(private val context: Context) : RecyclerView.Adapter<DrawItemAdapter.DrawViewHolder>() {
    private val items = ArrayList<DrawItem>()

    /**
     * The holder keeps no view references; binding looks them up each time.
     */
    inner class DrawViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawViewHolder {
        return DrawViewHolder(LayoutInflater.from(context).inflate(R.layout.view_draw, parent, false))
    }

    override fun onBindViewHolder(holder: DrawViewHolder, position: Int) {
        val item = items[position]
        // Both text views are found in the row on every bind.
        holder.itemView.findViewById<TextView>(ViewIds.draw_time).text = item.time
        holder.itemView.findViewById<TextView>(ViewIds.draw_tv).text = item.draw
    }

    /**
     * Appends to the rows already shown, so adding the same list twice shows it twice; the whole
     * list is then redrawn.
     */
    fun add(list: ArrayList<DrawItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
