// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt.
package r4

import android.view.View

class k {
    companion object {
        /** Whether [view] is laid out right to left. */
        @JvmStatic
        fun f(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
