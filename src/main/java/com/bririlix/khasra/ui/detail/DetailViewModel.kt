/*
 * Tracks whether one record is stored in the favourites DAO and exposes that, plus a progress
 * value, as read-only LiveData. Each public action launches on the main dispatcher under one job.
 * The DAO work runs on IO through withContext, and the LiveData is then set back on main. init
 * must be called once to load the first value of contains.
 */
package com.bririlix.khasra.ui.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.data.FavouriteDatabaseDao
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailViewModel(val record: DatabaseRecord?, private val database: FavouriteDatabaseDao, application: Application) : AndroidViewModel(application) {

    private val _progress = MutableLiveData<Int>()

    fun setProgress(i: Int) {
        _progress.value = i
    }

    val progress: LiveData<Int>
        get() = _progress

    private val _contains = MutableLiveData<Boolean>()

    /**
     * contains becomes true only after the insert on IO has returned, so observers never see it
     * ahead of the database.
     */
    fun addToFav() {
        uiScope.launch {
            addFavouriteToDatabase(record)
            _contains.value = true
        }
    }

    fun removeFromFav() {
        uiScope.launch {
            removeFavouriteFromDatabase(record)
            _contains.value = false
        }
    }

    /**
     * Until this runs, contains has no value and its observers receive nothing.
     */
    fun init() {
        uiScope.launch {
            _contains.value = haveInDatabase(record)
        }
    }

    val contains: LiveData<Boolean>
        get() = _contains

    private val viewModelJob: CompletableJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Cancelling the shared job stops pending launches, so no LiveData write happens after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * With a null record, the lookup is made with a null id.
     */
    private suspend fun haveInDatabase(record: DatabaseRecord?): Boolean {
        return withContext(Dispatchers.IO) {
            database.getFavourite(record?.id) != null
        }
    }

    private suspend fun removeFavouriteFromDatabase(record: DatabaseRecord?) {
        withContext(Dispatchers.IO) {
            database.delete(record?.id)
        }
    }

    private suspend fun addFavouriteToDatabase(record: DatabaseRecord?) {
        withContext(Dispatchers.IO) {
            database.insert(record)
        }
    }
}
