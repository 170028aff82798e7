package app.settings

import androidx.annotation.StringRes
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import errors.DriveAuthException
import errors.DriveUnavailableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadCoroutine(fragment: GoogleAccountFragment) { // Runs the download; failures are handled on the main thread
    try {
        // The general Exception catch must stay last. Otherwise it would take the auth and sync
        // failures.
        fragment.downloadBackup()
    } catch (e: DriveAuthException) {
        withContext(Dispatchers.Main) {
            onDownloadAuthError(fragment)
        }
    } catch (e: DriveUnavailableException) {
        withContext(Dispatchers.Main) {
            onDownloadError(fragment)
        }
    } catch (e: Exception) {
        // Unexpected failures are printed before the generic download error handler runs.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onDownloadException(fragment)
        }
    }
}

/** Drive asked for the user's consent (its screen is open): the download can be retried once given. */
fun onDownloadAuthError(fragment: GoogleAccountFragment) = retryDownload(fragment, R.string.drive_access_needed)

/** No Drive service, because nobody is signed in. */
fun onDownloadError(fragment: GoogleAccountFragment) = retryDownload(fragment, R.string.cannot_connect_to_gdrive)

/** Any other failure, e.g. Drive could not be reached. */
fun onDownloadException(fragment: GoogleAccountFragment) = retryDownload(fragment, R.string.error_download)

// Reports the failure and enables the transfer button again, so the screen stays usable.
private fun retryDownload(fragment: GoogleAccountFragment, @StringRes res: Int) {
    fragment.showDownloadCanceled(res)
    fragment.binding!!.uploadDownloadButton.isEnabled = true
}
