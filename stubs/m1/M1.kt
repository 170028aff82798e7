// Stand-in declaration for an SDK-internal type (name as R8 left it: empty creation extras) used by
// app/ui/MultiTypeHolder.kt.
package m1

class a_2 {
    companion object {
        /** The empty instance. */
        @JvmField
        val b = a_2()
    }
}
