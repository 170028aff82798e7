// Stand-in declaration for an SDK-internal type (name as R8 left it: a font request's result) used by
// app/ui/MultiTypeHolder.kt.
package r0

abstract class f_2 {
    /** The result. */
    abstract val a: Any?
    /** Status: 0 on success. */
    abstract val b: Int
}
