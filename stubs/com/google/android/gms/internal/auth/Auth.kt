// Stand-in declarations for SDK-internal types (names as R8 left them; R8 merged a layout SDK's size
// helpers into this package) used by the merged SDK roles in
// app/ui/MultiTypeHolder.kt, d1/m_2.kt and app/listeners/ClickHandler.kt. Only the members used.
package com.google.android.gms.internal.auth

import android.util.DisplayMetrics
import android.util.TypedValue
import app.widgets.SelectorView
import kotlin.math.roundToInt
import m9.ey

class i_2 {
    companion object {
        /** Hands the select view's focus helper to the view; nothing to do in this stand-in. */
        @JvmStatic
        fun E(view: SelectorView, focusHelper: Any) {}

        /** [dp] in pixels. */
        @JvmStatic
        fun N(dp: Int, metrics: DisplayMetrics): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()

        /** A div size in pixels; the SDK's size model is not part of this stand-in. */
        @JvmStatic
        fun X0(size: Any, metrics: DisplayMetrics, resolver: a9.i_2): Float =
            throw UnsupportedOperationException("div sizes are not available in this stand-in")

        /** A div spacing in pixels; the SDK's size model is not part of this stand-in. */
        @JvmStatic
        fun V0(size: Any, metrics: DisplayMetrics, resolver: a9.i_2): Float =
            throw UnsupportedOperationException("div sizes are not available in this stand-in")

        /** A rounded rectangle of the given colour whose width, height and radius are scaled by [scale]. */
        @JvmStatic
        fun K(
            color: Int, width: Float, height: Float, radius: Float, scale: Float,
            strokeWidth: Float?, strokeColor: Int?
        ): s8.g_2 = s8.g_2(color, s8.g_2.Size(width * scale, height * scale, radius * scale), strokeWidth, strokeColor)

        /** [value] given in [unit], in pixels. */
        @JvmStatic
        fun d1(value: Double, metrics: DisplayMetrics, unit: ey): Int = when (unit) {
            ey.DP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics).roundToInt()
        }
    }
}
