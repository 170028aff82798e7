// Stand-in declarations for SDK-internal types (names as R8 left them) used by the merged SDK roles in
// d1/m_2.kt (serial descriptors) and app/util2/ViewTreeWalker.kt (view-tree iterator). Only the
// members used.
package hb

import android.view.View
import android.view.ViewGroup

/** Builder of a class descriptor: collects named element descriptors. */
class a_2 {
    @JvmField
    val names = ArrayList<String>()
    @JvmField
    val elements = ArrayList<g_2>()

    companion object {
        @JvmStatic
        fun a(builder: a_2, name: String, descriptor: g_2) {
            builder.names.add(name)
            builder.elements.add(descriptor)
        }
    }
}

/** A serial descriptor; a() is its serial name. */
interface g_2 {
    fun a(): String
}

abstract class h_2 {
    abstract val e: Array<String>
    abstract val f: Array<g_2>
}

/** Iterates over the direct children of [b]. */
class i_2(@JvmField val a: Int, @JvmField val b: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < b.childCount

    override fun next(): View = b.getChildAt(index++) ?: throw NoSuchElementException()
}

class j {
    companion object {
        /** A serial kind; set by the SDK. */
        lateinit var d: Any
    }
}
