// Stand-in declarations for SDK-internal types (names as R8 left them: a layout SDK's div model -
// indicator, shapes, sizes, placements, visibility, actions) used by the merged SDK roles in
// app/ui/MultiTypeHolder.kt, app/util2/MultiTaskHelper.kt and d1/m_2.kt. Only the members used.
package m9

import a9.f_2

/** Default item spacing. */
class dg(@JvmField val a: Any)

/** Circle shape; b.b is its radius. */
abstract class dx : fx() {
    abstract val b: Circle

    interface Circle {
        val b: Any
    }
}

/** Rounded rectangle shape. */
abstract class ex : fx() {
    abstract val b: ov
}

/** Size unit. */
enum class ey { DP }

/** Indicator animation. */
enum class fl { WORM, SLIDER }

/** Indicator item shape. */
sealed class fx

/** An action. */
abstract class g2 {
    abstract val e: Any?
}

/** Page indicator. */
abstract class gl {
    /** Active item colour. */
    abstract val b: f_2
    /** Active item scale. */
    abstract val c: f_2
    abstract val d: ov?
    /** Animation. */
    abstract val h: f_2
    /** Inactive item colour. */
    abstract val s: f_2
    abstract val t: ov?
    abstract val u: ov?
    abstract val v: jl?
    /** Minimum item scale. */
    abstract val y: f_2
    abstract val E: fx
    /** Default spacing. */
    abstract val F: Any
}

/** Orientation. */
enum class he

/** Items placed with fixed spacing. */
class hl(@JvmField val b: dg) : jl()

/** Items stretched to a maximum visible count. */
abstract class il : jl() {
    abstract val b: qz
}

/** Items placement. */
sealed class jl

/** Visibility. */
enum class m90 { GONE }

/** Rounded rectangle: colour, corner radius, height, width and stroke. */
abstract class ov {
    abstract val a: f_2?
    abstract val b: Any
    abstract val c: Any
    abstract val d: Any
    abstract val e: xz?
}

/** Stretch placement: spacing and maximum visible items. */
abstract class qz {
    abstract val a: Any
    abstract val b: f_2
}

/** Stroke: colour, unit and width. */
abstract class xz {
    abstract val a: f_2
    abstract val c: f_2?
    abstract val d: f_2?
}
