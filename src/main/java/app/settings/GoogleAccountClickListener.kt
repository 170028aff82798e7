/*
 * Handles taps on the Google account screen, with the mode fixed at construction: 0 navigates to
 * the calculator screen, 1 starts a Drive upload and any other value starts a download. A transfer
 * starts only if a Google account is signed in. The transfer button is locked and the progress bar
 * shown on the calling thread before the transfer runs on Dispatchers.Default. When the transfer
 * fails, uploadCoroutine and downloadCoroutine re-enable the button.
 */
package app.settings

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleAccountClickListener(
        private val fragment: GoogleAccountFragment,
        private val mode: Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_googleAccountFragment_to_calcFragment, null)
            }
            1 -> {
                val acct = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())

                // Without a last signed-in account no upload starts; showUploadCanceled tells the
                // user and the button is left as it was.
                if (acct != null) {
                    // disables starting uploads while already in progress
                    val buttonUpload = fragment.binding!!.uploadDownloadButton
                    buttonUpload.isEnabled = false
                    val progressBarUploadPbar = fragment.binding!!.progressBar
                    progressBarUploadPbar.visibility = View.VISIBLE
                    // The one transfer button is relabelled too, and stays disabled during the
                    // upload.
                    val uploadingString = fragment.resources.getText(R.string.upload_in_progress)
                    fragment.binding!!.uploadDownloadButton.text = uploadingString
                    fragment.binding!!.uploadDownloadButton.isEnabled = false

                    // Launched in lifecycleScope, so the coroutine is cancelled when the
                    // fragment's lifecycle is destroyed; the UI changes above are all made before
                    // any background work begins.
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        uploadCoroutine(fragment)
                    }
                } else {
                    fragment.showUploadCanceled(R.string.cannot_connect_to_gdrive)
                }
            }
            else -> {
                val acct = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())

                if (acct != null) {
                    val insertPassword = fragment.binding!!.editTextNumberPassword.text.toString()
                    // An empty field is the only value rejected here; any non-empty text goes on
                    // to the download.
                    if (insertPassword == "") {
                        Snackbar.make(fragment.binding!!.root, R.string.insert_valid_pass, Snackbar.LENGTH_SHORT)
                            .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                            .show()
                    } else {
                        // disables starting downloads while already in progress
                        val downloadingString = fragment.resources.getText(R.string.download_in_progress)
                        fragment.binding!!.uploadDownloadButton.text = downloadingString
                        fragment.binding!!.uploadDownloadButton.isEnabled = false
                        // The password field is locked along with the button, so its text cannot
                        // change while the download runs.
                        fragment.binding!!.editTextNumberPassword.isEnabled = false
                        fragment.binding!!.progressBar.visibility = View.VISIBLE

                        //close keyboard
                        val act = fragment.requireActivity()
                        val imm = act.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        val view = act.currentFocus
                        // currentFocus is null when no view has focus, and then there is no window
                        // token to hide the keyboard from.
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }

                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                            downloadCoroutine(fragment)
                        }
                    }
                } else {
                    fragment.showDownloadCanceled(R.string.cannot_connect_to_gdrive)
                }
            }
        }
    }
}
