/*
 * Holds one list row bound through data binding and handles a tap on it. A tap adds one to a
 * counter in private preferences, then opens DetailActivity with the stored record's values as
 * extras. init must run before onClick, since it stores the record and sets the binding's holder
 * variable to this object; without a record, every extra is null.
 */
package com.bririlix.khasra.ui.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView

import com.bririlix.khasra.data.Record
import com.bririlix.khasra.databinding.ItemLayoutBinding
import com.bririlix.khasra.ui.detail.DetailActivity

class ItemViewHolder(
    val binding : ItemLayoutBinding,
    var record: Record? = null)
    : RecyclerView.ViewHolder(binding.root)
{
    companion object{
        /**
         * The receiving activity has to read the extras under these exact strings.
         */
        const val THUMB_KEY = "thumb"
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val URL_KEY = "url"

    }
    fun init (r : Record){
        this.record = r
        binding.holder = this
    }
    fun onClick(){
        val intent = Intent(binding.root.context, DetailActivity::class.java)
        // Counting User Clicks START

        val sharedPref = binding.root.context.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE);
        // The AD counter in AD_PREF reads as 0 when absent, so the first tap stores 1.
        val count = sharedPref.getInt("AD",0) // Retrieving current counter
        val editor = sharedPref.edit()
        editor.putInt("AD",count+1) // Updating counter
        editor.commit()
        editor.apply()

        // Counting User Clicks END
        intent.putExtra(THUMB_KEY,record?.fields?.thumb)
        // Each value is read through safe calls, so a missing record or fields object puts null
        // under the key instead of throwing.
        intent.putExtra(ID_KEY,record?.id)
        intent.putExtra(TITLE_KEY,record?.fields?.title)
        intent.putExtra(SUBTITLE_KEY,record?.fields?.subtitle)
        intent.putExtra(URL_KEY,record?.fields?.stateURL)
        binding.root.context.startActivity(intent)
    }
}
