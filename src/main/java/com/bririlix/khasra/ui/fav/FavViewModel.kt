/*
 * Loads favourite records from the DAO and publishes them through the read-only records LiveData.
 * Each initializeFavourites call launches a main-thread coroutine that runs the query on the IO
 * dispatcher and assigns the result. All such coroutines share one Job, which is cancelled in
 * onCleared.
 */
package com.bririlix.khasra.ui.fav

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.data.FavouriteDatabaseDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavViewModel(
    private val database: FavouriteDatabaseDao,
    application: Application) : AndroidViewModel(application){

    private val viewModelJob = Job()
    /**
     * Main dispatcher lets launched work set _records.value directly; cancelling viewModelJob
     * stops pending loads.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _records = MutableLiveData<List<DatabaseRecord>>()
    val records: LiveData<List<DatabaseRecord>>
        get() = _records


    fun initializeFavourites() {
        uiScope.launch {
            // Replaces the whole list; overlapping calls assign in the order they complete.
            _records.value = getFavouritesFromDatabase().toMutableList()
        }
    }


    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * withContext moves the DAO call onto an IO thread and resumes the caller with its result.
     */
    private suspend fun getFavouritesFromDatabase(): List<DatabaseRecord> {
        return withContext(Dispatchers.IO)
        {
            database.getFavouritesRecords()
        }
    }




}
