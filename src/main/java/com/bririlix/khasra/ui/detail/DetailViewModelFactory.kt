/*
 * Lets a ViewModelProvider build DetailViewModel with the record, DAO and application given to
 * this factory.
 */
package com.bririlix.khasra.ui.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririlix.khasra.data.DatabaseRecord
import com.bririlix.khasra.data.FavouriteDatabaseDao

/**
 * Simple ViewModel factory that provides the Context and database to the ViewModel.
 */
class DetailViewModelFactory(
        private val record: DatabaseRecord?,
        private val dataSource: FavouriteDatabaseDao,
        private val application: Application) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the class test only shows that T is DetailViewModel or a
     * supertype of it.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DetailViewModel::class.java)) {
            return DetailViewModel(record, dataSource, application) as T
        }
        // Any other requested class ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
