// Stand-in declarations for SDK-internal types (names as R8 left them: a script interface, its result
// and error, and an SVG image loader) used by the merged SDK roles in app/ui/MultiTypeHolder.kt. Only
// the members used.
package a8

import java.util.ArrayList

/** Calls a named function with arguments. */
interface a0_2 {
    fun k(name: String, args: ArrayList<*>): y_2

    fun m(name: String, args: ArrayList<*>): y_2
}

abstract class d0_2 : a0_2

/** Thrown when no function of that name exists. */
class e0_2 : Exception()

/** The SVG image loader; image loading is not part of this stand-in. */
class o_2(@JvmField val a: Int) : x6.c_2 {
    override fun loadImage(imageUrl: String, callback: x6.b_2): x6.d_2 =
        throw UnsupportedOperationException("SVG images are not available in this stand-in")

    override fun loadImageBytes(imageUrl: String, callback: x6.b_2): x6.d_2 =
        throw UnsupportedOperationException("SVG images are not available in this stand-in")
}

/** A call's result. */
abstract class y_2
