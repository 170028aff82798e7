/*
 * Routes touch events by kind. Kind 0 toggles a tracker's dropdown on finger-up, kind 1 delegates
 * to a single lambda, and any other kind offers the event to every lambda in a list.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View

class TouchHandler(val kind: Int, val target: Any) : View.OnTouchListener {
    @Suppress("UNCHECKED_CAST")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val tracker = target as TapTracker
                // Only ACTION_UP is acted on, and this branch never consumes the event. If the
                // clock went backwards or more than 300 ms passed, popupDirty is cleared before
                // toggling. For example, taps 500 ms apart toggle with the flag false, while taps
                // 100 ms apart toggle with it still true.
                if (event.action == MotionEvent.ACTION_UP) {
                    // a tap outside the 300 ms window since the last one resets the flag
                    val elapsed = System.currentTimeMillis() - tracker.lastTouchTime
                    if (elapsed < 0L || elapsed > 300L) {
                        tracker.popupDirty = false
                    }
                    tracker.toggleDropdown()
                    tracker.popupDirty = true
                    tracker.lastTouchTime = System.currentTimeMillis()
                }
            }
            // A single listener's result is returned as is. In the list case each listener is
            // called before the ||, so every listener sees the event even after one has consumed
            // it, and the result is true if any of them returned true.
            1 -> return (target as (View, MotionEvent) -> Boolean).invoke(v, event)
            else ->
                return (target as ArrayList<(View, MotionEvent) -> Boolean>).fold(false, { touchEventConsumed, listener ->
                    listener(v, event) || touchEventConsumed
                })
        }
        return false
    }

}
