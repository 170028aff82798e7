// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt:
// a global-layout listener holding [b]; what it does on layout is not part of this stand-in.
package e6

import android.view.ViewTreeObserver

class a_2(@JvmField val a: Int, @JvmField val b: Any) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {}
}
