// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt: the error
// counter's click listener for [b]; what a click does is not part of this stand-in.
package b5

import android.view.View

class a_2(@JvmField val a: Int, @JvmField val b: Any) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
