package app.settings

import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import exceptions.AuthException
import exceptions.SyncException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadCoroutine(fragment: GoogleAccountFragment) {
    // Runs the upload; failures are handled on the main thread
    try {
        fragment.uploadBackup()
    } catch (e: AuthException) {
        // The handlers touch the UI, so they switch to Main, because this coroutine runs on
        // Default.
        withContext(Dispatchers.Main) {
            onUploadAuthError(fragment)
        }
    } catch (e: SyncException) {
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
