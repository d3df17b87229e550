/*
 * Holds one cell of the popular grid. bind stores the record and sets the layout's popular
 * variable to this holder, so the layout can call onClick. onClick increments the AD counter in
 * private preferences, then starts DetailActivity carrying the record's thumb, id, title, subtitle
 * and state URL. If onClick runs before bind, each extra is null.
 */
package com.bririlix.khasra.ui.popular

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView

import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.PopularItemLayoutBinding
import com.bririlix.khasra.ui.detail.DetailActivity

class PopularViewHolder(val binding : PopularItemLayoutBinding, var record:Record? =null) : RecyclerView.ViewHolder(binding.root) {

    // Companion Object

    companion object{
        /**
         * These extra names match those in ItemViewHolder, so both lists build intents that the
         * detail screen reads the same way.
         */
        const val THUMB_KEY = "thumb"
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val URL_KEY = "url"

    }

    fun bind (r : Record){
        this.record = r
        binding.popular = this
    }

    fun onClick(){
        val intent = Intent(binding.root.context, DetailActivity::class.java)

        // Counting User Clicks START

        val sharedPref = binding.root.context.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE);
        // Missing counters start from 0; each tap writes the old value plus one.
        val count = sharedPref.getInt("AD",0) // Retrieving current counter
        val editor = sharedPref.edit()
        editor.putInt("AD",count+1) // Updating counter
        editor.commit()
        editor.apply()

        // Counting User Clicks END

        intent.putExtra(THUMB_KEY,record?.fields?.thumb)
        // Safe calls put null extras instead of throwing when the record or its fields are absent.
        intent.putExtra(ID_KEY,record?.id)
        intent.putExtra(TITLE_KEY,record?.fields?.title)
        intent.putExtra(SUBTITLE_KEY,record?.fields?.subtitle)
        intent.putExtra(URL_KEY,record?.fields?.stateURL)
        binding.root.context.startActivity(intent)
    }

}
