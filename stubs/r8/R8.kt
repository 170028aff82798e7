// Stand-in declarations for SDK-internal types (names as R8 left them: a layout SDK's views) used by
// d1/m_2.kt. Only the members used.
package r8

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class g_2

abstract class h_2 {
    abstract fun setEllipsis(ellipsis: Spanned)
}

open class i_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
