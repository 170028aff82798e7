/*
 * Builds and handles the app-bar menu for several screens by switching on an integer kind that
 * comes with the owning fragment. onCreateMenu inflates that screen's menu resource and, for the
 * list screen, wires the search view back to the fragment. onMenuItemSelected then routes each
 * item press by kind to navigation, a dialog, a save, or a re-sorted notes query. Sort items build
 * a raw Room query, wrap it in LiveData that is invalidated by the notes table, and observe it
 * with the fragment's view lifecycle. Edit-screen actions launch updates and deletes on the IO
 * dispatcher and then navigate up.
 */
package app.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.dao.NotesQuery

import app.viewmodel.noteDao

import com.draderel.secretnotes.utils.AppUtils

import app.notelist.FunctionObserver
import app.notelist.ListClickListener
import app.notelist.ListFragmentCallback

import androidx.fragment.app.Fragment

import app.update.DeleteConfirmListener

import androidx.core.view.MenuProvider

import app.viewmodel.NoteEditorViewModel

import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.data.models.Priority
import com.draderel.secretnotes.fragments.CalcFragment
import com.draderel.secretnotes.fragments.add.AddFragment
import com.draderel.secretnotes.fragments.list.ListFragment
import com.draderel.secretnotes.fragments.settings.AdFreeFragment
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import com.draderel.secretnotes.fragments.update.UpdateFragment

/**
 * kind picks the screen: 0 calc, 1 add, 2 list, 3 ad-free, 4 change PIN, and any other value
 * update. fragment must be that screen's, or the casts below throw ClassCastException.
 */
class FragmentMenuProvider(val kind: Int, val fragment: Fragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            0 -> menuInflater.inflate(R.menu.calc_fragment_menu, menu)
            1 -> menuInflater.inflate(R.menu.add_fragment_menu, menu)
            2 -> {
                menuInflater.inflate(R.menu.list_fragment_menu, menu)
                (menu.findItem(R.id.app_bar_search).actionView as SearchView?)?.let { sv ->
                    sv.isSubmitButtonEnabled = false
                    // This cast smart-casts fragment to ListFragment for the listener calls below,
                    // so the fragment itself receives query-text and close events.
                    fragment as ListFragment
                    sv.setOnQueryTextListener(fragment)
                    sv.setOnCloseListener(fragment)
                    sv.setOnSearchClickListener(ListClickListener(fragment, 1))
                }
            }
            // Kinds 3 and 4 inflate no menu, but they still get the home (up) press in
            // onMenuItemSelected.
            3, 4 -> { }
            else -> menuInflater.inflate(R.menu.update_fragment_menu, menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val itemId = menuItem.itemId
        when (kind) {
            0 -> {
                // The hint dialog only informs the user; its Ok button has no listener and just
                // dismisses the dialog.
                if (itemId == R.id.calc_menu_hint) {
                    val builder = MaterialAlertDialogBuilder((fragment as CalcFragment).requireContext())
                    builder.setTitle(R.string.master_pin_not_set_title)
                    builder.setMessage(R.string.master_pin_not_set_desc)
                    builder.setPositiveButton("Ok", null)
                    builder.create().show()
                }
            }
            1 -> {
                // Both the up arrow and the confirm button save, so leaving the add screen through
                // the toolbar also stores the note.
                if (itemId == android.R.id.home || itemId == R.id.menu_confirm_add_button)
                    (fragment as AddFragment).saveNote()
            }
            2 -> {
                fragment as ListFragment
                when (itemId) {
                    android.R.id.home -> {
                        AppUtils.findNavController(fragment).navigate(R.id.action_listFragment_to_calcFragment, null)
                    }
                    // Sorts low first. The CASE maps priorities starting with L, M and H to 1, 2
                    // and 3. A priority matching none of them yields NULL, which SQLite sorts
                    // first in ascending order.
                    R.id.priority_low -> {
                        val dao = fragment.getListViewModel().repository.noteDao
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * FROM notes ORDER BY CASE WHEN priority LIKE 'L%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'H%' THEN 3 END",
                            0
                        )
                        val db = dao.database
                        // createLiveData reruns the NotesQuery whenever the notes table changes,
                        // and false runs it outside a transaction. The observer is bound to
                        // viewLifecycleOwner, so it stops receiving results once the fragment's
                        // view is destroyed.
                        db.invalidationTracker.createLiveData(arrayOf("notes"), false, NotesQuery(dao, query, 0))
                            .observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(ListFragmentCallback(fragment, 3), 0)
                            )
                    }
                    // This mirrors the low-first case with H mapped to 1 and L to 3, so
                    // high-priority notes come first.
                    R.id.priority_high -> {
                        val dao = fragment.getListViewModel().repository.noteDao
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * FROM notes ORDER BY CASE WHEN priority LIKE 'H%' THEN 1 WHEN priority LIKE 'M%' THEN 2 WHEN priority LIKE 'L%' THEN 3 END",
                            0
                        )
                        val db = dao.database
                        db.invalidationTracker.createLiveData(arrayOf("notes"), false, NotesQuery(dao, query, 4))
                            .observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(ListFragmentCallback(fragment, 4), 0)
                            )
                    }
                    R.id.priority_az -> {
                        val dao = fragment.getListViewModel().repository.noteDao
                        // An alphabetical sort with no CASE and no bind arguments, hence the 0
                        // argument count.
                        val query = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY title", 0)
                        val db = dao.database
                        db.invalidationTracker.createLiveData(arrayOf("notes"), false, NotesQuery(dao, query, 1))
                            .observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(ListFragmentCallback(fragment, 5), 0)
                            )
                    }
                    R.id.settings_button -> {
                        AppUtils.findNavController(fragment).navigate(R.id.action_listFragment_to_changePinSettings, null)
                    }
                }
            }
            3 -> {
                if (itemId == android.R.id.home)
                    AppUtils.findNavController(fragment as AdFreeFragment).navigateUp()
            }
            4 -> {
                if (itemId == android.R.id.home)
                    AppUtils.findNavController(fragment as ChangePinSettings).navigateUp()
            }
            else -> {
                // Smart-casts fragment to UpdateFragment for the rest of this branch; a fragment
                // of any other type throws here.
                fragment as UpdateFragment
                when (itemId) {
                    android.R.id.home, R.id.menu_confirm_save_button -> {
                        // the shared view model is created on first use
                        val sharedViewModel = fragment.sharedViewModel
                        // The note keeps the id and idx from the navigation arguments, while its
                        // title, priority and description come from what is currently in the edit
                        // views.
                        val nd = NoteData(
                            fragment.navArgs().args.id,
                            fragment.binding!!.title.text.toString(),
                            when (fragment.binding!!.prioritySpinner.selectedItemPosition) {
                                1 -> Priority.MEDIUM
                                2 -> Priority.HIGH
                                else -> Priority.LOW
                            },
                            fragment.binding!!.description.text.toString(),
                            fragment.navArgs().args.idx
                        )
                        // When the title and description are both empty, the user is asked whether
                        // to delete the note instead of saving it. The flag is set before show(),
                        // so the check at the end of this branch does not navigate up while the
                        // dialog is open.
                        if (nd.title == "" && nd.description == "") {
                            fragment.deleteDialogShown = true
                            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                            builder.setTitle("Delete note?")
                            builder.setMessage("Do you really want to delete note ${fragment.navArgs().args.title}?")
                            val listener = DeleteConfirmListener(fragment)
                            builder.setPositiveButton("Yes", listener)
                            builder.setNegativeButton("Cancel", null)
                            // Choosing Yes or Cancel both dismiss the dialog, so the flag is
                            // cleared either way.
                            builder.setOnDismissListener { fragment.deleteDialogShown = false }
                            builder.create().show()
                        } else {
                            val viewModel = fragment.noteViewModel
                            // The update runs on an IO thread in the view model's scope.
                            // Navigation below does not wait for it.
                            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateNote(nd) }
                        }
                        // This navigates up right after a save. It stays on the screen only while
                        // the delete dialog is showing.
                        if (!fragment.deleteDialogShown) AppUtils.findNavController(fragment).navigateUp()
                    }
                    R.id.menu_cancel_button -> AppUtils.findNavController(fragment).navigateUp()
                    R.id.menu_delete_button -> {
                        // The arguments are stored in NoteEditorViewModel's shared field before
                        // the delete is launched.
                        NoteEditorViewModel.deletedNote = fragment.navArgs().args
                        val viewModel = fragment.noteViewModel
                        val note = fragment.navArgs().args
                        // The note is read into a local before launch, so the coroutine uses that
                        // value rather than reading the fragment's arguments later.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteNote(note) }
                        AppUtils.findNavController(fragment).navigateUp()
                    }
                }
            }
        }
        // Returns true for every item, including those no branch acts on, so every press counts as
        // handled.
        return true
    }
}
