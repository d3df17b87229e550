/*
 * Follows the launcher path under Robolectric. The launch intent must name SplashActivity, which
 * within one second of looper time starts MainActivity and finishes. The test then checks
 * MainActivity's three tabs and ad banner, and waits until the home list holds more than one item
 * from the local server. Last, it prints the tab names, the drawer's item count, the banner class
 * and each laid-out row's texts.
 */
package com.bririlix.khasra

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.ads.AdView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The start job; README's start command runs it and it prints what the first screen holds. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before fun server() = AirtableStandIn.start()

    @Test fun launcherShowsSplashThenMainWithTabsDrawerAndBanner() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The manifest must declare a launcher activity, or the !! throws.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Runs the main looper across one second of clock time, so work the splash posts within
        // that time gets done.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Home", "Popular", "Favourites"), names)
        assertTrue(main.findViewById<ViewGroup>(R.id.banner_container).getChildAt(0) is AdView)
        val list = main.findViewById<ViewPager>(R.id.view_pager).findViewById<RecyclerView>(R.id.recycler_view)
        // More than one item, so at least one record row follows row 0.
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        println("Started ${splash.javaClass.simpleName} -> ${main.javaClass.simpleName}; tabs: $names; drawer: " +
            main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu.size() + " items; banner: " +
            main.findViewById<ViewGroup>(R.id.banner_container).getChildAt(0).javaClass.name)
        // Both specs are 0 (UNSPECIFIED) and the layout box is 1080×1920. Doing this twice, with
        // idling in between, lets the adapter create and bind rows before they are read.
        repeat(2) { list.measure(0, 0); list.layout(0, 0, 1080, 1920); shadowOf(main.mainLooper).idle() }
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // A row with no title or subtitle views falls back to its own text if it is a
            // TextView, and to the word header otherwise.
            val texts = listOf(R.id.title, R.id.subtitle).mapNotNull { row.findViewById<TextView>(it)?.text }
            println("  home row $i: ${texts.joinToString(" / ").ifEmpty { (row as? TextView)?.text ?: "header" }}")
        }
    }
}
