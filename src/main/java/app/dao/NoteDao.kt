package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import com.draderel.secretnotes.data.models.NoteData

/**
 * The notes DAO. Room generates its subclass, NoteDao_Impl; database is the RoomDatabase that the
 * sorts and the list query through NotesQuery.
 */
@Dao
abstract class NoteDao(val database: RoomDatabase) {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertData(note: NoteData)

    @Update
    abstract fun updateData(note: NoteData)

    @Delete
    abstract fun deleteData(note: NoteData)

    // searchQuery carries its own wildcards, e.g. "%text%".
    @Query("SELECT * FROM notes WHERE title LIKE :searchQuery OR description LIKE :searchQuery ORDER BY orderIdx ASC")
    abstract fun searchDatabase(searchQuery: String): LiveData<List<NoteData>>

    // The place after the last note; 0 while there are none.
    @Query("SELECT COALESCE(MAX(orderIdx) + 1, 0) FROM notes")
    abstract fun nextIdx(): Int
}
