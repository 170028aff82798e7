// Stand-in declaration for an SDK-internal type (name as R8 left it: a variable) used by d1/m_2.kt.
package z7

abstract class q_2 {
    /** The name. */
    abstract fun a(): String
}
