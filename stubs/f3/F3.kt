// Stand-in declaration for an SDK-internal type (name as R8 left it: a loader) used by the merged SDK
// role in app/ui/MultiTypeHolder.kt. Only the members used.
package f3

abstract class d_2 {
    /** Listener. */
    abstract val a: Any?
    /** Started. */
    abstract val b: Boolean
    /** Abandoned. */
    abstract val c: Boolean
    /** Reset. */
    abstract val d: Boolean
    /** Content changed. */
    abstract val e: Boolean
    /** Task. */
    abstract val g: Any?
    /** Cancelling task. */
    abstract val h: Any?
}
