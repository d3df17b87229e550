/*
 * Shows search results in a RecyclerView. ListAdapter diffs each new list with
 * MySearchRecordDiffCallback, and each row's binding gets its Record through the holder.
 */
package com.bririlix.khasra.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.SearchLayoutBinding

class MySearchAdapter : ListAdapter<Record, MySearchViewHolder>(MySearchRecordDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySearchViewHolder {
        return MySearchViewHolder(
            SearchLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MySearchViewHolder, position: Int) {
        holder.init(getItem(position))
    }
}
