// Stand-in declarations for SDK-internal types (names as R8 left them) used by d1/m_2.kt. Only the
// members used.
package h7

import java.io.Closeable

abstract class h0_2 {
    /** The handler. */
    abstract val d: Any
}

/** An error state: its keys. */
abstract class h_2 {
    abstract val a: Any?
    abstract val b: Any?
}

abstract class j {
    abstract val a: Any?
}

/** Subscription of [c] to [a]; closing it removes the observer. */
class n0_2(@JvmField val a: q7.i_2.Model, @JvmField val b: Int, @JvmField val c: Any) : Closeable {
    override fun close() {
        a.a.remove(c)
    }
}
