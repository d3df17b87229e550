/*
 * Hosts the main screen: a drawer and toolbar, a three-tab pager, a search action, a banner ad and
 * an interstitial ad. onCreate wires the views, builds the tabs, starts the ad SDK, creates both
 * ads and requests the first interstitial. A further interstitial is gated by an integer stored
 * under key AD in the AD_PREF preferences. onResume compares that integer with the AD_CLICK_COUNT
 * resource, and it goes back to zero at creation and whenever an interstitial is displayed. Drawer
 * and toolbar items lead to sharing, rating, web links or process exit.
 */
package com.bririlix.khasra

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.github.javiersantos.appupdater.AppUpdater
import com.github.javiersantos.appupdater.enums.Display
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.bririlix.khasra.databinding.ActivityMainBinding
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.search.SearchableActivity
import com.bririlix.khasra.ui.fav.FavFragment
import com.bririlix.khasra.ui.home.HomeFragment
import com.bririlix.khasra.ui.popular.PopularFragment
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener{
    /**
     * Set in onCreate and used by onResume and onDestroy, which always run after onCreate, so the
     * lateinit is filled by then.
     */
    private lateinit var interstitialAd: InterstitialAd

    private lateinit var adView:AdView
    /**
     * One listener is passed with every loadAd request, so every interstitial reports to the same
     * callbacks.
     */
    private lateinit var interstitialAdListener: InterstitialAdListener


    private lateinit var navView: NavigationView
    private lateinit var binding: ActivityMainBinding

    private var canGoBack=false

    private lateinit var viewPager:ViewPager
    private lateinit var adapter: TabAdapter
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=  DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        navView=findViewById(R.id.nav_view)
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
        navView.setNavigationItemSelectedListener(this)
        binding.lifecycleOwner = this
        //TabLayout
        viewPager=findViewById(R.id.view_pager)
        tabLayout=findViewById(R.id.tabs)
        adapter= TabAdapter(supportFragmentManager)
        // One service, built from a string resource, is shared by HomeFragment and
        // PopularFragment; FavFragment gets none.
        val api= AirtableApiService(getString(R.string.API_KEY))
        // Tabs appear in the order added, with titles from string resources.
        adapter.addFragment(HomeFragment(api), getString(R.string.home_tab_name))
        adapter.addFragment(PopularFragment(api), getString(R.string.popular_tab_name))
        adapter.addFragment(FavFragment(), getString(R.string.fav_tab_name))
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        //Ads
        resetAdPrefs()
        // The AD counter has just been reset, so each new activity starts from zero. showEvery(10)
        // limits the update dialog to every tenth run of this check.
        AppUpdater(this)
            .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
            .setDisplay(Display.DIALOG)
            .showEvery(10)
            .start()
        // Initialize the Audience Network SDK
        FacebookAdsHelper.initialize(this)

       // The SDK is initialized just above, before any ad object exists. The banner goes into the
       // container of the included app-bar layout and starts loading at once.
       adView = AdView(this, getString(R.string.BANNER_PLACEMENT_ID), AdSize.BANNER_HEIGHT_50)
       val adContainer: LinearLayout = binding.includeAppbarMain.bannerContainer
        adContainer.addView(adView)
        adView.loadAd()
        // Both the interstitial and its listener must be assigned before loadAndShowAd runs below,
        // because reading an unset lateinit throws.
        interstitialAd=InterstitialAd(this,getString(R.string.INTERSTITIAL_PLACEMENT_ID))
        interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                // Interstitial ad displayed callback
                Log.i("API", "onInterstitialDisplayed")
                // The counter restarts at each display, so onResume's threshold must be reached
                // again before the next show.
                resetAdPrefs()

            }
            override fun onInterstitialDismissed(ad: Ad?) {
                // Interstitial dismissed callback
                Log.i("API", "onInterstitialDismissed")

            }
            // Errors are only logged and nothing retries here; the next attempt comes from the
            // next loadAndShowAd call.
            override fun onError(ad: Ad?, adError: AdError?) {
                Log.i("API", "onError: ${adError?.errorMessage}")
            }
            override fun onAdLoaded(ad: Ad?) {
                Log.i("API", "onAdLoaded")
            }
            override fun onAdClicked(ad: Ad?) {
                Log.i("API", "onAdClicked")

            }
            override fun onLoggingImpression(ad: Ad?) {
                Log.i("API", "onLoggingImpression")

            }
        }
        loadAndShowAd()

    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the activity, so the threshold check repeats
        // each time the screen comes back.
        initInterstitialAd()
    }

    override fun onPause() {
        // Marks the menu stale, so onCreateOptionsMenu builds it again, with a new SearchView, the
        // next time it is needed.
        invalidateOptionsMenu()
        super.onPause()
    }

    private fun initInterstitialAd() {
        val pref = getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val adCount = pref.getInt("AD", 0)
        // toInt throws NumberFormatException if the resource is not a plain integer. For example,
        // with a resource value of 5, a count of 5 or more calls loadAndShowAd and a count of 4
        // does not. A missing key reads as 0.
        val adClick = getString(R.string.AD_CLICK_COUNT).toInt()
        if(adCount>=adClick){
            Log.i("API","SHOW INTERSTITIAL ADVERTISEMENT!")
            loadAndShowAd()
        }


    }

    /**
     * The interstitial is shown only if one has finished loading. Both branches then request
     * another with the shared listener, so a fresh ad is being fetched for the next call.
     */
    private fun loadAndShowAd() {
        if (interstitialAd.isAdLoaded) {
            // Show the ad
            interstitialAd.show()
            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }else{
            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }

    }

    override fun onDestroy() {
        adView.destroy()
        interstitialAd.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The first press only sets canGoBack and shows a toast; a press while the toast shows does
        // the normal back action.
        if(canGoBack)
        {
            super.onBackPressed()
        }else{
            canGoBack=true
            Toast.makeText(this,"Press again to Back",Toast.LENGTH_SHORT).show()
            // Toast.LENGTH_SHORT lasts two seconds; after it a single press asks again.
            Handler(Looper.getMainLooper()).postDelayed({ canGoBack = false }, 2000)
            invalidateOptionsMenu()

        }
    }


    /**
     * Writes 0 under AD and is called from onCreate and onInterstitialDisplayed; nothing else in
     * this class writes that key.
     */
    private fun resetAdPrefs() {
        val pref = getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("AD", 0)
        editor.commit()
        editor.apply()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)

        // Associate searchable configuration with the SearchView
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Searchable info is looked up for SearchableActivity, so queries submitted in the
        // toolbar's SearchView go to that activity.
        val componentName = ComponentName(this, SearchableActivity::class.java)
        val searchViewItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchViewItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            // Rate and share are consumed here by returning true; any other id, including the
            // drawer toggle's home button, goes to the superclass.
            R.id.action_rate ->{
                openAppPlayStoreForRating()
                return true
            }
            R.id.action_share -> {
                shareText(getString(R.string.share_text));
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //menu
            R.id.nav_share ->{
                shareText(getString(R.string.share_text));
            }
            R.id.nav_rate -> {
                openAppPlayStoreForRating()
            }
            R.id.action_more_apps -> {
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url)) ) );
            }
            R.id.action_privacy_policy -> {
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_privacy_policy_url))) )
            }
            // exitProcess ends the process at once, so the drawer is not closed for this item.
            R.id.action_exit -> {
                exitProcess(-1)
            }

        }


        // The drawer closes after every other item, including ids that no branch matches.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false
    }

    private fun shareText(text: String)
    {
        // ACTION_SEND with type text/plain offers apps that accept shared text, and the null
        // chooser title leaves the system's default.
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.type = "text/plain"
        startActivity(
            Intent.createChooser(
                share,
                null
            )
        )
    }

    private fun openAppPlayStoreForRating() {
        val appPackageName = packageName

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }

    }

}
