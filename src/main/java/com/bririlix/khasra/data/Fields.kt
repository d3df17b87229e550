/*
 * The JSON shape of a record's fields object, mapped by Gson key name; a key missing from the
 * input leaves its property null.
 */
package com.bririlix.khasra.data

import com.google.gson.annotations.SerializedName

data class Fields(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("stateURL") val stateURL: String?,
)
