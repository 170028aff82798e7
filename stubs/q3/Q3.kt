// Stand-in declaration for an SDK-internal type (name as R8 left it: a view's initial padding) used by
// app/ui/MultiTypeHolder.kt.
package q3

abstract class c_2 {
    /** Start. */
    abstract val a: Int
    /** End. */
    abstract val b: Int
    /** Bottom. */
    abstract val c: Int
}
