/*
 * Handles clicks in three modes chosen by kind, casting owner and payload to fit the mode. With 0,
 * it deletes the payload note through the fragment's list view model on an IO coroutine. With 1,
 * it opens the update screen for the note from the view holder's item view. With any other value,
 * it runs the payload listener and then dismisses the owning TransientBar.
 */
package app.notelist

import adapter.NoteViewHolder
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import bar.TransientBar
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.fragments.list.ListFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NoteClickListener : View.OnClickListener {
    private val kind: Int

    /**
     * This two-argument form fixes kind to 1, the open-for-edit mode.
     */
    constructor(note: NoteData, holder: NoteViewHolder) {
        this.kind = 1
        this.owner = holder
        this.payload = note
    }

    constructor(owner: Any, kind: Int, payload: Any) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    private val owner: Any
    private val payload: Any
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = (owner as ListFragment).getListViewModel()
                val note = payload as NoteData

                // Deletes the note in the view model's scope
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteNote(note)
                }
            }
            1 -> {
                val note = payload as NoteData
                val action = ToUpdateNoteAction(note)
                val holder = owner as NoteViewHolder
                holder.itemView.findNavController().navigate(action)
            }
            else -> {
                val bar = owner as TransientBar
                val listener = payload as View.OnClickListener
                listener.onClick(view)
                // Dismissal comes after the wrapped listener runs, so the bar is still showing
                // during its click.
                bar.dismiss(1)
            }
        }
    }
}
