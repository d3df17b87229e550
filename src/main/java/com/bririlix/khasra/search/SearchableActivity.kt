/*
 * Shows search results in a paged list, with banner and interstitial ads around them. A search
 * text comes either from an ACTION_SEARCH intent or from the action-bar SearchView. Both paths
 * wrap it in a SEARCH formula on {title} and pass it to SearchViewModel.getRecordsList, whose
 * records LiveData feeds MySearchAdapter. A scroll listener asks the view model for the next page
 * when the list bottom is reached during a touch scroll. Interstitials are loaded at creation and
 * may be shown on resume once a count in shared preferences reaches a resource threshold, and
 * displaying one resets that count.
 */
package com.bririlix.khasra.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.bririlix.khasra.R
import com.bririlix.khasra.databinding.ActivitySearchableBinding
import com.bririlix.khasra.network.AirtableApiService

class SearchableActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchableBinding
    private lateinit var viewModel: SearchViewModel
    /**
     * Set when a touch scroll begins and cleared when a page is requested, so each drag asks for
     * at most one next page.
     */
    var isScrolling = false
    /**
     * These counters are snapshots taken in onScrolled: the visible child count, the total adapter
     * items and the first visible position.
     */
    var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0
    private lateinit var searchView: SearchView
    private lateinit var adView: AdView
    private lateinit var interstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_searchable)
        binding.lifecycleOwner = this

        val API_KEY = getString(R.string.API_KEY)
        val API_SERVICE = AirtableApiService(API_KEY)
        val BASE_ID = getString(R.string.BASE_ID)
        val TABLE_NAME = getString(R.string.SEARCH_TABLE)
        // pageSize is stored as a string resource and must parse as an integer, or toInt throws
        // NumberFormatException.
        val PAGE_SIZE = getString(R.string.pageSize).toInt()
        val factory = SearchViewModelFactory(BASE_ID,TABLE_NAME, PAGE_SIZE,API_SERVICE)
        // ViewModelProviders keeps the same instance across configuration changes and uses the
        // factory only when none exists yet.
        viewModel = ViewModelProviders.of(this,factory).get(SearchViewModel::class.java)
        val adapter = MySearchAdapter()
        val manager = LinearLayoutManager(this)
        binding.model = viewModel
        binding.searchList.layoutManager = manager
        binding.searchList.adapter = adapter
        // A null list leaves the adapter untouched, though it is still logged with a null size.
        viewModel.records.observe(this, Observer {
            it?.let {
                adapter.submitList(it)
                adapter.notifyDataSetChanged()
            }
            Log.i("API", "List: ${it?.size}")
        })
        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // For example, 10 rows visible, first visible position 40 and 50 items loaded
                // gives 10 + 40 == 50, so the bottom is reached and the next page is requested.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)){
                    isScrolling = false
                    viewModel.getNextPage()
                }
            }
        })
        // This runs after viewModel is assigned, because handleIntent uses it, so a launching
        // search intent starts the first query.
        handleIntent(intent)
        adView = AdView(this,getString(R.string.BANNER_PLACEMENT_ID),AdSize.BANNER_HEIGHT_50)
        binding.bannerContainer.addView(adView)
        adView.loadAd()
        interstitialAd = InterstitialAd(this, getString(R.string.INTERSTITIAL_PLACEMENT_ID))
        // This must be assigned before loadAndShowAd below, because that lateinit listener is read
        // when the load config is built.
        interstitialAdListener = object: InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                // Interstitial displayed callback
                Log.i("API", "onInterstitialDisplayed")

                //Reset AD
                resetAdPrefs()
            }

            override fun onAdClicked(p0: Ad?) {
                // Ad clicked callback
                Log.i("API", "onAdClicked")
            }

            override fun onInterstitialDismissed(p0: Ad?) {
                // Interstitial dismissed callback
                Log.i("API", "onInterstitialDismissed")
            }

            override fun onError(p0: Ad?, p1: AdError?) {
                // Ad error callback
                Log.i("API", "onError: ${p1?.errorMessage}")
            }

            override fun onAdLoaded(p0: Ad?) {
                // Interstitial ad is loaded and ready to be displayed
                Log.i("API", "onAdLoaded")
            }

            override fun onLoggingImpression(p0: Ad?) {
                // Ad impression logged callback
                Log.i("API", "onLoggingImpression")
            }
        }
        loadAndShowAd()
    }

    private fun initInterstitialAd() {
        val adPrefs = getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val ad = adPrefs.getInt("AD", 0)
        // The stored AD count defaults to 0. With an AD_CLICK_COUNT of 3, for example, counts of 3
        // or more reach loadAndShowAd and lower counts do nothing.
        if (ad >= getString(R.string.AD_CLICK_COUNT).toInt()){
            Log.i("API", "SHOW INTERSTITIAL ADVERTISEMENT!")
            loadAndShowAd()
        }
    }

    private lateinit var interstitialAdListener: InterstitialAdListener
    private fun loadAndShowAd() {
        // A ready ad is shown and the next one is requested at once. Otherwise a load is only
        // started, so the ad can be shown on a later call.
        if (interstitialAd.isAdLoaded)
        {
            interstitialAd.show()
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build())
        }
        else
        {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build())
        }
    }

    private fun resetAdPrefs() {
        val adPrefs = getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val editor = adPrefs.edit()
        // The count goes back to zero after an interstitial is displayed, so the threshold in
        // initInterstitialAd must be reached again.
        editor.putInt("AD", 0)
        editor.commit()
        editor.apply()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the activity, including right after onCreate.
        initInterstitialAd()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A search delivered to the existing instance starts a new query through the same path as
        // at launch.
        handleIntent(intent)
    }

    // Escapes backslashes and single quotes so the text stays inside the formula's string literal
    private fun escapeFormula(value: String?): String? {
        return value?.replace("\\", "\\\\")?.replace("'", "\\'")
    }

    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // This builds a formula of the form SEARCH('text',{title}) from the escaped query,
            // while the unescaped query becomes the action bar title.
            viewModel.getRecordsList("SEARCH('${escapeFormula(query)}',{title})")
            supportActionBar?.title = query
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate menu to add items to action bar if it is present.
        menuInflater.inflate(R.menu.search_menu,menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // This keeps the SearchView for onBackPressed. The method runs again after
        // invalidateOptionsMenu, which replaces this reference.
        searchView = searchItem?.actionView as SearchView
        searchView.apply {
            queryHint = getString(R.string.search_hint)
            setIconifiedByDefault(true)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextChange(newText: String?): Boolean {

                    // Returning false leaves text changes to the default behaviour, so queries run
                    // only on submit.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.getRecordsList("SEARCH('${escapeFormula(query)}',{title})")
                    supportActionBar?.title = query
                    // This rebuilds the menu, so a new search widget is created in its iconified
                    // state.
                    invalidateOptionsMenu()
                    // Returning false lets the SearchView also perform its default submit
                    // handling.
                    return false
                }
            })
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button.
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is handled exactly like Back.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        //Collapse the search widget if it is not already
        if (!searchView.isIconified) {
            searchView.onActionViewCollapsed()
        }
        // The activity finishes whether or not the widget was expanded, without calling super.
        finish()
    }

    override fun onDestroy() {
        // Both ad objects are released before super.onDestroy.
        adView.destroy()
        interstitialAd.destroy()
        super.onDestroy()
    }

}
