/*
 * Holds the single Room database for favourites and exposes its DAO. getInstance builds the
 * database lazily under a lock on the companion and caches it in a volatile field. Every later
 * caller, on any thread, gets that same instance.
 */
package com.bririlix.khasra.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DatabaseRecord::class], version = 1, exportSchema = false)
abstract class FavouriteDatabase : RoomDatabase() {

    abstract val dao: FavouriteDatabaseDao

    companion object {
        /**
         * Volatile, so that the instance written inside the lock is visible to every thread.
         */
        @Volatile
        private var INSTANCE: FavouriteDatabase? = null

        fun getInstance(context: Context): FavouriteDatabase {
            // Every call takes the lock, even after the instance exists, so two first calls cannot
            // build two databases.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // The application context keeps the cached database from holding an activity.
                    // The destructive fallback drops stored rows when the version changes and no
                    // migration exists.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        FavouriteDatabase::class.java,
                        "favourite_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
