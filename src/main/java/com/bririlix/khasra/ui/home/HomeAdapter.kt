/*
 * Shows a list of Record values in a RecyclerView, with row 0 as a header and every later row as
 * an item. getItemViewType picks the row type from the position, and onCreateViewHolder inflates
 * the matching binding. onBindViewHolder fills only item rows, because the header binds no data.
 */
package com.bririlix.khasra.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.HeaderLayoutBinding
import com.bririlix.khasra.databinding.ItemLayoutBinding

class HomeAdapter : ListAdapter<Record, RecyclerView.ViewHolder>(MyRecordDiffCallback()) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(HeaderLayoutBinding.inflate(inflater, parent, false))
            // Any view type other than the two constants throws, but getItemViewType only ever
            // returns those two.
            TYPE_ITEM -> ItemViewHolder(ItemLayoutBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("No Match!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is HeaderViewHolder ->{

            }
            is ItemViewHolder ->{
                // The raw position goes to getItem with no header offset, so index 0 of the
                // submitted list is taken by the header and is never shown as an item.
                val item: Record = getItem(position)
                holder.init(item)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isPositionHeader(position) -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    private fun isPositionHeader(position: Int): Boolean = position == 0


}
