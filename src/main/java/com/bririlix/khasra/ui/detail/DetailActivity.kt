/*
 * Shows one record's web page, building the record from intent extras named by ItemViewHolder's
 * keys. onCreate binds the layout and creates DetailViewModel through a factory given the record
 * and the favourites DAO. It then calls init before the page starts loading. Load progress from
 * the WebChromeClient is passed to the view model for the bound layout to show.
 */
package com.bririlix.khasra.ui.detail

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bririlix.khasra.R
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.data.FavouriteDatabase
import com.bririlix.khasra.databinding.ActivityDetailBinding
import com.bririlix.khasra.ui.home.ItemViewHolder

class DetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailBinding
    private lateinit var viewModel: DetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id extra becomes an empty string, because id is not nullable; the other fields
        // stay null when absent.
        val record = DatabaseRecord(
            id = intent.getStringExtra(ItemViewHolder.ID_KEY) ?: "",
            thumb = intent.getStringExtra(ItemViewHolder.THUMB_KEY),
            title = intent.getStringExtra(ItemViewHolder.TITLE_KEY),
            subtitle = intent.getStringExtra(ItemViewHolder.SUBTITLE_KEY),
            url = intent.getStringExtra(ItemViewHolder.URL_KEY)
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail)
        val factory = DetailViewModelFactory(record, FavouriteDatabase.getInstance(application).dao, application)
        viewModel = ViewModelProviders.of(this, factory).get(DetailViewModel::class.java)
        binding.model = viewModel
        // With the activity as lifecycle owner, LiveData read by the layout updates the views.
        binding.lifecycleOwner = this
        viewModel.init()

        title = record.title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        // Every progress percentage from 0 to 100 is sent on to the view model.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                viewModel.setProgress(newProgress)
            }
        }
        // Nothing is loaded when the URL extra is absent.
        record.url?.let { binding.webView.loadUrl(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
