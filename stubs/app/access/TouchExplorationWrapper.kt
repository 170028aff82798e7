// Stand-in declaration for an SDK's internal type (androidx.core's touch-exploration listener wrapper), not served
// by any registry: it hands each state change on to the wrapped callback, and two wrappers of the same callback
// are equal, so that removing a new wrapper removes the registered one (AttachStateHandler relies on this).
package app.access

import android.view.accessibility.AccessibilityManager
import androidx.core.view.accessibility.AccessibilityManagerCompat

class TouchExplorationWrapper(private val callback: AccessibilityManagerCompat.TouchExplorationStateChangeListener?) :
    AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        callback?.onTouchExplorationStateChanged(enabled)
    }

    override fun equals(other: Any?): Boolean = other is TouchExplorationWrapper && other.callback == callback

    override fun hashCode(): Int = callback.hashCode()
}
