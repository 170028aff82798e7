// Stand-in declaration for an SDK's internal type (a holder of three slots, e.g. a popup's menu, anchor and
// helper), not served by any registry: only the members that ClickHandler and AnimatorEndHandler use.
package app.common

import android.content.Context
import android.view.View

class SlotHolder(context: Context, view: View) {
    val first: Any? = null
    var second: Any? = null
    val third: Any? = null
}
