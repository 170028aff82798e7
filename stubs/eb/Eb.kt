// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt.
package eb

abstract class h_2 {
    abstract fun b()
}
