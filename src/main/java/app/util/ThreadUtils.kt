/*
 * Provides a main-looper Handler and a check for whether the caller runs on the main thread.
 */
package app.util

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    val mainHandler = Handler(Looper.getMainLooper())
    fun isMainThread() = Thread.currentThread() == Looper.getMainLooper().thread
}
