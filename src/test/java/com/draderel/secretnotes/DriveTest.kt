/*
 * Runs backup and restore of the notes database from MainActivity against a LocalDriveServer,
 * whose root URL reaches the app through the drive.root.url system property. Each test navigates
 * by graph actions to the Google account screen with a BACKUP or RESTORE action and answers the
 * account picker through the activity shadow. It then presses the transfer button and polls until
 * the button text or an error text shows the outcome. Uploaded content is compared byte for byte
 * with the local database file. The property is set before the activity is built and cleared in
 * tearDown, so each test uses only its own server.
 */
package com.draderel.secretnotes

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import app.settings.ActionChangePinSettingsToGoogleAccountFragment
import com.draderel.secretnotes.data.NoteDatabase
import com.draderel.secretnotes.utils.GoogleActions
import localdrive.LocalDriveServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Backing up to Drive and restoring from it, driven from MainActivity against a local Drive. */
@RunWith(RobolectricTestRunner::class)
class DriveTest {
    private lateinit var activity: MainActivity
    /**
     * JUnit 4 makes one instance per test method, so each test gets its own running server, and
     * tearDown closes it.
     */
    private val drive = LocalDriveServer().start()

    @Before
    fun setUp() {
        resetApp()
        // Set after resetApp and before the activity is built.
        System.setProperty("drive.root.url", drive.rootUrl)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        drive.close()
        System.clearProperty("drive.root.url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    // Lets the transfer's background work and its report on the main thread run
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 200 rounds of 400 ms of looper time plus 50 ms of real sleep. The sleep lets the
        // background network and file work run, since the looper does not drive it.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        // The message names what was awaited.
        fail("Timed out waiting for $what")
    }


    /**
     * True if any TextView under the activity's decor view shows exactly this text.
     */
    private fun shows(text: String) = views(activity.window.decorView).any { it is TextView && it.text.toString() == text }

    private fun shows(res: Int) = shows(activity.getString(res))

    private fun button() = activity.findViewById<Button>(R.id.uploadDownloadButton)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    // From the calculator (the PIN opens the list) through the settings to the Google account screen
    private fun open(action: GoogleActions) {
        // Uses graph actions instead of typing a PIN, so no biometric prompt is involved. The last
        // action carries the GoogleActions value as the destination's argument.
        val nav = activity.findNavController(R.id.nav_host_fragment_container)
        nav.navigate(R.id.action_calcFragment_to_listFragment)
        nav.navigate(R.id.action_listFragment_to_changePinSettings)
        nav.navigate(ActionChangePinSettingsToGoogleAccountFragment(action))
        idle()
    }

    // The account picker, launched by the screen, comes back with an account
    private fun signIn() {
        val shadow = shadowOf(activity)
        // Throws if the screen started no activity for result. The picker's own intent is
        // answered, so Robolectric can match the request code the screen used.
        val picker = shadow.nextStartedActivityForResult.intent
        // An OK result carries a Google-type account name, as AccountManager's picker would
        // return.
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent()
            .putExtra(AccountManager.KEY_ACCOUNT_NAME, "someone@example.com")
            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"))
        idle()
    }

    private fun backup() {
        click(R.id.uploadDownloadButton)
        // Completion is read only from the button text turning to upload_done.
        waitFor("backup") { button().text.toString() == activity.getString(R.string.upload_done) }
        click(R.id.closeButton)
    }

    /**
     * Raw SQL on Room's open helper writes rows directly, without going through the DAO.
     */
    private fun notes() = NoteDatabase.getDatabase(activity).openHelper.writableDatabase

    /**
     * Fills title, priority, description and orderIdx; the title is bound as a parameter.
     */
    private fun addNote(title: String) = notes().execSQL(
        "INSERT INTO notes (title, priority, description, orderIdx) VALUES (?, 'LOW', 'text', 0)", arrayOf(title))

    private fun database() = activity.getDatabasePath(NoteDatabase.DATABASE_NAME)

    @Test
    fun backupUploadsTheDatabaseAndReplacesTheEarlierOne() {
        addNote("First note")
        open(GoogleActions.BACKUP)
        signIn()
        backup()
        // The uploaded file must equal the local database file byte for byte.
        assertArrayEquals(database().readBytes(), drive.content(NoteDatabase.DATABASE_NAME))

        addNote("Second note")
        open(GoogleActions.BACKUP)
        backup()
        // The second backup replaces the first: the server still holds one file.
        assertEquals(1, drive.files.size)
        assertArrayEquals(database().readBytes(), drive.content(NoteDatabase.DATABASE_NAME))
    }

    @Test
    fun restoreRefusesAnEmptyPinAndBringsBackTheBackedUpNotes() {
        addNote("Kept note")
        open(GoogleActions.BACKUP)
        signIn()
        backup()
        // Deleted locally, so only a restore can bring the note back.
        notes().execSQL("DELETE FROM notes")

        open(GoogleActions.RESTORE)
        // With the password field empty, the restore is refused with a message, and the button
        // stays enabled for another try.
        click(R.id.uploadDownloadButton)
        assertTrue(shows(R.string.insert_valid_pass))
        assertTrue(button().isEnabled)

        activity.findViewById<EditText>(R.id.editTextNumberPassword).setText("1234")
        click(R.id.uploadDownloadButton)
        waitFor("restore") { button().text.toString() == activity.getString(R.string.download_done) }
        click(R.id.closeButton)
        // Restore ends on the calculator. The list is opened by action and polled, because its
        // rows load off the main thread.
        activity.findNavController(R.id.nav_host_fragment_container).navigate(R.id.action_calcFragment_to_listFragment)
        waitFor("the restored note in the list") { shows("Kept note") }
    }

    @Test
    fun failuresReachTheErrorHandlersAndLeaveTheScreenUsable() {
        open(GoogleActions.BACKUP)
        // Before any account is picked, pressing the button shows cannot_connect_to_gdrive.
        click(R.id.uploadDownloadButton)
        assertTrue(shows(R.string.cannot_connect_to_gdrive))
        // That snackbar times out first: one queued behind it is held only weakly and can be collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // Drive can't be reached: a server that has stopped
        val gone = LocalDriveServer().start().apply { close() }
        // The URL of a closed server makes the upload fail on connection. The screen must then
        // show error_upload, re-enable both buttons and label the button upload_canceled.
        System.setProperty("drive.root.url", gone.rootUrl)
        signIn()
        click(R.id.uploadDownloadButton)
        waitFor("the error report") { shows(R.string.error_upload) }
        assertTrue(button().isEnabled)
        assertTrue(activity.findViewById<View>(R.id.closeButton).isEnabled)
        assertEquals(activity.getString(R.string.upload_canceled), button().text.toString())
    }
}
