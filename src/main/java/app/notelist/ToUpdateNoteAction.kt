/*
 * Navigation directions from the list screen to the update screen, carrying one note under the
 * "currentNote" argument key. Arguments are packed as Parcelable or Serializable, depending on
 * what NoteData implements. Equality and hash depend only on the note, so two actions built for
 * equal notes compare equal.
 */
package app.notelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.models.NoteData
import java.io.Serializable

class ToUpdateNoteAction(
    val note: NoteData
) : NavDirections {
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, so a NoteData implementing both is stored as
            // Parcelable; one implementing neither makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(NoteData::class.java)) {
                result.putParcelable("currentNote", note as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteData::class.java)) {
                result.putSerializable("currentNote", note as Serializable)
            } else {
                throw UnsupportedOperationException(NoteData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun getActionId(): Int =
        R.id.action_listFragment_to_updateFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never compares equal.
        if (other == null || other.javaClass != ToUpdateNoteAction::class.java) return false

        val that = other as ToUpdateNoteAction
        return this.note == that.note
    }

    override fun hashCode(): Int {
        return note.hashCode()
    }

    override fun toString(): String {
        return "ActionListFragmentToUpdateFragment(currentNote=" + note + ")"
    }
}
