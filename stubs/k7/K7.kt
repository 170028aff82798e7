// Stand-in declarations for SDK-internal types (names as R8 left them: a div adapter and a `when`
// mapping) used by the merged SDK roles in app/ui/MultiTypeHolder.kt and d1/m_2.kt. Only the members
// used.
package k7

abstract class r0_2 {
    /** The adapter's items. */
    abstract val j: MutableList<Any?>

    /** Applies [visibility] to the item at [position]. */
    abstract fun e(position: Int, visibility: m9.m90)
}

class t0_2 {
    companion object {
        /** Maps m9.he ordinals to branch numbers; set by the SDK. */
        lateinit var `$SwitchMap$m9$he`: IntArray
    }
}
