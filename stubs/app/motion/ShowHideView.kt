// Stand-in declaration for an SDK's internal type (a view with show/hide animation state), not served by any
// registry: only the members that AnimatorEndHandler uses.
package app.motion

import android.animation.Animator

abstract class ShowHideView {
    abstract var animState: Int
    abstract var runningAnimator: Animator?
    abstract val stateListener: StateListener

    interface StateListener {
        fun onStateChanged(state: Int, animated: Boolean)
    }
}
