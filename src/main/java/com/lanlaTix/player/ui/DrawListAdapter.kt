/*
 * Displays draw results grouped by date: each data entry pairs a date string with its draw items.
 * Binding a row formats the date into its label and fills the row's nested list through a new
 * DrawItemAdapter. setItems and clearItems each redraw every row.
 */
package com.lanlaTix.player.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.ritmuTv.R
import ui.ids.ViewIds
import common.player.core.data.model.DrawItem
import java.text.SimpleDateFormat
import java.util.Locale

class DrawListAdapter(private val context: Context) : RecyclerView.Adapter<DrawListAdapter.MyViewHolder>() {
    /**
     * Each entry is one row: first is the raw date text, second the items listed under it.
     */
    var data = ArrayList<Pair<String?, List<DrawItem>?>>()

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Only text containing a dash is parsed, as year-month-day, and rewritten as weekday,
     * abbreviated month, day and year in the device locale; any other text gives an empty string.
     */
    fun formatDate(date: String): String {
        var newDate = ""
        if (date.contains("-")) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("EEEE, MMM d, yyyy", Locale.getDefault())
            newDate = outputFormat.format(inputFormat.parse(date)!!)!!
        }
        return newDate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_date, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        val date = holder.itemView.findViewById<TextView>(ViewIds.draw_date)!!
        // A null date becomes empty text, so the label ends up blank.
        date.text = formatDate(item.first ?: "")

        // A new inner adapter on every bind keeps a recycled row from showing the previous row's
        // items.
        val adapter = DrawItemAdapter(context)
        holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter = adapter
        adapter.add(item.second as ArrayList<DrawItem>)
    }

    /**
     * Appends rather than replaces; call clearItems first to swap the whole list.
     */
    fun setItems(list: List<Pair<String?, List<DrawItem>?>>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
