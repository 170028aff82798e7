// Stand-in declaration for an SDK-internal type (name as R8 left it: a text view) used by d1/m_2.kt.
package o

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class y0_2(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
