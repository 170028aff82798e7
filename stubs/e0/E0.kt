// Stand-in declaration for an SDK-internal type (name as R8 left it: an outlined string concatenation)
// used by d1/m_2.kt.
package e0

class h_2 {
    companion object {
        @JvmStatic
        fun u(first: String, second: String, third: String): String = first + second + third
    }
}
