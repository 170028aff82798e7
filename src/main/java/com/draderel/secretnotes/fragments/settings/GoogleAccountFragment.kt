/*
 * Backs up the notes database to Google Drive or restores it, with the navigation argument action
 * choosing which. Creating the view starts sign-in when no Google account is remembered, or else
 * builds the Drive client into driveService; a later sign-in result fills driveService through
 * handleSignInResult. The show methods switch the screen between ready, canceled and done states.
 * uploadBackup and downloadBackup make blocking Drive calls and first probe access through the
 * companion checks, which launch a consent screen and throw when the user must grant access. Each
 * transfer then switches to Dispatchers.Main to show its result.
 */
package com.draderel.secretnotes.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.NoteDatabase
import com.draderel.secretnotes.utils.GoogleActions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import errors.DriveAuthException
import errors.DriveUnavailableException
import com.draderel.secretnotes.databinding.FragmentGoogleAccountBinding
import results.ResultHandler
import app.settings.GoogleAccountClickListener
import app.settings.GoogleAccountFragmentArgs
import app.settings.GoogleSignInResultHandler
import java.io.FileNotFoundException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleAccountFragment : Fragment() {
    var binding: FragmentGoogleAccountBinding? = null
    /**
     * Null until an account is signed in; the transfer methods dereference it with !! only after
     * their auth check has already thrown for null.
     */
    var driveService: Drive? = null
    val args: GoogleAccountFragmentArgs by navArgs()
    /**
     * The launchers are registered as field initializers, so registration happens while the
     * fragment is being created, as registerForActivityResult requires. This one passes the
     * sign-in result to handler kind 0.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInResultHandler(this, 0)
    )

    /**
     * Both auth checks launch the consent intent through this launcher, for downloads as well as
     * uploads; its result goes to handler kind 1.
     */
    val uploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInResultHandler(this, 1)
    )

    val uploadDownloadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(26)
    )

    /**
     * Builds a Drive client for the last signed-in account, or returns null when no account is
     * remembered.
     */
    fun createDriveService(): Drive? {
        val googleAccount = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (googleAccount != null) {
            // The drive.file scope grants access only to files this app created or opened, which
            // covers the single backup file it writes and reads.
            val oAuth2Scope = "https://www.googleapis.com/auth/drive.file"
            val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(
                requireContext(),
                Collections.singleton(oAuth2Scope)
            )

            // Throws if the remembered account carries no Android account object.
            credential.setSelectedAccount(googleAccount.account!!)
            return Drive.Builder(
                NetHttpTransport(),
                JacksonFactory.getDefaultInstance(),
                credential
            )
                .setApplicationName(getString(R.string.app_name))
                // Drive's address; tests and tries point the "drive.root.url" property at this machine
                .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                .build()
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_google_account, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.closeButton
        val closeButton = view.findViewById<Button>(R.id.closeButton)
        if (closeButton != null) {
            missingViewId = R.id.editTextNumberPassword
            val editTextNumberPassword = view.findViewById<EditText>(R.id.editTextNumberPassword)
            if (editTextNumberPassword != null) {
                missingViewId = R.id.progressBar
                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                if (progressBar != null) {
                    missingViewId = R.id.status_tv
                    val statusTv = view.findViewById<TextView>(R.id.status_tv)
                    if (statusTv != null) {
                        missingViewId = R.id.uploadDownloadButton
                        val uploadDownloadButton =
                            view.findViewById<Button>(R.id.uploadDownloadButton)
                        if (uploadDownloadButton != null) {
                            // The root must be a ConstraintLayout; any other root type throws
                            // ClassCastException here.
                            val constraintLayout = view as ConstraintLayout
                            binding = FragmentGoogleAccountBinding(
                                constraintLayout,
                                closeButton,
                                editTextNumberPassword,
                                progressBar,
                                statusTv,
                                uploadDownloadButton
                            )
                            // With no remembered account the sign-in screen is launched, and
                            // driveService stays null until handleSignInResult runs; with one, the
                            // client is built right away.
                            if (GoogleSignIn.getLastSignedInAccount(requireContext()) == null) {
                                // Get signed-in account
                                val user = GoogleSignIn.getLastSignedInAccount(requireContext())
                                // Check if already signed in
                                if (user != null) {
                                    Snackbar.make(
                                        binding!!.root, R.string.already_signed,
                                        Snackbar
                                            .LENGTH_SHORT
                                    ).also { snackbar ->
                                        // Slide in
                                        snackbar.setAnimationMode(
                                            BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                                        )
                                    }
                                        .show()
                                } else {
                                    // Sign in Google
                                    val options =
                                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                            .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                                            .requestEmail()
                                            .requestProfile()
                                            .build()
                                    // Requests the same drive.file scope that createDriveService
                                    // later gives the credential, so a successful sign-in already
                                    // covers the Drive calls.
                                    val client = GoogleSignIn.getClient(
                                        requireContext(),
                                        options
                                    )
                                    val signInIntent = client.signInIntent
                                    signInLauncher.launch(signInIntent)
                                }
                            } else {
                                // Create drive service
                                driveService = createDriveService()
                            }

                            // Listeners
                            binding!!.closeButton.setOnClickListener(
                                GoogleAccountClickListener(
                                    this,
                                    0
                                )
                            )

                            // Go to UI depending on action
                            when (args.action) {
                                // Only BACKUP and RESTORE put a listener on the transfer button:
                                // kind 1 goes with the backup state and kind 2 with the restore
                                // state. Any other action leaves the button without one.
                                GoogleActions.BACKUP -> {
                                    showReadyForUpload()
                                    binding!!.uploadDownloadButton.setOnClickListener(
                                        GoogleAccountClickListener(
                                            this,
                                            1
                                        )
                                    )
                                }
                                GoogleActions.RESTORE -> {
                                    showReadyToRestore()
                                    binding!!.uploadDownloadButton.setOnClickListener(
                                        GoogleAccountClickListener(
                                            this,
                                            2
                                        )
                                    )
                                }
                            }
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val id = view.resources.getResourceName(missingViewId)
        val name = "Missing required view with ID: $id"
        throw NullPointerException(name)

    }

    fun showReadyToRestore() {
        binding!!.apply {
            statusTv.text = resources.getText(R.string.ready_to_restore)
            uploadDownloadButton.text = resources.getText(R.string.start_download)
            editTextNumberPassword.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
        }
        // An enabled callback with an empty body consumes back presses while the view is started,
        // so Back does nothing on this screen. Tying it to viewLifecycleOwner removes it together
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }

    /**
     * Re-enables the password field as well as the close button, and hides both the status text
     * and the progress bar.
     */
    fun showDownloadCanceled(@StringRes res: Int) {
        binding!!.apply {
            Snackbar.make(root, res, Snackbar.LENGTH_SHORT)
                .also { snackbar ->
                    // Slide in
                    snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                }
                .show()
            uploadDownloadButton.text = resources.getText(R.string.download_canceled)
            statusTv.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            editTextNumberPassword.isEnabled = true
            closeButton.isEnabled = true
        }
    }

    /**
     * Blocks Back the same way as showReadyToRestore; the password field's visibility is not
     * touched here.
     */
    fun showReadyForUpload() {
        binding!!.apply {
            statusTv.text = resources.getText(R.string.ready_for_upload)
            uploadDownloadButton.text = resources.getText(R.string.start_upload)
            progressBar.visibility = View.INVISIBLE
        }
        // Wire back callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }

    /**
     * Hides the status and progress and re-enables only the close button; the password field is
     * left as it was.
     */
    fun showUploadCanceled(@StringRes res: Int) {
        binding!!.apply {
            Snackbar.make(root, res, Snackbar.LENGTH_SHORT)
                .also { snackbar ->
                    // Slide in
                    snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                }
                .show()
            uploadDownloadButton.text = resources.getText(R.string.upload_canceled)
            statusTv.visibility = View.INVISIBLE
            closeButton.isEnabled = true
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows a finished transfer on the transfer button; the close button leads on.
     */
    fun showTransferDone(@StringRes res: Int) {
        // Both transfers call this through withContext(Dispatchers.Main), so the views are touched
        // on the main thread; res picks the upload-done or download-done text.
        binding!!.apply {
            uploadDownloadButton.text = resources.getText(res)
            progressBar.visibility = View.INVISIBLE
            closeButton.isEnabled = true
        }
    }

    /**
     * Receives the account picked for sign-in: a signed-in account gets its Drive service.
     */
    fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // A failed task leaves driveService unchanged, and binding?.let skips the snackbar if the
        // view is already gone.
        if (task.isSuccessful) {
            driveService = createDriveService()
        } else {
            binding?.let { Snackbar.make(it.root, R.string.cannot_connect_to_gdrive, Snackbar.LENGTH_SHORT).show() }
        }
    }

    /** The backup on Drive: the file named like the notes database, or null before the first backup. */
    private fun findBackup(name: String): File? =
        driveService!!.files().list().setQ("name = '$name' and trashed = false").execute().files?.firstOrNull()

    /**
     * Uploads the notes database file to Drive, replacing an earlier backup. Runs off the main
     * thread; closing the database first writes its log into the file.
     */
    suspend fun uploadBackup() {
        // Throws DriveUnavailableException when there is no client, or DriveAuthException after
        // launching consent; either way nothing below runs and the database stays open.
        verifyDriveAuth(this)
        // INSTANCE is cleared together with the close, so the shared reference never points at a
        // closed database.
        NoteDatabase.INSTANCE?.close()
        NoteDatabase.INSTANCE = null
        val database = requireContext().getDatabasePath(NoteDatabase.DATABASE_NAME)
        val content = FileContent("application/x-sqlite3", database)
        val backup = findBackup(database.name)
        // The backup is looked up by file name, so the first upload creates the file and each
        // later one updates that same file by id. Uploading twice therefore leaves one backup, not
        // two.
        if (backup == null) {
            driveService!!.files().create(File().setName(database.name), content).execute()
        } else {
            // Null metadata keeps the Drive file's name and other fields; only the content is
            // replaced.
            driveService!!.files().update(backup.id, null, content).execute()
        }
        // The Drive calls above block, so the view update is switched to the main thread; the view
        // must still exist, because showTransferDone uses binding!!.
        withContext(Dispatchers.Main) { showTransferDone(R.string.upload_done) }
    }

    /**
     * Downloads the backup in place of the notes database. Screens created afterwards open it and
     * read the restored notes.
     */
    suspend fun downloadBackup() {
        checkDriveAuth(this)
        val database = requireContext().getDatabasePath(NoteDatabase.DATABASE_NAME)
        // A missing backup throws before any local file is touched.
        val backup = findBackup(database.name) ?: throw FileNotFoundException("No backup on Google Drive")
        // Downloading into a side file first means a failed download leaves the current database
        // as it was.
        val downloaded = java.io.File(database.path + ".download")
        downloaded.outputStream().use { driveService!!.files().get(backup.id).executeMediaAndDownloadTo(it) }
        NoteDatabase.INSTANCE?.close()
        NoteDatabase.INSTANCE = null
        // SQLite keeps pending changes in the -wal and -shm files beside the database, and
        // deleting them stops the old journal from being applied over the restored file. For a
        // database at P these are P-wal and P-shm.
        java.io.File(database.path + "-wal").delete()
        java.io.File(database.path + "-shm").delete()
        // overwrite = true replaces the existing database file, and the side file is deleted only
        // after the copy returns.
        downloaded.copyTo(database, overwrite = true)
        downloaded.delete()
        withContext(Dispatchers.Main) { showTransferDone(R.string.download_done) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * Probes access with a plain files().list() call. A UserRecoverableAuthIOException
         * launches the consent intent through uploadLauncher and then throws DriveAuthException,
         * other I/O errors propagate unchanged, and a null client throws
         * DriveUnavailableException. Returning normally means the list call succeeded.
         */
        fun verifyDriveAuth(googleAccountFragment: GoogleAccountFragment) {
            // Check if allowed
            val driveService = googleAccountFragment.driveService
            if (driveService != null) {
                val files: FileList?
                try {
                    val request = driveService.files().list()
                    files = request.execute()
                } catch (e: UserRecoverableAuthIOException) {
                    // Ask the user to grant access
                    val childIntent: Intent? = e.intent
                    googleAccountFragment.uploadLauncher.launch(childIntent)
                    throw DriveAuthException("Google Drive needs auth from user")
                }
                files!!
            } else {
                throw DriveUnavailableException("Google Drive service not available")
            }
        }

        /**
         * Verbose log under a fixed tag, with a space placed before the message.
         */
        fun log(s: String) {
            Log.v("TAG_KOTLIN", " $s")
        }

        /**
         * Behaves the same as verifyDriveAuth, including which launcher it uses; downloadBackup
         * calls this one and uploadBackup the other.
         */
        fun checkDriveAuth(googleAccountFragment: GoogleAccountFragment) {
            // Check if allowed
            val driveService = googleAccountFragment.driveService
            if (driveService != null) {
                val files: FileList?
                try {
                    val request = driveService.files().list()
                    files = request.execute()
                } catch (e: UserRecoverableAuthIOException) {
                    // Ask the user to grant access
                    val childIntent: Intent? = e.intent
                    googleAccountFragment.uploadLauncher.launch(childIntent)
                    throw DriveAuthException("Google Drive needs auth from user")
                }
                files!!
            } else {
                throw DriveUnavailableException("Google Drive service not available")
            }
        }
    }
}
