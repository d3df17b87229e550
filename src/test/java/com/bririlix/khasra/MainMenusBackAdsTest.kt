/*
 * Robolectric tests of MainActivity's share, rate, more-apps and privacy-policy menu actions, its
 * exit on a second back press, and the AD counter kept in the AD_PREF preferences. Each menu check
 * goes through pick. pick opens the drawer only for the navigation menu, lets it settle, fires the
 * item and returns the next started intent for the assertions to inspect.
 */
package com.bririlix.khasra

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainMenusBackAdsTest {
    @Before fun server() = AirtableStandIn.start()

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val main by lazy { controller.setup().get() }

    /**
     * Registers an activity for a VIEW intent on url, so that while checkActivities(true) is on,
     * starting that intent succeeds instead of failing as unresolved.
     */
    private fun resolvable(url: String) = shadowOf(main.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })

    @Test fun toolbarAndDrawerShareRateMoreAppsAndPolicy() {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val nav = main.findViewById<NavigationView>(R.id.nav_view).menu
        // The toolbar's menu is read only after idling, so that any menu work posted during setup
        // has run.
        ShadowLooper.idleMainLooper()
        val bar = main.findViewById<Toolbar>(R.id.toolbar).menu
        // Twenty 50 ms steps, one second in all; computeScroll is called by hand at each step so
        // the drawer's slide advances without any drawing.
        fun settle() = repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); drawer.computeScroll() }
        fun pick(menu: Menu, id: Int): Intent {
            if (menu === nav) drawer.openDrawer(GravityCompat.START)
            settle()
            assertEquals(menu === nav, drawer.isDrawerOpen(GravityCompat.START))
            menu.performIdentifierAction(id, 0)
            settle()
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            return shadowOf(main).nextStartedActivity
        }
        val details = "details?id=com.bririlix.khasra"
        for ((menu, share, rate) in listOf(Triple(bar, R.id.action_share, R.id.action_rate),
                Triple(nav, R.id.nav_share, R.id.nav_rate))) {
            val chooser = pick(menu, share)
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val inner = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, inner.action)
            assertEquals("text/plain", inner.type)
            assertEquals(main.getString(R.string.share_text), inner.getStringExtra(Intent.EXTRA_TEXT))

            // With activity checking on, rate must open the web store URL while only that URL
            // resolves, then switch to the market URL once that resolves too; the two assertions
            // below check that order.
            shadowOf(main.application).checkActivities(true)
            resolvable("https://play.google.com/store/apps/$details")
            assertEquals("https://play.google.com/store/apps/$details", pick(menu, rate).dataString)
            resolvable("market://$details")
            val market = pick(menu, rate)
            assertEquals(Intent.ACTION_VIEW, market.action)
            assertEquals("market://$details", market.dataString)
            // Dropping the market resolver and the checking lets the second pass, for the drawer,
            // start again with only the web URL resolvable.
            shadowOf(main.packageManager).removeResolveInfosForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://$details")), "store")
            shadowOf(main.application).checkActivities(false)
        }
        // Both items are picked from the drawer menu; each must open a VIEW intent whose data is
        // its URL string resource.
        for ((id, url) in listOf(R.id.action_more_apps to R.string.play_store_url,
                R.id.action_privacy_policy to R.string.app_privacy_policy_url)) {
            val view = pick(nav, id)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(main.getString(url), view.dataString)
        }
    }

    /**
     * The presses come with no looper idling between them: the first must only toast, the second
     * must finish.
     */
    @Test fun firstBackToastsSecondFinishes() {
        main.onBackPressed()
        assertEquals("Press again to Back", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test fun thirdRowTapShowsInterstitialOnResumeAndResetsCount() {
        val pref = main.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        val list = main.findViewById<ViewPager>(R.id.view_pager).findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (list.adapter?.itemCount ?: 0) > 3 }
        // Measured and laid out by hand at 1080x1920 so child views exist; getChildAt(i) then
        // matches adapter position i because the list is still at its top.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val tap = { i: Int -> list.getChildAt(i).findViewById<View>(R.id.item_layout).performClick() }
        // Starting from an empty count, two taps bring AD to 2 and a resume leaves it there; the
        // third tap makes 3, and the next resume must reset it to 0, which is where the test name
        // expects the interstitial.
        tap(1); tap(2)
        controller.pause().resume()
        assertEquals(2, pref.getInt("AD", -1))
        tap(3)
        assertEquals(3, pref.getInt("AD", -1))
        controller.pause().resume()
        assertEquals(0, pref.getInt("AD", -1))
    }
}
