package com.draderel.secretnotes.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.NoteDao
import com.draderel.secretnotes.data.models.NoteData

/**
 * The notes database. Room generates NoteDatabase_Impl from it.
 */
@Database(entities = [NoteData::class], version = 1, exportSchema = false)
abstract class NoteDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    companion object {
        // The database file's name.
        const val DATABASE_NAME = "note_database"

        // Whoever replaces the file closes this instance and sets it to null first, so the next
        // getDatabase opens the new file.
        @Volatile
        var INSTANCE: NoteDatabase? = null

        fun getDatabase(context: Context): NoteDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    NoteDatabase::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
        }
    }
}
