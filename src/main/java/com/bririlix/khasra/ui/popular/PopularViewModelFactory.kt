/*
 * Builds PopularViewModel from the base id, table name, page size and service held here, so a
 * ViewModelProvider can create it with these arguments.
 */
package com.bririlix.khasra.ui.popular

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririlix.khasra.network.AirtableApiService

class PopularViewModelFactory(
    private val BASE_ID: String,
    private val TABLE_NAME: String,
    private val PAGE_SIZE: Int,
    private val API: AirtableApiService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts a request for PopularViewModel or any of its supertypes.
        if (modelClass.isAssignableFrom(PopularViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PopularViewModel(
                BASE_ID, TABLE_NAME, PAGE_SIZE, API
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
