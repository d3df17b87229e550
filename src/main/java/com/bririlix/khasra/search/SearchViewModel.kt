/*
 * Runs table searches for the search screen and exposes their results, status and error text as
 * LiveData. getRecordsList replaces the list with a first page and stores the query and the
 * reply's offset, and getNextPage reuses both to append pages. A new search cancels the running
 * job. A next page is skipped while any job runs. Everything runs on the main dispatcher, so
 * LiveData values are set directly.
 */
package com.bririlix.khasra.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.network.AirtableApiState
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(
    private val BASE_ID: String, private val TABLE_NAME: String, private val PAGE_SIZE: Int,
    private val api: AirtableApiService
) : ViewModel() {

    private val _status = MutableLiveData<AirtableApiState>()

    val status: LiveData<AirtableApiState>
        get() = _status

    private val _records = MutableLiveData<MutableList<Record>>()

    val records: LiveData<MutableList<Record>>
        get() = _records

    /**
     * Null until a reply sets it. It gates getNextPage.
     */
    private val offset = MutableLiveData<String>()

    // view model coroutine stuff here
    private val job = Job()
    /**
     * The main dispatcher makes setting LiveData.value legal. Because job is the parent of every
     * launch, onCleared cancels them all.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    /**
     * The search or next page in flight. A new search cancels it, so its late reply never reaches
     * the new list; no next page is asked for while it runs.
     */
    private var searchJob: Job? = null

    private val _query = MutableLiveData<String>()
    val query : String?
        get() = _query.value

    fun getRecordsList(search: String?) {
        searchJob?.cancel()
        searchJob = scope.launch {
            try {
                _status.value = AirtableApiState.LOADING
                _query.value = search
                val getRecordsListDef = api.searchTableAsync(BASE_ID,TABLE_NAME,search.toString(), PAGE_SIZE)
                _status.value = AirtableApiState.LOADING
                val getRecordsListChunk = getRecordsListDef.await()
                _status.value = AirtableApiState.DONE
                // The first page replaces the list shown before, so results from an earlier query
                // don't mix in.
                _records.value = getRecordsListChunk.records.toMutableList()
                offset.value = getRecordsListChunk.offset
            } catch (e: CancellationException) {
                // A newer search took over; the state is its own.
                throw e
            } catch (e: IOException) {
                _error.value = "No Internet!"
                _status.value = AirtableApiState.NO_INTERNET
                // A failed search empties the list, so no rows from an earlier query stay on
                // screen.
                _records.value = ArrayList()
                return@launch
            } catch (e: Exception) {
                _error.value = e.message
                _status.value = AirtableApiState.ERROR
                _records.value = ArrayList()
                return@launch
            }
        }
    }

    fun getNextPage() {
        // A page starts only when an offset exists and no job is active. For example, a scroll
        // that fires twice while page two loads starts just one request.
        if (offset.value != null && searchJob?.isActive != true)
            searchJob = scope.launch {
                try {
                    _status.value = AirtableApiState.LOADING
                    val getMoreDef = api.searchTableMoreAsync(BASE_ID, TABLE_NAME,_query.value.toString(),PAGE_SIZE, offset.value.toString())
                    _status.value = AirtableApiState.LOADING
                    val getMoreChunk = getMoreDef.await()
                    _status.value = AirtableApiState.DONE
                    // addAll changes the list in place, which LiveData doesn't see. Setting the
                    // same list again on the next line notifies observers.
                    _records.value?.addAll(getMoreChunk.records)
                    _records.value = _records.value
                    offset.value = getMoreChunk.offset
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    _error.value = "No Internet!"
                    // Unlike a failed first search, a failed page keeps the loaded records and the
                    // old offset, so the page can be asked for again.
                    _status.value = AirtableApiState.ERROR
                    return@launch
                } catch (e: Exception) {
                    _error.value = e.message
                    _status.value = AirtableApiState.ERROR
                    return@launch
                }
            } else {
                Log.i("API", "Offset not found!")
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running search, so its reply is never written after the ViewModel is cleared.
        job.cancel()
    }
}
