// Stand-in declarations for SDK-internal types (names as R8 left them: variable controllers) used by
// d1/m_2.kt. Only the members used.
package t6

import java.util.concurrent.ConcurrentLinkedQueue

abstract class a_2 {
    /** Observers of variable names. */
    abstract val d: ConcurrentLinkedQueue<(Any?) -> Any?>
}

abstract class f_2

abstract class g_2 {
    /** The variables. */
    abstract fun e(): List<*>

    /** Observes the variables [names] with [observer]. */
    abstract fun b(names: List<String>, observer: d1.i_2)
}
