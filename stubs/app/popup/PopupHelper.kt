// Stand-in declaration for an SDK's internal type (AppCompat menu popup helper), not served by any registry: only
// the members that ClickHandler uses.
package app.popup

import android.view.View

abstract class PopupHelper {
    abstract val anchorView: View?
    abstract fun isShowing(): Boolean
    abstract fun showPopup(xOffset: Int, yOffset: Int, useOffsets: Boolean, showTitle: Boolean)
}
