/*
 * Answers scroll queries and runs scroll commands on a GalleryView, mostly through RecyclerUtils,
 * with display metrics read once at construction for unit conversion. kind chooses the
 * smooth-scroll path: 0 drives a start-snapping MillisPerInchScroller through the layout manager,
 * and any other value uses the view's own smooth scroll. Positions outside the item count are
 * ignored.
 */
package app.scroll

import android.util.DisplayMetrics
import android.widget.LinearLayout
import base.ValueBase
import model.SizeUnit
import util.RecyclerUtils
import views.GalleryView

/**
 * [ValueBase] that wraps a scrollable container (RecyclerView) with
 * all scroll-related operations, including [scrollToPosition] and
 * [smoothScrollToPosition] used by [ScrollDispatcher] for step-based navigation.
 */
class ScrollHandler(private val view: GalleryView, private val direction: Int, private val kind: Int) : ValueBase(18) {
    private val metrics: DisplayMetrics = view.resources.displayMetrics

    override fun smoothScrollToPosition(index: Int) {
        when (kind) {
            0 -> {
                val recycler = view
                // A missing layout manager counts as 0 items, so no index passes the check below.
                val count = recycler.layoutManager?.itemCount ?: 0

                if (index >= 0 && index < count) {
                    val context = recycler.context
                    val scroller = MillisPerInchScroller(context)
                    // The target position must be set before startSmoothScroll is called.
                    scroller.targetPosition = index
                    recycler.layoutManager?.startSmoothScroll(scroller)
                }
            }

            else -> {
                val recycler = view
                val count = RecyclerUtils.itemCount(recycler)

                // With 5 items, for example, indices 0 to 4 scroll, while 5 or -1 is dropped.
                if (index in 0..<count) {
                    recycler.smoothScrollToPosition(index)
                }
            }
        }
    }

    override fun scrollToPosition(index: Int) {
        val recycler = view
        val count = RecyclerUtils.itemCount(recycler)

        if (index in 0..<count) {
            recycler.scrollToPosition(index)
        }
    }

    override fun getScrollRange(): Int = RecyclerUtils.scrollRange(view, direction)

    override fun getItemCount(): Int = RecyclerUtils.itemCount(view)

    /**
     * Uses the horizontal offset only for a horizontal LinearLayoutManager; any other orientation,
     * or no linear layout manager, falls back to the vertical offset.
     */
    override fun getScrollOffset(): Int = (RecyclerUtils.linearLayoutManager(view)?.orientation)?.let { orientation ->
        when (orientation) {
            LinearLayout.HORIZONTAL -> view.computeHorizontalScrollOffset()
            else -> view.computeVerticalScrollOffset()
        }
    } ?: view.computeVerticalScrollOffset()

    override fun getViewSize(): Int = RecyclerUtils.viewSize(view)

    override fun getDisplayMetrics(): DisplayMetrics = metrics

    override fun scrollBySize(amount: Int, sizeUnit: SizeUnit, animated: Boolean) =
        RecyclerUtils.scrollBy(view, amount, sizeUnit, metrics, animated)

    /**
     * Scrolls by one full view size in pixels, which is one page of content.
     */
    override fun scrollByViewSize(animated: Boolean) =
        RecyclerUtils.scrollBy(view, RecyclerUtils.viewSize(view), SizeUnit.PX, metrics, animated)
}
