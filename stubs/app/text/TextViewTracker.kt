// Stand-in declaration for an SDK's internal type (a TextView pre-draw tracker), not served by any registry: only
// the members that AttachStateHandler uses.
package app.text

import android.view.View
import android.view.ViewTreeObserver

abstract class TextViewTracker {
    abstract var preDrawListener: ViewTreeObserver.OnPreDrawListener?
    abstract val textView: View
    abstract fun reset()
}
