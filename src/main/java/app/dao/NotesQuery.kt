package app.dao

import androidx.room.RoomSQLiteQuery
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.data.models.Priority
import java.util.concurrent.Callable

/**
 * Reads the rows of a notes query into NoteData. Every kind maps the same columns; kind only tells
 * which query the caller built.
 */
class NotesQuery(
    private val dao: NoteDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<NoteData>?> {
    override fun call(): List<NoteData> {
        val cursor = dao.database.query(query, null)
        try {
            val idIndex = cursor.getColumnIndexOrThrow("id")
            val titleIndex = cursor.getColumnIndexOrThrow("title")
            val priorityIndex = cursor.getColumnIndexOrThrow("priority")
            val descriptionIndex = cursor.getColumnIndexOrThrow("description")
            val orderIndex = cursor.getColumnIndexOrThrow("orderIdx")
            val result = ArrayList<NoteData>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    NoteData(
                        cursor.getInt(idIndex),
                        cursor.getString(titleIndex),
                        Priority.valueOf(cursor.getString(priorityIndex)),
                        cursor.getString(descriptionIndex),
                        cursor.getInt(orderIndex)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    // The query goes back to Room's pool once nothing can run it again.
    protected fun finalize() {
        query.release()
    }
}
