// Stand-in declarations for an SDK's internal types, not served by any registry: only the members that
// app/listeners uses. No member of GestureCallback is known from its one implementer, MultiCallback.
package app.gestures

import android.view.View

abstract class ClickForwarder {
    abstract val targetView: View
}

interface GestureCallback

abstract class SwipeableView {
    abstract val swipeOutCallback: (() -> Unit)?
}
