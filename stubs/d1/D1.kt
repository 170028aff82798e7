// Stand-in declarations for SDK-internal types (names as R8 left them) used by the merged SDK roles in
// d1/m_2.kt and d1/q_2.kt (a data store's states and store). Only the members used.
package d1

import java.io.File

/** The store's state. */
sealed class a0_2

/** Data was read: [a] is the value. */
class a_2(@JvmField val a: Any?) : a0_2()

/** Not read yet. */
object b0_2 : a0_2()

/** The store was closed with [a]. */
class g_2(@JvmField val a: Throwable) : a0_2()

/** Reading failed with [a]. */
class h_2(@JvmField val a: Throwable) : a0_2()

/** Observer of the variables under [c], held by [a]. */
class i_2(@JvmField val a: q7.n_2, @JvmField val b: Int, @JvmField val c: String)

/** A file-backed store. */
abstract class z_2 {
    abstract val e: State

    /** The store's file. */
    abstract fun a(): File

    interface State {
        fun h(expected: Any?, update: Any)
    }

    companion object {
        /** Guards [h]. */
        @JvmField
        val i = Any()

        /** Paths of the files that open stores use. */
        @JvmField
        val h: MutableSet<String> = LinkedHashSet()
    }
}
