// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt.
package q6

abstract class e_2 {
    abstract val a: p6.c_2
    abstract val b: Any?
}
