// Stand-in declarations for an SDK's internal types (DivKit views), not served by any registry: only the members
// that app/listeners uses.
package app.widgets

import android.content.Context
import android.view.View
import androidx.appcompat.widget.ListPopupWindow

abstract class SelectorView(context: Context) : View(context) {
    abstract val focusHelper: Any?
    abstract val dropdown: ListPopupWindow
}

abstract class TransientView(context: Context) : View(context)
