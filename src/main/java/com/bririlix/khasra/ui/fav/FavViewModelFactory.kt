/*
 * Creates FavViewModel instances with the favourites DAO and application, which a provider without
 * a factory cannot supply.
 */
package com.bririlix.khasra.ui.fav

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririlix.khasra.data.FavouriteDatabaseDao

class FavViewModelFactory (
        private val dataSource: FavouriteDatabaseDao,
        private val application: Application) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts FavViewModel or its supertypes; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FavViewModel::class.java)) {
            return FavViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
