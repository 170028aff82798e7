/*
 * Drives MainActivity's notes list, add and update screens and checks what the RecyclerView shows.
 * Notes are inserted through the DAO on a separate thread before the activity is built. openList
 * then goes from the calculator straight to the list by a graph action. Because Room and the view
 * models deliver on background threads, checks go through waitFor, which alternates short real
 * sleeps with main-looper time until the value matches or 30 seconds pass. Menu actions run on the
 * current screen's own Toolbar menu, and dialogs are read from Robolectric's latest-dialog record.
 */
package com.draderel.secretnotes

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.draderel.secretnotes.data.NoteDatabase
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.data.models.Priority
import com.draderel.secretnotes.fragments.add.AddFragment
import com.draderel.secretnotes.fragments.list.ListFragment
import com.draderel.secretnotes.fragments.update.UpdateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

/** The notes list, add and update screens, run from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * Built only by openList, so helpers that read views need openList to have run first.
     */
    private lateinit var activity: MainActivity

    /**
     * Builds no activity, so a test can seed notes or preferences before the list opens.
     */
    @Before
    fun setUp() = resetApp()

    // Room refuses the main thread, which is the test's own.
    private fun insert(vararg notes: NoteData) = thread {
        // Takes the Application from RuntimeEnvironment, since no activity may exist yet. join()
        // makes the rows stored before the list is opened.
        val dao = NoteDatabase.getDatabase(RuntimeEnvironment.getApplication()).noteDao()
        notes.forEach { dao.insertData(it) }
    }.join()

    // Room and the view models work on background threads: let them run, then run the main looper.
    private fun idle() {
        // Real sleep lets background threads post their results; the looper then runs them.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Returns as soon as actual equals expected. After the deadline, one last assertEquals reports
     * both values.
     */
    private fun <T> waitFor(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { idle(); if (actual() == expected) return }
        assertEquals(expected, actual())
    }

    private fun screen(): Fragment = activity.screen()

    /**
     * Looks up the id in the current screen's root view; requireView throws if that screen has no
     * view.
     */
    private fun <V : View> view(id: Int): V = screen().requireView().findViewById(id)

    private fun openList(): ListFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Skips the PIN: this action goes from the calculator directly to the list.
        activity.navHost().navController.navigate(R.id.action_calcFragment_to_listFragment)
        idle()
        return screen() as ListFragment
    }

    /**
     * Only the rows laid out as children, not the adapter's whole data; with the few notes here,
     * that is all of them.
     */
    private fun rows(): List<View> = view<RecyclerView>(R.id.recyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun titles() = rows().map { it.findViewById<TextView>(R.id.title_txt).text.toString() }

    // Taps a toolbar menu item as a user would.
    private fun menu(id: Int) {
        idle()
        // performIdentifierAction returns false when no item has that id, and that fails the test.
        assertTrue(view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0))
        idle()
    }

    // Opens the first note, empties its title and description and saves: the delete dialog asks.
    private fun emptyFirstNoteAndSave(): AlertDialog {
        // Opens the first row. Saving with title and description both empty asks about deleting
        // instead of saving, so the screen must still be UpdateFragment.
        rows()[0].performClick()
        idle()
        view<EditText>(R.id.title).setText("")
        view<EditText>(R.id.description).setText("")
        menu(R.id.menu_confirm_save_button)
        assertTrue(screen() is UpdateFragment)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun listShowsNotesInOrderSortsSearchesAndShowsBanner() {
        // orderIdx 0, 1 and 2 give the first order beta, Alpha, gamma, whatever the titles and
        // priorities.
        insert(
            NoteData(0, "beta", Priority.HIGH, "second", 0),
            NoteData(0, "Alpha", Priority.LOW, "first", 1),
            NoteData(0, "gamma", Priority.MEDIUM, "alphabet", 2)
        )
        openList()
        waitFor(listOf("beta", "Alpha", "gamma")) { titles() }
        // Without a stored view_style the list is not a grid, and the non-empty list hides
        // emptyView.
        assertFalse(view<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
        assertEquals(View.INVISIBLE, view<TextView>(R.id.emptyView).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.adLinearlayout).visibility)

        // priority_low puts LOW first (Alpha LOW, gamma MEDIUM, beta HIGH), and priority_high
        // reverses that. Since Alpha precedes beta, priority_az compares titles regardless of
        // case.
        menu(R.id.priority_low)
        waitFor(listOf("Alpha", "gamma", "beta")) { titles() }
        menu(R.id.priority_high)
        waitFor(listOf("beta", "gamma", "Alpha")) { titles() }
        menu(R.id.priority_az)
        waitFor(listOf("Alpha", "beta", "gamma")) { titles() }

        // Search matches title or description; opening it hides the add button.
        val search = view<Toolbar>(R.id.toolbar).menu.findItem(R.id.app_bar_search).actionView as SearchView
        // Expanding the search view hides the add button.
        search.isIconified = false
        assertEquals(View.GONE, view<View>(R.id.addButton).visibility)
        // "alph" matches Alpha's title and gamma's description "alphabet"; "bet" matches beta's
        // title and again "alphabet".
        search.setQuery("alph", false)
        waitFor(listOf("Alpha", "gamma")) { titles() }
        search.setQuery("bet", false)
        waitFor(listOf("beta", "gamma")) { titles() }
    }

    @Test
    fun noNotesShowsEmptyViewInGridStyle() {
        // commit() writes synchronously, so the style is stored before the list is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString("view_style", "GRID").commit()
        openList()
        // With no notes, the empty view becomes visible and the grid style gives a
        // GridLayoutManager.
        waitFor(View.VISIBLE) { view<TextView>(R.id.emptyView).visibility }
        assertTrue(view<RecyclerView>(R.id.recyclerView).layoutManager is GridLayoutManager)
    }

    @Test
    fun addedNoteAppearsInList() {
        insert(NoteData(0, "first", Priority.LOW, "", 0))
        openList()
        view<View>(R.id.addButton).performClick()
        idle()
        assertTrue(screen() is AddFragment)
        view<EditText>(R.id.title).setText("Groceries")
        // Spinner position 2 shows in the row as "High priority".
        view<Spinner>(R.id.prioritySpinner).setSelection(2)
        view<EditText>(R.id.description).setText("milk")
        menu(R.id.menu_confirm_add_button)
        // The new note follows the existing one in the list.
        waitFor(listOf("first", "Groceries")) { titles() }
        assertEquals("High priority", rows()[1].findViewById<TextView>(R.id.priority_txt).text.toString())
        assertEquals("milk", rows()[1].findViewById<TextView>(R.id.description_txt).text.toString())
    }

    @Test
    fun updateSavesDeletesAndDeletesEmptiedNoteOnYes() {
        insert(NoteData(0, "one", Priority.LOW, "a", 0), NoteData(0, "two", Priority.MEDIUM, "b", 1))
        openList()
        waitFor(listOf("one", "two")) { titles() }

        // Edit and save
        rows()[0].performClick()
        idle()
        assertTrue(screen() is UpdateFragment)
        assertEquals("one", view<EditText>(R.id.title).text.toString())
        // LOW is spinner position 0.
        assertEquals(0, view<Spinner>(R.id.prioritySpinner).selectedItemPosition)
        view<EditText>(R.id.title).setText("one edited")
        view<Spinner>(R.id.prioritySpinner).setSelection(2)
        menu(R.id.menu_confirm_save_button)
        waitFor(listOf("one edited", "two")) { titles() }
        assertEquals("High priority", rows()[0].findViewById<TextView>(R.id.priority_txt).text.toString())

        // Delete from the menu
        rows()[1].performClick()
        idle()
        // Deletes the second note ("two"), which rows()[1] opened.
        menu(R.id.menu_delete_button)
        waitFor(listOf("one edited")) { titles() }

        // Emptying title and description asks first; after Cancel, Save leaves the screen again
        emptyFirstNoteAndSave().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After Cancel, the update screen stays open with the fields still empty. Giving a title
        // lets Save store the note and return to the list.
        view<EditText>(R.id.title).setText("kept")
        menu(R.id.menu_confirm_save_button)
        waitFor(listOf("kept")) { titles() }

        // Yes deletes the emptied note
        val dialog = emptyFirstNoteAndSave()
        assertTrue(dialog.isShowing)
        // Yes deletes the note, leaving the list empty and the empty view visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(emptyList<String>()) { titles() }
        waitFor(View.VISIBLE) { view<TextView>(R.id.emptyView).visibility }
    }
}
