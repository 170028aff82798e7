// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt.
package l6

abstract class f_2 {
    companion object {
        /** Clears the focus of [input]; the SDK's focus handling is not part of this stand-in. */
        @JvmStatic
        fun g(input: o7.r_2) {}
    }
}
