// Stand-in declarations for SDK-internal types (names as R8 left them: a layout SDK's views) used by
// the merged SDK roles in app/ui/MultiTypeHolder.kt and d1/m_2.kt. Only the members used.
package o7

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

abstract class c0_2 {
    abstract fun setInteractive(interactive: Boolean)
}

/** A view with a state path. */
abstract class e0_2(context: Context) : View(context) {
    abstract fun getPath(): Any?
}

abstract class i0_2 {
    abstract fun setWrapDirection(direction: Int)
}

/** The intercept-touch listener that blocks touches. */
class l0_2 {
    companion object {
        @JvmField
        val a = l0_2()
    }
}

abstract class n_2 {
    abstract fun setColumnCount(count: Int)
}

abstract class o_2(context: Context) : ViewGroup(context) {
    abstract fun setNeedClipping(needClipping: Boolean)
}

/** An input view. */
abstract class r_2 {
    abstract var enabled: Boolean
    abstract val isFocused: Boolean
}

abstract class t_2 {
    abstract fun setOrientation(orientation: Int)
}

/** A page indicator view. */
abstract class u_2(context: Context) : View(context) {
    abstract fun setStyle(style: s8.h_2)
}

/** A pager view. */
abstract class y_2 {
    abstract val viewPager: ViewPager2
    abstract val recyclerView: RecyclerView?

    abstract fun setOnInterceptTouchEventListener(listener: l0_2?)

    abstract fun `setChangePageCallbackForOffScreenPages$div_release`(callback: m7.m_2)
}
