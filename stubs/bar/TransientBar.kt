// Stand-in declaration for an SDK's internal type (Material's transient bottom bar as R8 left it): dismiss(event)
// is the bar's dispatchDismiss(event).
package bar

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

abstract class TransientBar(parent: ViewGroup, content: View, callback: ContentViewCallback) :
    BaseTransientBottomBar<TransientBar>(parent, content, callback) {
    fun dismiss(event: Int) = dispatchDismiss(event)
}
