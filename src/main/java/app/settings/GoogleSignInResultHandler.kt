/*
 * Receives the result of an activity launched from the Google account screen, with the mode fixed
 * at construction: mode 0 treats it as a Google sign-in result, and any other mode only reports a
 * non-OK result with an upload error snackbar.
 */
package app.settings

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.snackbar.Snackbar

class GoogleSignInResultHandler(
    private val fragment: GoogleAccountFragment,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(data: ActivityResult) {
        when (mode) {
            0 -> {
                if (data.resultCode == Activity.RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data.data) // get the task that retrieved the signed in account
                    // The listener hands the finished sign-in task to the fragment, while the next
                    // line builds the Drive service straight away without waiting for it.
                    task.addOnCompleteListener { fragment.handleSignInResult(it) }

                    fragment.driveService = fragment.createDriveService()
                }
            }
            else -> {
                if (data.resultCode != Activity.RESULT_OK) {
                    Snackbar.make(fragment.binding!!.root, R.string.error_upload, Snackbar.LENGTH_SHORT)
                        .setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                        .show()
                }
            }
        }
    }
}
