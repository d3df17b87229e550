/*
 * One row of the favourites table, keyed by a non-null id; every other column may be null.
 */
package com.bririlix.khasra.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favourite_records")
data class DatabaseRecord(
    @PrimaryKey val id: String,
    val thumb: String?,
    val title: String?,
    val subtitle: String?,
    val url: String?,
)
