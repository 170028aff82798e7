/*
 * Smooth scroller that aligns the target item with the start edge on both axes at a fixed speed.
 */
package app.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class MillisPerInchScroller(context: Context) : LinearSmoothScroller(context) {
    private val millisPerInch: Float = 50f

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at 160 dpi, 50 / 160 = 0.3125.
        return millisPerInch / displayMetrics.densityDpi
    }
}
