/*
 * Loads records from an Airtable table one page at a time and exposes them as LiveData, along with
 * a load status and an error message. Construction fetches the first page through getRecordsList,
 * which replaces the list and keeps the offset from the response. getNextPage sends that offset to
 * fetch the next page, appends it and keeps the new offset. Every request runs in one scope whose
 * Job is cancelled in onCleared.
 */
package com.bririlix.khasra.ui.popular

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bririlix.khasra.data.Record
import com.bririlix.khasra.network.AirtableApiRepsonse
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.network.AirtableApiState
import java.io.IOException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PopularViewModel(
    private val BASE_ID: String,
    private val TABLE_NAME: String,
    private val PAGE_SIZE: Int,
    private val api: AirtableApiService
) : ViewModel() {
    private val _status: MutableLiveData<AirtableApiState> =
        MutableLiveData<AirtableApiState>()
    private val _records: MutableLiveData<MutableList<Record>> = MutableLiveData<MutableList<Record>>()
    /**
     * Offset from the latest response; getNextPage asks for more only while it is non-null, so a
     * page without one ends paging.
     */
    private var _offset: MutableLiveData<String> = MutableLiveData<String>()
    private val job: CompletableJob = Job()
    /**
     * The main dispatcher keeps every LiveData value assignment below on the main thread, which
     * setting value requires.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private val _error: MutableLiveData<String> = MutableLiveData<String>()
    /** The next-page request in flight; while it runs, another drag to the end asks for nothing. */
    private var nextPageJob: Job? = null
    val status: LiveData<AirtableApiState>
        get() = _status
    val records: LiveData<MutableList<Record>>
        get() = _records
    val error: LiveData<String>
        get() = _error

    init {
        getRecordsList()
    }

    fun getRecordsList() {
        scope.launch {
            _status.value = AirtableApiState.LOADING
            val recordsDeferred: Deferred<AirtableApiRepsonse> =
                api.getTableAsync(BASE_ID, TABLE_NAME, PAGE_SIZE)
            try {
                _status.value = AirtableApiState.LOADING
                // Failures thrown by await are caught below: an IOException is reported as no
                // connection, and anything else with its message.
                val result = recordsDeferred.await()
                _status.value = AirtableApiState.DONE
                // Replaces any earlier list with a mutable copy that getNextPage can append to in
                // place.
                _records.value = result.records.toMutableList()
                _offset.value = result.offset
            } catch (e: IOException) {
                _error.value = "No Internet!"

                _status.value = AirtableApiState.NO_INTERNET
                // Clearing the list on failure leaves observers showing no rows.
                _records.value = ArrayList()
            } catch (e: Exception) {
                _error.value = e.message
                _status.value = AirtableApiState.ERROR
                _records.value = ArrayList()
            }
        }
    }

    /**
     * Does nothing but log unless a first page set an offset; asks nothing while a page is loading.
     */
    fun getNextPage() {
        // For example, with an offset set and no request running, a page is launched; a second
        // call before it finishes takes the logging branch.
        if (_offset.value != null && nextPageJob?.isActive != true) {
            nextPageJob = scope.launch {
                _status.value = AirtableApiState.LOADING
                val recordsDeferred: Deferred<AirtableApiRepsonse> =
                    api.getTableNextPageAsync(
                        BASE_ID,
                        TABLE_NAME,
                        PAGE_SIZE,
                        _offset.value.toString()
                    )
                try {
                    _status.value = AirtableApiState.LOADING
                    val result = recordsDeferred.await()
                    _status.value = AirtableApiState.DONE
                    // Appends to the list held since the first page; if that list is null, the
                    // page is dropped.
                    _records.value?.addAll(result.records)
                    // Re-set the list so observers are notified of the appended page
                    _records.value = _records.value
                    _offset.value = result.offset
                } catch (e: IOException) {
                    _error.value = "No Internet!"
                    _status.value = AirtableApiState.ERROR

                } catch (e: Exception) {
                    _error.value = e.message
                    _status.value = AirtableApiState.ERROR
                }
            }
        } else {
            Log.i("API", "Offset not found!")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared Job stops any first-page or next-page request still running.
        job.cancel()
    }
}
