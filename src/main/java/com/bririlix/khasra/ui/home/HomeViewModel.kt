/*
 * Loads records from the table named by its constructor through the API service and exposes them
 * as LiveData, together with a load status and an error message. Construction starts the
 * first-page request, and getNextPage then appends later pages using the offset from the previous
 * response. Both run as coroutines on the main dispatcher in one scope, which onCleared cancels.
 */
package com.bririlix.khasra.ui.home

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bririlix.khasra.data.Record
import com.bririlix.khasra.network.AirtableApiService
import com.bririlix.khasra.network.AirtableApiState

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(private val BASE_ID: String, private val TABLE_NAME: String, private val PAGE_SIZE: Int, private val api: AirtableApiService) : ViewModel() {

    val status: LiveData<AirtableApiState>
        get() = _status

    val records: LiveData<List<Record>>
        get() = _records

    val error: LiveData<String>
        get() = _error

    private val _status = MutableLiveData<AirtableApiState>()
    private val _records = MutableLiveData<List<Record>>()

    /**
     * Holds the page cursor from the last response. It is null until the first page arrives, or
     * when a response carries none, and while it is null getNextPage requests nothing.
     */
    private val offset = MutableLiveData<String>()

    private val job = Job()
    private val uiScope = CoroutineScope(job + Dispatchers.Main)

    private val _error = MutableLiveData<String>()

    /** The next-page request in flight; while it runs, another drag to the end asks for nothing. */
    private var nextPageJob: Job? = null

    init {
        getRecordsList()
    }

    fun getRecordsList(){
        uiScope.launch {
            try{
                _status.value = AirtableApiState.LOADING
                val recordsDeferred = api.getTableAsync(BASE_ID,TABLE_NAME,PAGE_SIZE)

                _status.value = AirtableApiState.LOADING

                val response = recordsDeferred.await()

                // The first record is placed twice so that index 0 fills the adapter's header row.
                // An empty page throws here and is reported as ERROR through the generic Exception
                // branch.
                val list = mutableListOf(response.records[0])

                list.addAll(response.records)
                _records.value = list
                offset.value = response.offset
                _status.value = AirtableApiState.DONE

            }
            catch (t: IOException) {
                // IOException is caught before Exception so that network failures get their own
                // status and message.
                _error.value = "No Internet!"
                _status.value = AirtableApiState.NO_INTERNET
                _records.value = ArrayList()
            }
            catch (t: Exception){
                _error.value = t.message
                _status.value = AirtableApiState.ERROR
                _records.value = ArrayList()
            }
        }
    }

    fun getNextPage(){
        if(offset.value != null && nextPageJob?.isActive != true) {
            nextPageJob = uiScope.launch {
                try {
                    _status.value = AirtableApiState.LOADING
                    val recordsDeferred = api.getTableNextPageAsync(
                        BASE_ID,
                        TABLE_NAME,
                        PAGE_SIZE,
                        offset.value.toString()
                    )

                    _status.value = AirtableApiState.LOADING

                    val response = recordsDeferred.await()

                    (_records.value as MutableList<Record>?)?.addAll(response.records)

                    // The list was appended in place just above, which works because every list
                    // stored in _records is built mutable. Reassigning the same object is what
                    // makes observers hear about the new page.
                    _records.value = _records.value

                    offset.value = response.offset
                    _status.value = AirtableApiState.DONE

                } catch (t: IOException) {
                    _error.value = "No Internet!"
                    _status.value = AirtableApiState.NO_INTERNET
                } catch (t: Exception) {
                    _error.value = t.message
                    _status.value = AirtableApiState.ERROR
                }
            }
        }
        else{
            Log.i("API", "Offset not found!")
        }
    }

    override fun onCleared(){
        super.onCleared()
        // Cancelling the parent job stops any request still running, including nextPageJob.
        job.cancel()
    }
}
