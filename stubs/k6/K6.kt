// Stand-in declarations for SDK-internal types (names as R8 left them: an observer list, its iterator
// and a pager holder) used by d1/m_2.kt. Only the members used.
package k6

/** Iterates over [b]. */
class a0_2(b: b0_2) : Iterator<Any?> {
    private val items = b.iterator()

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}

/** A list of observers. */
abstract class b0_2 : Iterable<Any?>

abstract class p_2 {
    /** The pager view. */
    abstract val c: Any
    /** The pager's configuration. */
    abstract val d: Any
}
