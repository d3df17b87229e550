/*
 * Load status of a table request, published to observers by search.
 */
package com.bririlix.khasra.network

enum class AirtableApiState {LOADING, ERROR, DONE, NO_INTERNET}
