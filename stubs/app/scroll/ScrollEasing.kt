// Stand-in declarations for an SDK's internal types (DivKit scroll easing and pager scroll handler), not served
// by any registry: only the members that app/scroll uses. The SDK's own logic is not available: they throw.
package app.scroll

import android.util.DisplayMetrics
import android.view.View
import base.ValueBase
import model.SizeUnit
import motion.Easing

class ScrollEasing(
    range: Int,
    count: Int,
    size: Int,
    offset: Int,
    metrics: DisplayMetrics,
    mode: Int
) : Easing {
    override fun adjustOffset(offset: Int): Int = throw UnsupportedOperationException()
    override fun nextPosition(steps: Int): Int = throw UnsupportedOperationException()
    override fun previousPosition(steps: Int): Int = throw UnsupportedOperationException()
}

class DirectScrollHandler(view: View) : ValueBase(0) {
    override fun smoothScrollToPosition(index: Int): Unit = throw UnsupportedOperationException()
    override fun scrollToPosition(index: Int): Unit = throw UnsupportedOperationException()
    override fun getScrollRange(): Int = throw UnsupportedOperationException()
    override fun getItemCount(): Int = throw UnsupportedOperationException()
    override fun getScrollOffset(): Int = throw UnsupportedOperationException()
    override fun getViewSize(): Int = throw UnsupportedOperationException()
    override fun getDisplayMetrics(): DisplayMetrics = throw UnsupportedOperationException()
    override fun scrollBySize(amount: Int, sizeUnit: SizeUnit, animated: Boolean): Unit =
        throw UnsupportedOperationException()
    override fun scrollByViewSize(animated: Boolean): Unit = throw UnsupportedOperationException()
}
