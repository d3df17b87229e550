/*
 * One JSON item: an id and its nested fields object, each possibly null.
 */
package com.bririlix.khasra.data

import com.google.gson.annotations.SerializedName

data class Record(
    @SerializedName("id") val id: String?,
    @SerializedName("fields") val fields: Fields?,
)
