/*
 * Room queries over the favourites table: insert-or-replace, and lookup, delete and listing by id.
 */
package com.bririlix.khasra.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavouriteDatabaseDao {

    /**
     * An id that is already stored overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: DatabaseRecord?)

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM favourite_records WHERE id = :id")
    fun getFavourite(id: String?): DatabaseRecord?

    @Query("DELETE FROM favourite_records WHERE id = :id")
    fun delete(id: String?)

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM favourite_records")
    fun getFavouritesRecords(): MutableList<DatabaseRecord>
}
