@file:JvmName("AirtableApiServiceKt")

package com.bririlix.khasra.network

/**
 * The trailing slash is required so Retrofit resolves the relative {baseId}/{table} paths under
 * v0.
 */
const val BASE_URL = "https://api.airtable.com/v0/"
