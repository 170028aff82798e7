package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dao.NoteDao
import app.ui.MultiTypeHolder
import com.draderel.secretnotes.data.NoteDatabase
import com.draderel.secretnotes.data.models.NoteData

/**
 * The notes view model. Creating it opens the database; its repository is the kind 9
 * MultiTypeHolder, which holds the DAO and the LiveData of all notes in orderIdx order. The
 * insert, update and delete run on the caller's thread, which must not be the main one.
 */
class NoteEditorViewModel(application: Application) : AndroidViewModel(application) {
    val repository = MultiTypeHolder(NoteDatabase.getDatabase(application).noteDao())

    @Suppress("UNCHECKED_CAST")
    val getAllData = repository.extra as LiveData<List<NoteData>>

    // A new note goes after the last one.
    fun insertNote(note: NoteData) = repository.noteDao.run { insertData(note.copy(idx = nextIdx())) }

    fun updateNote(note: NoteData) = repository.noteDao.updateData(note)

    fun deleteNote(note: NoteData) = repository.noteDao.deleteData(note)

    fun searchDatabase(query: String) = repository.noteDao.searchDatabase(query)

    companion object {
        // The note that the update screen deleted last.
        @Volatile
        var deletedNote: NoteData? = null
    }
}

/** The DAO that the kind 9 MultiTypeHolder was built from. */
val MultiTypeHolder.noteDao: NoteDao
    get() = source as NoteDao
