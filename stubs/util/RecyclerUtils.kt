// Stand-in declaration for an SDK's internal helper (DivKit's RecyclerView scrolling helpers), not served by any
// registry: only the members ScrollHandler uses. Item count, layout manager and view size come from the public
// RecyclerView API; the SDK's range and scroll logic is not available: those throw.
package util

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.SizeUnit

object RecyclerUtils {
    fun itemCount(view: RecyclerView): Int = view.adapter?.itemCount ?: 0

    fun linearLayoutManager(view: RecyclerView): LinearLayoutManager? = view.layoutManager as? LinearLayoutManager

    fun viewSize(view: RecyclerView): Int =
        if (linearLayoutManager(view)?.orientation == RecyclerView.HORIZONTAL) view.width else view.height

    fun scrollRange(view: RecyclerView, direction: Int): Int = throw UnsupportedOperationException()

    fun scrollBy(view: RecyclerView, amount: Int, unit: SizeUnit, metrics: DisplayMetrics, animated: Boolean): Unit =
        throw UnsupportedOperationException()
}
