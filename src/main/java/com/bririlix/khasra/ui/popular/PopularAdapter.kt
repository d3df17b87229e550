/*
 * Feeds lists of Record into a grid of popular items. Each new holder gets its own inflated
 * PopularItemLayoutBinding, and binding hands the record at that position to the holder.
 */
package com.bririlix.khasra.ui.popular

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.PopularItemLayoutBinding
import com.bririlix.khasra.ui.home.MyRecordDiffCallback

/**
 * With MyRecordDiffCallback, submitList can compare old and new lists by item rather than treating
 * every row as changed.
 */
class PopularAdapter : ListAdapter<Record, PopularViewHolder>(MyRecordDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularViewHolder {
        val binding = PopularItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PopularViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

    }
}
