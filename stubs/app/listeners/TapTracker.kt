// Stand-in declarations for an SDK's internal types (Material text-field end-icon delegates), not served by any
// registry: only the members that app/listeners uses.
package app.listeners

import android.animation.Animator
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import androidx.core.view.accessibility.AccessibilityManagerCompat

abstract class TapTracker {
    abstract var lastTouchTime: Long
    abstract var popupDirty: Boolean
    abstract val iconAnimator: Animator
    abstract fun toggleDropdown()
    abstract fun refreshIconState()
}

abstract class ClearableInput {
    abstract val editText: EditText?
    abstract fun refreshIconState()
}

abstract class PasswordToggle {
    abstract val passwordField: EditText?
    abstract fun refreshIconState()
}

abstract class EndIconLayout {
    abstract val touchExplorationCallback: AccessibilityManagerCompat.TouchExplorationStateChangeListener?
    abstract val accessibilityManager: AccessibilityManager?
    abstract val isAttachedToWindow: Boolean
}
