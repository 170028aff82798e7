// Stand-in declarations for SDK-internal types (names as R8 left them: a pager's configuration, page
// sizes and paddings) used by the merged SDK roles in app/ui/MultiTypeHolder.kt and d1/m_2.kt. Only the
// members used.
package m7

abstract class b_2 {
    abstract val v: Items

    interface Items {
        /** The item count. */
        fun b(): Int
    }
}

/** Paddings: [g] start, [h] end. */
abstract class f_2 {
    abstract val g: Float
    abstract val h: Float
}

/** Page-change callback that runs [b] with the new page. */
class m_2(@JvmField val a: Int, @JvmField val b: (Any?) -> Any?)

/** Page sizes. */
abstract class n_2 {
    abstract val d: Int
    abstract val g: Boolean

    abstract fun s(): Float

    abstract fun t(): Float
}

abstract class o_2 {
    abstract val a: MutableCollection<Any?>
    abstract val b: MutableCollection<Any?>
}
