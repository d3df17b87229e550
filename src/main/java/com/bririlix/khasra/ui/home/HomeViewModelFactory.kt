/*
 * Builds HomeViewModel instances with a base id, table name, page size and API service, because
 * the view-model provider cannot pass constructor arguments on its own.
 */
package com.bririlix.khasra.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bririlix.khasra.network.AirtableApiService

class HomeViewModelFactory(
    private val BASE_ID:String,
    private val TABLE_NAME:String,
    private val PAGE_SIZE : Int,
    private val API : AirtableApiService) : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Accepts HomeViewModel or any supertype of it; any other requested class ends in the
        // exception below.
        if(modelClass.isAssignableFrom(HomeViewModel::class.java)){
            return HomeViewModel(BASE_ID,TABLE_NAME,PAGE_SIZE, API) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
