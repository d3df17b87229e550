/*
 * Gson reads one page of a table reply: its records and the offset for the next page.
 */
package com.bririlix.khasra.network

import com.google.gson.annotations.SerializedName
import com.bririlix.khasra.data.Record

data class AirtableApiRepsonse(
    @SerializedName("offset")
    val offset: String,
    @SerializedName("records")
    val records: List<Record>,
)
