package app.settings

import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment
import exceptions.AuthException
import exceptions.SyncException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadCoroutine(fragment: GoogleAccountFragment) { // Runs the download; failures are handled on the main thread
    try {
        // The general Exception catch must stay last. Otherwise it would take the auth and sync
        // failures.
        fragment.downloadBackup()
    } catch (e: AuthException) {
        withContext(Dispatchers.Main) {
            onDownloadAuthError(fragment)
        }
    } catch (e: SyncException) {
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
