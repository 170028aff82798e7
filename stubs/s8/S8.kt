// Stand-in declarations for SDK-internal types (names as R8 left them: a page indicator's item shapes,
// placements and style) used by the merged SDK roles in app/ui/MultiTypeHolder.kt and d1/m_2.kt.
// Only the members used.
package s8

import vb.l_2

/** Items placed with fixed spacing. */
class a_2(@JvmField val a: Float) : c_2()

/** Items stretched over at most [a] visible items. */
class b_2(@JvmField val a: Int, @JvmField val b: Float) : c_2()

/** Items placement. */
abstract class c_2

/** A circle's size: [b] is the radius. */
class d_2(@JvmField val b: Float)

/** A circle of colour [a]. */
class f_2(@JvmField val a: Int, @JvmField val b: d_2) : l_2()

/** A rounded rectangle of colour [a], size [b], stroke width [c] and stroke colour [d]. */
class g_2(@JvmField val a: Int, @JvmField val b: Size, @JvmField val c: Float?, @JvmField val d: Int?) : l_2() {
    class Size(@JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
}

/** Indicator style: animation, active, inactive and minimum item shapes, and placement. */
class h_2(
    @JvmField val a: Int,
    @JvmField val b: l_2,
    @JvmField val c: l_2,
    @JvmField val d: l_2,
    @JvmField val e: c_2
)

abstract class i_2 {
    abstract val c: Any?
}
