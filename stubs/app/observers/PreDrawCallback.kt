// Stand-in declaration for an SDK's internal type (a pre-draw listener), not served by any registry: only the
// members that AttachStateHandler uses. The SDK's own logic is not available: onPreDraw throws.
package app.observers

import android.view.ViewTreeObserver
import app.text.TextViewTracker

class PreDrawCallback(kind: Int, tracker: TextViewTracker) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = throw UnsupportedOperationException()
}
