/*
 * Lets the user write a new note: onCreateView inflates the form, makes its toolbar the action bar
 * and registers the kind 1 menu. saveNote then turns the inputs into a NoteData, starts the insert
 * on the IO dispatcher and returns to the list without waiting for the insert to finish.
 */
package com.draderel.secretnotes.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.menu.FragmentMenuProvider
import app.viewmodel.NoteEditorViewModel
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.data.models.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The add screen. Its menu (FragmentMenuProvider kind 1) saves the note on confirm and on Up. */
class AddFragment : Fragment() {
    private val noteViewModel: NoteEditorViewModel by viewModels()
    private lateinit var titleInput: EditText
    private lateinit var prioritySpinner: Spinner
    private lateinit var descriptionInput: EditText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(view.findViewById(R.id.toolbar))
        titleInput = view.findViewById(R.id.title)
        prioritySpinner = view.findViewById(R.id.prioritySpinner)
        descriptionInput = view.findViewById(R.id.description)
        // The menu is tied to the view's lifecycle: it is active only while the screen is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(1, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return view
    }

    /**
     * Saves the note unless both title and description are empty, then goes back to the list.
     * The spinner's positions are the Priority ordinals.
     */
    fun saveNote() {
        val title = titleInput.text.toString()
        val description = descriptionInput.text.toString()
        // A note needs a title or a description; when both are empty nothing is saved, but the
        // screen still closes.
        if (title != "" || description != "") {
            // id 0 lets Room generate the key, and insertNote replaces idx 0 with the next free
            // place. Spinner position 2 gives HIGH.
            val note = NoteData(0, title, Priority.values()[prioritySpinner.selectedItemPosition], description, 0)
            val viewModel = noteViewModel
            // Room rejects database access on the main thread by default, hence Dispatchers.IO.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.insertNote(note)
            }
        }
        findNavController().navigateUp()
    }
}
