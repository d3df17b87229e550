/*
 * Robolectric tests of opening records and keeping favourites. A row tap in the home, popular or
 * favourites list must raise AD and start DetailActivity with the record's five extras. The detail
 * screen must load the record's URL, follow the WebView's progress and toggle the record in Room.
 * The favourites tab must re-read the database on resume. Expected records are compared with
 * DatabaseRecord values rebuilt from the intent extras, and the database is reached through
 * FavouriteDatabase's dao on Dispatchers.IO.
 */
package com.bririlix.khasra.ui.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bririlix.khasra.AirtableStandIn
import com.bririlix.khasra.MainActivity
import com.bririlix.khasra.R
import com.bririlix.khasra.TabAdapter
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.data.FavouriteDatabase
import com.bririlix.khasra.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a record from the lists, the detail screen, and the favourites tab over Room. */
@RunWith(RobolectricTestRunner::class)
class DetailFavouritesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each use reaches the database opened after setUp has
     * cleared the singleton.
     */
    private val dao get() = FavouriteDatabase.getInstance(app).dao
    /**
     * A getter so the port is read after setUp has started AirtableStandIn; khatauni is a getter
     * for the same reason.
     */
    private val host get() = "http://127.0.0.1:${AirtableStandIn.port}"
    private val khatauni get() = DatabaseRecord("receWJKY40uvSwMFL", "$host/thumbs/khatauni.png",
        "Khatauni Extract Devgarh", "Local stub record", "$host/pages/receWJKY40uvSwMFL")
    private val mutation = DatabaseRecord("recM", "t2", "Mutation Status Check", "Sample service entry", "u2")

    @Before fun setUp() {
        AirtableStandIn.start()
        // The app's database singleton would outlive Robolectric's per-test application.
        FavouriteDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the work on Dispatchers.IO and blocks for its result, since Room refuses queries on the
     * main thread by default.
     */
    private fun <T> io(work: () -> T) = runBlocking(Dispatchers.IO) { work() }
    private fun adCount() = app.getSharedPreferences("AD_PREF", Context.MODE_PRIVATE).getInt("AD", -1)
    private fun pages(main: MainActivity) = main.findViewById<ViewPager>(R.id.view_pager)
    /**
     * A tab's view is either the RecyclerView itself or holds one with id recycler_view;
     * requireView throws while the fragment has no view.
     */
    private fun page(main: MainActivity, i: Int) =
        (pages(main).adapter as TabAdapter).getItem(i).requireView().let { it as? RecyclerView ?: it.findViewById(R.id.recycler_view) }

    private fun row(list: RecyclerView, pos: Int): View {
        // Laid out by hand so that view holders exist; the !! fails when pos has not been laid
        // out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * AD is checked right after the click and before the intent, so count is the running total
     * across taps in one test.
     */
    private fun tapOpens(main: MainActivity, row: View, r: DatabaseRecord, count: Int) {
        row.findViewById<View>(R.id.item_layout).performClick()
        assertEquals(count, adCount())
        val i = shadowOf(main).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, i.component!!.className)
        assertEquals(r, DatabaseRecord(i.getStringExtra("id")!!, i.getStringExtra("thumb"),
            i.getStringExtra("title"), i.getStringExtra("subtitle"), i.getStringExtra("url")))
    }

    @Test fun homeAndPopularRowTapCountsAndOpensDetailWithRecord() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = page(main, 0)
        idleUntil { (home.adapter?.itemCount ?: 0) > 1 }
        // Home position 1 holds khatauni and makes AD 1; popular position 0 then makes 2, because
        // the counter carries across tabs.
        tapOpens(main, row(home, 1), khatauni, 1)
        val popular = page(main, 1)
        idleUntil { (popular.adapter?.itemCount ?: 0) > 0 }
        tapOpens(main, row(popular, 0), DatabaseRecord("recE4lBYOvfZ8UzDz", "$host/thumbs/khasra.png",
            "Khasra Copy Online", "Invented sample district", "$host/pages/recE4lBYOvfZ8UzDz"), 2)
    }

    @Test fun detailLoadsPageShowsProgressAndTogglesFavourite() {
        val r = khatauni
        val intent = Intent(app, DetailActivity::class.java).putExtra("id", r.id).putExtra("thumb", r.thumb)
            .putExtra("title", r.title).putExtra("subtitle", r.subtitle).putExtra("url", r.url)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val web = detail.findViewById<WebView>(R.id.web_view)
        // The progress bar and the button are reached by position, as children 0 and 1 of the
        // WebView's parent.
        val bar = (web.parent as ViewGroup).getChildAt(0) as ProgressBar
        val button = (web.parent as ViewGroup).getChildAt(1) as Button
        assertEquals(r.url, shadowOf(web).lastLoadedUrl)
        assertEquals(r.title, detail.supportActionBar!!.title)
        // The label is waited for rather than asserted at once, since it is set only after later
        // main-looper work.
        idleUntil { button.text == "Add to favourites" }
        assertEquals(View.GONE, bar.visibility)
        // Progress is driven by calling the WebView's chrome client directly: 40 must show the bar
        // at 40, and 100 must hide it.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        idleUntil { bar.visibility == View.VISIBLE && bar.progress == 40 }
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        idleUntil { bar.visibility == View.GONE }

        button.performClick()
        idleUntil { button.text == "Remove from favourites" }
        assertEquals(r, io { dao.getFavourite(r.id) })
        button.performClick()
        idleUntil { button.text == "Add to favourites" }
        assertNull(io { dao.getFavourite(r.id) })
    }

    @Test fun favouritesTabReloadsOnResumeAndOpensDetail() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Tab 2 is the favourites list; it starts empty because setUp cleared the database
        // singleton.
        pages(main).currentItem = 2
        idleUntil { page(main, 2).adapter != null }
        val list = page(main, 2)
        assertEquals(0, list.adapter!!.itemCount)
        io { dao.insert(khatauni); dao.insert(mutation) }
        // Rows written straight through the dao are checked only after a pause and resume, which
        // is when the tab must reload.
        controller.pause().resume()
        idleUntil { list.adapter!!.itemCount == 2 }
        val shown = (0..1).map { row(list, it) }.map { v ->
            listOf(R.id.title, R.id.subtitle).map { v.findViewById<TextView>(it).text.toString() } }
        // Compared as a set, since the order of the two rows is not asserted.
        assertEquals(setOf(listOf(khatauni.title, khatauni.subtitle), listOf(mutation.title, mutation.subtitle)), shown.toSet())

        // After khatauni is removed and the tab resumes, only mutation is left. Tapping it must
        // open it with AD at 1, as this test has made no tap before.
        io { dao.delete(khatauni.id) }
        controller.pause().resume()
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(mutation.title, row(list, 0).findViewById<TextView>(R.id.title).text.toString())
        tapOpens(main, row(list, 0), mutation, 1)
    }
}
