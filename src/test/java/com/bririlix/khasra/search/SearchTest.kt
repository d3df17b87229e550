/*
 * Robolectric tests of the search flow. The main toolbar's SearchView must send ACTION_SEARCH, and
 * SearchableActivity must list the matching records of the Search table ten at a time and load the
 * next page on a drag past the end. The tests also cover escaped quotes and backslashes, replacing
 * the list, opening a detail screen and finishing. Most checks read results through titles(),
 * which waits until loading is over and the adapter shows exactly the view model's records. The
 * last test drives SearchViewModel directly with replies it holds back, so it controls the order
 * in which answers arrive.
 */
package com.bririlix.khasra.search

import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bririlix.khasra.AirtableStandIn
import com.bririlix.khasra.MainActivity
import com.bririlix.khasra.R
import com.bririlix.khasra.data.Fields
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.network.AirtableApiRepsonse
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.idleUntil
import com.bririlix.khasra.standInTitles
import com.bririlix.khasra.network.AirtableApiState.DONE
import com.bririlix.khasra.network.AirtableApiState.LOADING
import com.bririlix.khasra.ui.detail.DetailActivity
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboMenuItem

/** Robolectric's SearchManager knows no searchables; this one parses the manifest's as the platform does. */
@Implements(SearchManager::class)
class ManifestSearchables {
    /**
     * Finds the hidden static getActivityMetaData on SearchableInfo by reflection. It invokes it
     * with a null receiver, passing the application, the ActivityInfo of the component asked
     * about, and 0.
     */
    @Implementation protected fun getSearchableInfo(c: ComponentName): SearchableInfo? = getApplication().let {
        SearchableInfo::class.java.getMethod("getActivityMetaData", Context::class.java, ActivityInfo::class.java, Int::class.java)
            .invoke(null, it, it.packageManager.getActivityInfo(c, 128), 0) as SearchableInfo?
    }
}

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before fun server() = AirtableStandIn.start()

    private fun intent(q: String) = Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, q)
    /**
     * Returns the controller rather than the activity so that a test can later deliver newIntent
     * to the same activity.
     */
    private fun start(q: String) = Robolectric.buildActivity(SearchableActivity::class.java, intent(q)).setup()
    private fun vm(a: SearchableActivity) = ViewModelProvider(a).get(SearchViewModel::class.java)
    private fun list(a: SearchableActivity) = a.findViewById<RecyclerView>(R.id.search_list)
    private fun shown(a: SearchableActivity) = (list(a).adapter as MySearchAdapter).currentList
    private fun titles(a: SearchableActivity): List<String?> {
        // Waiting on the status alone is not enough: the adapter's currentList can lag behind the
        // view model's records, so the wait lasts until the two are equal.
        idleUntil { vm(a).status.value != LOADING && shown(a) == vm(a).records.value }
        return shown(a).map { it.fields?.title }
    }
    /**
     * Starts an activity for q and waits for its first settled results before handing it back.
     */
    private fun search(q: String) = start(q).get().also { titles(it) }

    /** Titles of the stand-in Search table containing [q], SL descending. */
    private fun expected(q: String) = standInTitles("Search").filter { q in it }

    /**
     * Sends four events at x 50, 20 ms apart; the first number of each pair is the MotionEvent
     * action (down, move, move, up). Their y goes 300, 280, then -3000 twice, so the finger
     * travels far upward and pulls the list past its end.
     */
    private fun drag(v: View) = listOf(0 to 300f, 2 to 280f, 2 to -3000f, 1 to -3000f).forEachIndexed { i, (act, y) ->
        v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, act, 50f, y, 0))
    }

    /**
     * Only this test installs ManifestSearchables, since only here must a query typed into the
     * toolbar's SearchView start an activity.
     */
    @Config(shadows = [ManifestSearchables::class])
    @Test fun mainToolbarSearchViewSendsQueryToSearchableActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val item = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        item.expandActionView()
        val sv = item.actionView as SearchView
        assertEquals(main.getString(R.string.search_hint), sv.queryHint.toString())
        // Passing true submits the query, which is what must start SearchableActivity.
        sv.setQuery("Land", true)
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEARCH, sent.action)
        assertEquals(SearchableActivity::class.java.name, sent.component!!.className)
        assertEquals("Land", sent.getStringExtra(SearchManager.QUERY))
    }

    @Test fun searchIntentListsMatchingRecordsAndPagesOnDragToEnd() {
        val a = search("Land")
        val all = expected("Land")
        // More than ten matches are needed so that a second page exists; take(10) below pins the
        // first page at ten rows.
        assertTrue(all.size > 10)
        assertEquals(all.take(10), titles(a))
        assertEquals("Land", a.supportActionBar!!.title)
        // A programmatic scroll to the end must not load more: the count stays at 10, and only the
        // drag below pages.
        list(a).scrollBy(0, 9999)
        assertEquals(10, titles(a).size)
        // Back to the top, so the drag starts at the first row and must carry the list all the way
        // to its end.
        list(a).scrollBy(0, -9999)
        drag(list(a))
        idleUntil { shown(a).size > 10 }
        assertEquals(all, titles(a))
        // Every match is already shown after one extra page, so a second drag must leave the list
        // unchanged.
        drag(list(a))
        assertEquals(all, titles(a))
    }

    @Test fun quotesAndBackslashesAreEscapedAndNoMatchIsEmpty() {
        // "it's" carries a quote and "\\Records" is a backslash followed by Records; each must
        // find its one title rather than fail. expected() uses a case-sensitive contains, so
        // "land" must give an empty list with status DONE, even though "Land" matches more than
        // ten titles.
        mapOf("it's" to 1, "\\Records" to 1, "land" to 0).forEach { (q, n) ->
            val a = search(q)
            assertEquals(DONE, vm(a).status.value)
            assertEquals(n, titles(a).size)
            assertEquals(expected(q), titles(a))
        }
    }

    @Test fun ownSearchViewAndNewIntentReplaceTheList() {
        val c = start("Land")
        val a = c.get()
        titles(a)
        // Clicking the toolbar item expands the activity's own SearchView. The test reaches that
        // SearchView as the parent of its search_bar view.
        a.findViewById<View>(R.id.action_search).performClick()
        (a.findViewById<View>(R.id.search_bar).parent as SearchView).setQuery("Khasra", true)
        assertEquals(expected("Khasra"), titles(a))
        assertEquals("Khasra", a.supportActionBar!!.title)
        // The manifest launch mode is asserted because Robolectric's newIntent below calls
        // onNewIntent whatever the mode. On a device, singleTop is what lets a search sent from
        // this activity arrive through onNewIntent instead of a new activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, a.packageManager.getActivityInfo(a.componentName, 0).launchMode)
        c.newIntent(intent("Devgarh"))
        assertEquals(expected("Devgarh"), titles(a))
        assertEquals("Devgarh", a.supportActionBar!!.title)
    }

    @Test fun tappingAResultOpensDetailAndCountsAClick() {
        val prefs = getApplication().getSharedPreferences("AD_PREF", Context.MODE_PRIVATE)
        // AD is seeded at 1, so the tap must add exactly one and leave 2.
        prefs.edit().putInt("AD", 1).commit()
        val a = search("Khasra")
        val row = list(a).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        row.getChildAt(0).performClick()
        val sent = shadowOf(a).nextStartedActivity
        val r = shown(a)[0]
        assertEquals(DetailActivity::class.java.name, sent.component!!.className)
        assertEquals(expected("Khasra")[0], sent.getStringExtra("title"))
        // The id, thumb, subtitle and url extras must carry the first shown record's fields
        // unchanged.
        assertEquals(listOf(r.id, r.fields?.thumb, r.fields?.subtitle, r.fields?.stateURL),
            listOf("id", "thumb", "subtitle", "url").map { sent.getStringExtra(it) })
        assertEquals(2, prefs.getInt("AD", 0))
    }

    @Test fun upAndBackFinish() {
        val up = search("Land")
        // Both the Up item and back must finish the activity.
        up.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(up.isFinishing)
        val back = search("Land")
        back.onBackPressed()
        assertTrue(back.isFinishing)
    }

    @Test fun aLateReplyOfAnEarlierSearchOrPageNeverReachesTheNewList() {
        // Each search call returns a fresh, unfinished reply and appends it to replies in call
        // order; answer(i) later completes the i-th one.
        val replies = mutableListOf<CompletableDeferred<AirtableApiRepsonse>>()
        val held = { CompletableDeferred<AirtableApiRepsonse>().also { replies += it } }
        val api = object : AirtableApiService {
            // The listing calls throw NotImplementedError if reached, so the view model must use
            // only the two search calls.
            override fun getTableAsync(baseId: String, table: String, pageSize: Int) = TODO()
            override fun getTableNextPageAsync(baseId: String, table: String, pageSize: Int, offset: String) = TODO()
            override fun searchTableAsync(baseId: String, table: String, search: String, pageSize: Int) = held()
            override fun searchTableMoreAsync(baseId: String, table: String, search: String, pageSize: Int, offset: String) = held()
        }
        val vm = SearchViewModel("base", "Search", 10, api)
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Completes reply i with one record whose id and title are both title. Its offset is
        // "next", so a further page always looks available.
        fun answer(i: Int, title: String) = replies[i].complete(AirtableApiRepsonse("next", listOf(Record(title, Fields(title, null, null, null)))))
        vm.getRecordsList("old"); idle()
        vm.getRecordsList("new"); idle()
        // Replies 0 ("old") and 1 ("new") are answered newest first; the late "old" answer must
        // not replace the "new" list.
        answer(1, "new"); idle()
        answer(0, "old"); idle()
        assertEquals(listOf("new"), vm.records.value!!.map { it.id })
        // Two page requests in a row produce only one call: replies grows from 2 to 3, so a page
        // already in flight is not asked for again.
        vm.getNextPage(); idle()
        vm.getNextPage(); idle()
        assertEquals(3, replies.size)
        // The page reply (index 2) is still pending when "newest" is sent as index 3. Completing 3
        // and then 2 must leave only "newest", with status DONE and no error.
        vm.getRecordsList("newest"); idle()
        answer(3, "newest"); answer(2, "page 2 of new"); idle()
        assertEquals(listOf("newest"), vm.records.value!!.map { it.id })
        assertEquals(listOf(DONE, null), listOf(vm.status.value, vm.error.value))
    }
}
