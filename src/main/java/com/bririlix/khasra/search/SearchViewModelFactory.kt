/*
 * Builds a SearchViewModel from a base id, table name, page size and API service, which the
 * default factory cannot supply because the view model takes constructor arguments.
 */
package com.bririlix.khasra.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririlix.khasra.network.AirtableApiService

class SearchViewModelFactory(private val BASE_ID: String, private val TABLE_NAME: String, private val PAGE_SIZE: Int,private val API: AirtableApiService) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(BASE_ID, TABLE_NAME, PAGE_SIZE, API) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
