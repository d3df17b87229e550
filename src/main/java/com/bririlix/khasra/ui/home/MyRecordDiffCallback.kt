/*
 * Lets a list adapter diff two Record lists. Rows are matched by id, and a matched row is redrawn
 * only when the records differ by equals.
 */
package com.bririlix.khasra.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.bririlix.khasra.data.Record

class MyRecordDiffCallback : DiffUtil.ItemCallback<Record>() {
    override fun areItemsTheSame(oldItem: Record, newItem: Record): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Record, newItem: Record): Boolean = oldItem == newItem
}
