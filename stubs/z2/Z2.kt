// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt
// and d1/m_2.kt.
package z2

abstract class z1_2 {
    abstract fun o0(): Any
}
