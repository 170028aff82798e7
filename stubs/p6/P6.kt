// Stand-in declarations for SDK-internal types (names as R8 left them: a variable controller and a
// variable holder) used by d1/m_2.kt. Only the members used.
package p6

abstract class b_2 {
    /** Names by variable. */
    abstract val g: Map<String, Any?>
    abstract val f: MutableSet<String>
    /** Observers by name. */
    abstract val h: Map<String, Any?>
}

abstract class c_2 {
    abstract val b: Controller
    abstract val c: Releaser?
    /** Released. */
    abstract var f: Boolean

    interface Controller {
        fun d()
    }

    interface Releaser {
        fun a()
    }
}
