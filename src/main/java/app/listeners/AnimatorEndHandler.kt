/*
 * Sends animator start, end and cancel events to one of several targets, chosen by the integer
 * kind given at construction. The target is cast to the type that kind expects, so a mismatched
 * pair throws a ClassCastException when the callback fires. Kinds 2 and 8 act on both start and
 * end, and kind 8 marks a show/hide view as animating on start and clears that on end. In start
 * and cancel, kinds with no branch fall to the adapter defaults.
 */
package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

import app.common.SlotHolder
import app.drawable.AnimatedDrawable
import app.gestures.SwipeableView
import app.motion.ShowHideView
import app.transition.TransitionTask
import app.vector.VectorEntry

import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class AnimatorEndHandler(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    /**
     * Kind 5 is the view-reset case, so a bare View gets that behavior: when the animation ends,
     * its translationY and clip bounds are cleared.
     */
    constructor(view: View) : this(5, view)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Kind 6 swallows cancellation without calling the adapter default, and every other
            // kind defers to it.
            6 -> {}
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Any kind outside 0–8 treats target as a SlotHolder and clears its second slot only if
        // that slot still holds this same animator, so a newer animator stored there is left
        // alone.
        when (kind) {
            0 -> (target as TapTracker).also { it.refreshIconState(); it.iconAnimator.start() }
            // The handler removes itself after onFinished, so the task is not notified again if
            // the same animator is restarted.
            1 -> (target as TransitionTask).apply { onFinished(); animation.removeListener(this@AnimatorEndHandler) }
            2 -> (target as AnimatedDrawable).also {
                // The loop runs over a copied snapshot of the entries. Each entry with a non-null
                // tint replaces the drawable's tint list, so when several entries are tinted the
                // last one wins.
                val keysAndValues = ArrayList(it.entries)
                val size = keysAndValues.size
                for (i in 0 until size) {
                    val keyAndValue = keysAndValues[i] as VectorEntry
                    val strokeColor = keyAndValue.state.tint
                    if (strokeColor != null) {
                        it.setTintList(strokeColor)
                    }
                }
            }
            3 -> {}
            4 -> {}
            // reset the view after the slide animation
            5 -> (target as View).apply {
                translationY = 0.0f
                clipBounds = null
            }
            6 -> {}
            7 -> (target as SwipeableView).swipeOutCallback?.invoke()
            8 -> (target as ShowHideView).apply { animState = 0; runningAnimator = null }
            else -> (target as SlotHolder).also { if (it.second as ValueAnimator? === animation) it.second = null }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // On start, each tinted entry sets one color resolved for that entry's state set, and
            // the list's default color is used when no state matches.
            2 -> (target as AnimatedDrawable).also { shader ->
                ArrayList(shader.entries).forEach { keyAndValue -> (keyAndValue as VectorEntry).state.let { shaderState ->
                    val color = shaderState.tint
                    if (color != null) {
                        shader.setTint(color.getColorForState(shaderState.stateSet, color.defaultColor))
                    }
                } }
            }
            // Kind 8 reports state 0 to the listener, then records animState 2 and the running
            // animator, which the end branch resets to 0 and null.
            8 -> (target as ShowHideView).apply { stateListener.onStateChanged(0, false); animState = 2; runningAnimator = animation; }
            else -> super.onAnimationStart(animation)
        }
    }
}
