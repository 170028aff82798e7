package app.scroll

import base.ValueBase
import model.SizeUnit
import motion.Easing

/**
 * Runs scroll commands on a [target], with positions adjusted by an [Easing]
 * picked by name ("clamp" or "ring").
 */
class ScrollDispatcher(private val target: ValueBase) {

    /**
     * Builds an [Easing] from the target's current scroll state; a null or unknown name means "clamp".
     */
    fun createEasing(easing: String?): Easing {
        // The easing is a snapshot of range, count, size and offset at call time. A new one is
        // built for every command.
        val t = target
        val range = t.getScrollRange()
        val count = t.getItemCount()
        val size = t.getViewSize()
        val offset = t.getScrollOffset()
        val metrics = t.getDisplayMetrics()

        // Unknown names fall back to clamp rather than failing.
        return when (easing) {
            null, "clamp" -> ScrollEasing(range, count, size, offset, metrics, 0)
            "ring" -> ScrollEasing(range, count, size, offset, metrics, 1)
            else -> ScrollEasing(range, count, size, offset, metrics, 0)
        }
    }

    /**
     * Scrolls by [amount] in PX after adjusting it with the easing.
     * Zero is a no-op.
     */
    fun scrollBySize(amount: Int, easing: String?, animated: Boolean) {
        // Checked first, so a zero amount never reads scroll state.
        if (amount == 0) return
        val easing = createEasing(easing)
        val delta = easing.adjustOffset(amount)
        target.scrollBySize(delta, SizeUnit.PX, animated)
    }

    /**
     * Scroll by N steps through the easing.
     * Uses [Easing.nextPosition] / [Easing.previousPosition] to convert the step count to an adapter position,
     * then delegates to [scrollToIndex].
     *
     * Zero steps are a no-op.
     */
    fun scrollByStep(stepCount: Int, easing: String?, animated: Boolean) {
        val easing = createEasing(easing)
        // Positive counts move forward. Negative counts move backward by their magnitude; for
        // example, -2 asks the easing for two positions back.
        val index = if (stepCount > 0) {
            easing.nextPosition(stepCount)
        } else {
            // Only zero reaches this check, and it returns without scrolling.
            if (stepCount >= 0) return
            easing.previousPosition(-stepCount)
        }
        scrollToIndex(index, animated)
    }

    /** Scroll to an absolute [index] in the adapter, animated or instant. */
    fun scrollToIndex(index: Int, animated: Boolean) {
        // Both paths pass the index unchanged. Any range check is left to the target.
        if (animated) {
            target.smoothScrollToPosition(index)
        } else {
            target.scrollToPosition(index)
        }
    }
}
