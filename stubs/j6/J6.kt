// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt.
package j6

abstract class a_2 {
    abstract val a: Any?
}
