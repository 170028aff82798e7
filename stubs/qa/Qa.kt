// Stand-in declaration for an SDK-internal type (name as R8 left it: a predicate) used by d1/m_2.kt.
package qa

abstract class d_2 {
    abstract fun a(value: Any?): Boolean
}
