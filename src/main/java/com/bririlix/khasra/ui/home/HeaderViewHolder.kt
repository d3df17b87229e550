/*
 * Keeps the header row's binding alongside a ViewHolder built on that binding's root.
 */
package com.bririlix.khasra.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.bririlix.khasra.databinding.HeaderLayoutBinding

class HeaderViewHolder(val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
