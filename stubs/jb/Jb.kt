// Stand-in declarations for SDK-internal types (names as R8 left them: serial descriptors and a triple
// serializer) used by d1/m_2.kt. Only the members used.
package jb

import hb.g_2

abstract class f1_2 {
    /** Element names. */
    abstract val e: Array<String>

    /** The descriptor of element [index]. */
    abstract fun i(index: Int): g_2
}

class r1_2 {
    companion object {
        /** The String descriptor; set by the SDK. */
        lateinit var b: g_2
    }
}

abstract class s1_2 {
    abstract val a: Serializer
    abstract val b: Serializer
    abstract val c: Serializer

    interface Serializer {
        val descriptor: g_2
    }
}
