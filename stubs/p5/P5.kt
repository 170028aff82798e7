// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt.
package p5

class a_2 {
    companion object {
        /** The default encoding; set by the SDK. */
        lateinit var a: j9.a_2
    }
}
