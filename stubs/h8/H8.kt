// Stand-in declaration for an SDK-internal type (name as R8 left it) used by
// app/util2/MultiTaskHelper.kt. Only the member used.
package h8

class a_2 {
    companion object {
        /** Set by the SDK. */
        lateinit var a: Any
    }
}
