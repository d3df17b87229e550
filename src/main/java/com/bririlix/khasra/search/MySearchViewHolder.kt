/*
 * A search row holds its Record for the layout's data binding. A tap counts the click in shared
 * preferences and opens DetailActivity with the record's fields as extras.
 */
package com.bririlix.khasra.search

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.recyclerview.widget.RecyclerView
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.SearchLayoutBinding
import com.bririlix.khasra.ui.detail.DetailActivity

class MySearchViewHolder(
    private val binding: SearchLayoutBinding,
    var record: Record? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun init(r: Record) {
        this.record = r
        // Hands the holder to the binding, so layout expressions read the record just set.
        binding.holder = this
    }

    fun onClick() {
        val intent = Intent(binding.root.context, DetailActivity::class.java)
        val prefs = binding.root.context.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        // The counter starts at 0 when the key is absent and grows by one per tap.
        val count = prefs.getInt("AD", 0)
        prefs.edit {
            putInt("AD", count + 1)
            // commit writes synchronously, because the edit extension below never saves on its
            // own.
            commit()
        }
        // If record is null, every extra is null. DetailActivity must read them with these same
        // keys.
        intent.putExtra(THUMB_KEY, record?.fields?.thumb)
        intent.putExtra(ID_KEY, record?.id)
        intent.putExtra(TITLE_KEY, record?.fields?.title)
        intent.putExtra(SUBTITLE_KEY, record?.fields?.subtitle)
        intent.putExtra(URL_KEY, record?.fields?.stateURL)
        binding.root.context.startActivity(intent)
    }

    companion object {
        const val THUMB_KEY = "thumb"
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val URL_KEY = "url"
    }
}

/**
 * Applies the block to a fresh Editor. Nothing is saved unless the block calls commit or apply.
 */
internal fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) {
    edit().function()
}
