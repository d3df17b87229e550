/*
 * Lets a list adapter diff two DatabaseRecord lists. Rows are matched by id, and a matched row is
 * redrawn only when the records are not equal.
 */
package com.bririlix.khasra.ui.fav

import androidx.recyclerview.widget.DiffUtil
import com.bririlix.khasra.data.DatabaseRecord

class MyDatabaseRecordDiffCallback : DiffUtil.ItemCallback<DatabaseRecord>() {
    override fun areItemsTheSame(oldItem: DatabaseRecord, newItem: DatabaseRecord): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DatabaseRecord, newItem: DatabaseRecord): Boolean = oldItem == newItem
}
