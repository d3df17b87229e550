/*
 * Shows favourite records in a RecyclerView. The ListAdapter diffs each submitted list, and each
 * row is an inflated FavLayoutBinding wrapped in a FavViewHolder that is handed its record on
 * bind.
 */
package com.bririlix.khasra.ui.fav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.databinding.FavLayoutBinding

class FavAdapter: ListAdapter<DatabaseRecord, FavViewHolder>(MyDatabaseRecordDiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = FavLayoutBinding.inflate(inflater, parent, false)
        return  FavViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavViewHolder, position: Int) {
        holder.init(getItem(position))
    }
}
