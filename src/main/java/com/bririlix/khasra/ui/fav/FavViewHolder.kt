/*
 * Binds one favourite record to a list row and opens DetailActivity when the row is clicked. init
 * stores the record and exposes this holder to the layout through the holder binding variable.
 * onClick copies the record's fields into intent extras under the companion keys.
 */
package com.bririlix.khasra.ui.fav

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.databinding.FavLayoutBinding
import com.bririlix.khasra.ui.detail.DetailActivity

class FavViewHolder(val binding: FavLayoutBinding, var record: DatabaseRecord? = null) : RecyclerView.ViewHolder(binding.root){

    /**
     * Extra keys under which the record's fields are passed to DetailActivity.
     */
    companion object{
        const val THUMB_KEY = "thumb"
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val URL_KEY = "url"
    }

    fun init(r: DatabaseRecord){
        record = r
        binding.holder = this
    }

    fun onClick(){
        val context = binding.root.context
        val intent = Intent(context, DetailActivity::class.java)

        // Increments the integer stored under "AD" in the private "AD_PREF" preferences before
        // navigating, starting from 0 when absent; for example 3 becomes 4.
        val prefs = binding.root.context.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val appCount = prefs.getInt("AD", 0)
        val edit = prefs.edit()
        edit.putInt("AD", appCount + 1)
        edit.commit()
        edit.apply()

        // record is null until init runs, and then every extra is put as null.
        intent.putExtra(THUMB_KEY, record?.thumb)
        intent.putExtra(ID_KEY,record?.id)
        intent.putExtra(TITLE_KEY,record?.title)
        intent.putExtra(SUBTITLE_KEY,record?.subtitle)
        intent.putExtra(URL_KEY,record?.url)
        binding.root.context.startActivity(intent)

    }

}
