package app.settings

import androidx.annotation.StringRes
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import errors.DriveAuthException
import errors.DriveUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadCoroutine(fragment: GoogleAccountFragment) {
    // Runs the upload; failures are handled on the main thread
    try {
        fragment.uploadBackup()
    } catch (e: DriveAuthException) {
        // The handlers touch the UI, so they switch to Main, because this coroutine runs on
        // Default.
        withContext(Dispatchers.Main) {
            onUploadAuthError(fragment)
        }
    } catch (e: DriveUnavailableException) {
        withContext(Dispatchers.Main) {
            onUploadError(fragment)
        }
    } catch (e: Exception) {
        // Any other failure is printed before the generic handler runs.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onUploadException(fragment)
        }
    }
}

/** Drive asked for the user's consent (its screen is open): the upload can be retried once given. */
fun onUploadAuthError(fragment: GoogleAccountFragment) = retryUpload(fragment, R.string.drive_access_needed)

/** No Drive service, because nobody is signed in. */
fun onUploadError(fragment: GoogleAccountFragment) = retryUpload(fragment, R.string.cannot_connect_to_gdrive)

/** Any other failure, e.g. Drive could not be reached. */
fun onUploadException(fragment: GoogleAccountFragment) = retryUpload(fragment, R.string.error_upload)

// Reports the failure and enables the transfer button again, so the screen stays usable.
private fun retryUpload(fragment: GoogleAccountFragment, @StringRes res: Int) {
    fragment.showUploadCanceled(res)
    fragment.binding!!.uploadDownloadButton.isEnabled = true
}
