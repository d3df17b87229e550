/*
 * Robolectric tests of the home and popular tabs against the local server. They cover the first
 * page, paging on drag, a single request while a page loads, re-creation of the activity, the
 * error panel with retry, and row icons. layout gives a list a 480×400 box so rows exist, and drag
 * flings it to the end. stepUntil runs looper tasks one at a time so brief states can be caught,
 * while idleUntil drains everything pending.
 */
package com.bririlix.khasra

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.network.AirtableApiState
import com.bririlix.khasra.ui.home.HomeFragment
import com.bririlix.khasra.ui.home.HomeViewModel
import com.bririlix.khasra.ui.popular.PopularFragment
import com.bririlix.khasra.ui.popular.PopularViewModel
import org.junit.Assert.assertEquals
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
class HomePopularTabsTest {
    @Before fun server() = AirtableStandIn.start()

    /** Starts MainActivity (re-created as on a rotation when [recreate]) and returns its home and popular tabs. */
    private fun fragments(recreate: Boolean = false): List<Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // recreate destroys and rebuilds the activity, so the fragments listed here are the
        // restored ones.
        val frags = (if (recreate) main.recreate() else main).get().supportFragmentManager.fragments
        return listOf(frags.filterIsInstance<HomeFragment>().single(), frags.filterIsInstance<PopularFragment>().single())
    }

    private fun tabs(): List<View> = fragments().map { it.requireView() }

    @Suppress("UNCHECKED_CAST")
    private fun shown(list: RecyclerView) = (list.adapter as ListAdapter<Record, *>).currentList.map { it.fields!!.title }

    private fun layout(list: RecyclerView) {
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 400)
    }

    /** A finger drag on the laid-out list: down, past the touch slop (DRAGGING), far up to the end, lift. */
    private fun drag(list: RecyclerView) {
        layout(list)
        val t = SystemClock.uptimeMillis()
        // All events share the down time t. A y of -30000 moves the finger far past the 400 px
        // list, so the scroll reaches the end.
        fun ev(action: Int, y: Float, dt: Long) = list.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 200f, y, 0))
        ev(MotionEvent.ACTION_DOWN, 350f, 0); ev(MotionEvent.ACTION_MOVE, 300f, 20)
        ev(MotionEvent.ACTION_MOVE, -30000f, 40); ev(MotionEvent.ACTION_UP, -30000f, 60)
    }

    /** Runs main-looper tasks one by one (so short-lived states can be seen) until [done]. */
    private fun stepUntil(seen: () -> Unit = {}, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper()); val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeps while the looper is idle, because replies arrive on other threads. Otherwise
            // seen runs after every single task.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            seen()
        }
    }

    @Test fun homeShowsFirstPageBySlDescAndAppendsPagesOnDragWithProgressWhileLoading() {
        val view = tabs()[0]
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        val progress = view.findViewById<ProgressBar>(R.id.progressbar)
        val expected = standInTitles("Home")
        idleUntil { list.adapter!!.itemCount > 0 }
        // 11 items: the top record first, then the first page of 10 in SL-descending order.
        assertEquals(listOf(expected[0]) + expected.take(10), shown(list))
        layout(list)
        // Row 1, not row 0, holds the first record.
        assertEquals(expected[0], (list.getChildAt(1).findViewById<TextView>(R.id.title)).text)
        // Home holds 24 records, so the first drag adds 10 and the second only 4, each count plus
        // the leading item.
        for (size in listOf(20, 24)) {
            drag(list)
            var loading = false
            // The progress bar must be seen visible at some step before the count reaches size +
            // 1.
            stepUntil({ loading = loading || progress.visibility == View.VISIBLE }) { list.adapter!!.itemCount == size + 1 }
            assertTrue(loading)
            idleUntil { progress.visibility == View.GONE }
            assertEquals(listOf(expected[0]) + expected.take(size), shown(list))
        }
        // A drag after the last page must load nothing. Progress stays gone, the list stays
        // visible and the count stays at 25.
        list.scrollToPosition(0)
        drag(list)
        // A condition that is always true makes idleUntil drain the main looper once.
        idleUntil { true }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(progress.visibility, list.visibility))
        assertEquals(25, list.adapter!!.itemCount)
        assertEquals(expected.last(), list.getChildAt(list.childCount - 1).findViewById<TextView>(R.id.title).text)
    }

    @Test fun popularShowsFirstPageInTwoColumnsAndAppendsPagesOnDrag() {
        val list = tabs()[1].findViewById<RecyclerView>(R.id.recycler_view)
        val expected = standInTitles("Popular")
        // Popular lays its list out in two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(expected.take(10), shown(list))
        // Popular holds 23 records and no leading item, so the pages reach 20 and then 23.
        for (size in listOf(20, 23)) {
            drag(list)
            idleUntil { list.adapter!!.itemCount == size }
            assertEquals(expected.take(size), shown(list))
        }
    }

    @Test fun aDragWhileTheNextPageLoadsAsksForItOnce() {
        val frags = fragments()
        // first is the number of leading items: 1 for home, 0 for popular.
        for ((frag, vm, first) in listOf(Triple(frags[0], HomeViewModel::class.java, 1), Triple(frags[1], PopularViewModel::class.java, 0))) {
            val list = frag.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            val status = { ViewModelProvider(frag).get(vm).let { (it as? HomeViewModel)?.status ?: (it as PopularViewModel).status }.value }
            idleUntil { list.adapter!!.itemCount > 0 }
            drag(list)
            // Stops as soon as the next page is loading, so the second drag lands while that
            // request is still in flight.
            stepUntil { status() == AirtableApiState.LOADING }
            list.scrollToPosition(0)
            drag(list)
            idleUntil { status() == AirtableApiState.DONE }
            // The sleep and second idle give a duplicate request time to arrive and change the
            // count.
            Thread.sleep(300)
            idleUntil { status() == AirtableApiState.DONE }
            // Example: home expects 1 + 20 = 21, meaning the first 10 plus one more page. A second
            // request would have made it 31.
            assertEquals(first + 20, shown(list).size)
        }
    }

    @Test fun tabsComeBackWhenTheSystemRecreatesMainActivity() {
        // Each restored tab must still fill its list from the server.
        for (frag in fragments(recreate = true)) {
            val list = frag.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.adapter!!.itemCount > 0 }
        }
    }

    @Test fun errorPanelShowsMessageAndToastAndRetryRefillsHomeAndPopular() {
        // With the server down, both tabs must show the error panel, which is errortxt's parent,
        // with No Internet!.
        AirtableStandIn.stop()
        // The server is restarted in finally, so the retries below and the later tests have it
        // back even if an assertion fails.
        val (home, popular) = try {
            tabs().onEach { v ->
                val error = v.findViewById<TextView>(R.id.errortxt)
                idleUntil { (error.parent as View).visibility == View.VISIBLE }
                assertEquals("No Internet!", error.text.toString())
            }
        } finally { AirtableStandIn.start() }
        assertEquals("No Internet!", ShadowToast.getTextOfLatestToast())
        // Home expects 11 because of its leading item; popular expects 10.
        for ((v, count) in listOf(home to 11, popular to 10)) {
            val panel = v.findViewById<View>(R.id.errortxt).parent as ViewGroup
            // Child 1 of the panel is clicked as the retry control.
            panel.getChildAt(1).performClick()
            val list = v.findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.adapter!!.itemCount == count }
            idleUntil { panel.visibility == View.GONE && list.visibility == View.VISIBLE }
        }
        val url = System.getProperty("airtable.url")
        // An extra path segment makes the server answer 404, and the panel then shows the HTTP
        // status line.
        System.setProperty("airtable.url", url + "nobase/")
        // The property is restored in finally. The tab built inside the try has already requested
        // the bad URL, as the 404 below shows.
        val wrong = try { tabs()[0] } finally { System.setProperty("airtable.url", url) }
        val error = wrong.findViewById<TextView>(R.id.errortxt)
        idleUntil { (error.parent as View).visibility == View.VISIBLE }
        assertEquals("HTTP 404 Not Found", error.text.toString())
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, wrong.findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test fun rowIconsShowThumbOrErrorImage() {
        val list = tabs()[0].findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount > 0 }
        layout(list)
        // row 1 holds the top record, whose thumb is served; row 2's thumb is missing on the server
        val res = { i: Int -> list.getChildAt(i).findViewById<ImageView>(R.id.icon).drawable?.let { shadowOf(it).createdFromResId } }
        // Picasso hands results over in batches after 200 ms of the (simulated) clock
        idleUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); res(1) != null && res(2) == R.drawable.ic_error }
        // The served thumb must have loaded something other than the ic_error image.
        assertTrue(res(1) != R.drawable.ic_error)
    }
}
