package app.scroll

import android.net.Uri
import android.view.View
import expressions.ExpressionResolver
import host.ViewHost
import model.ScrollMode
import root.RootView
import views.GalleryView
import views.PagerLayout
import views.PagerView

/**
 * Helpers for locating scroll targets and reading scroll parameters.
 */
object ScrollTargets {

    /** Reads the "step" query parameter, falling back to 1 when it is missing or not a number. */
    fun parseStepParam(uri: Uri): Int {
        // For example, step=3 gives 3, while step=abc or no step gives 1. Zero and negative values
        // pass through unchanged.
        val stepStr = uri.getQueryParameter("step")
        return if (stepStr != null) {
            try {
                stepStr.toInt()
            } catch (e: NumberFormatException) {
                1
            }
        } else {
            1
        }
    }

    /**
     * Finds the view tagged with [id] and returns a [ScrollDispatcher] with a handler
     * suited to its type, or null when there is no such view or it can't be scrolled.
     */
    fun findScrollTarget(id: String, view: ViewHost, resolver: ExpressionResolver, direction: Int): ScrollDispatcher? {
        // The host must be a RootView. The target is looked up by its tag, not by resource id.
        val candidate: View = (view as RootView).view.findViewWithTag<View>(id) ?: return null

        val target = when (candidate) {
            is GalleryView -> {
                // Throws when the gallery has no div. Mode ordinal 0 gets handler kind 1 (plain
                // smooth scroll), and ordinal 1 gets kind 0 (start-snapping scroller). Any other
                // mode throws.
                val dir = (candidate.div!!.scrollMode.evaluate(resolver) as ScrollMode).ordinal
                when (dir) {
                    0 -> ScrollHandler(candidate, direction, 1)
                    1 -> ScrollHandler(candidate, direction, 0)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is PagerView -> DirectScrollHandler(candidate)
            is PagerLayout -> DirectScrollHandler(candidate)
            else -> return null
        }

        return ScrollDispatcher(target)
    }
}
