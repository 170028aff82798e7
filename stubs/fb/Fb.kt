// Stand-in declaration for an SDK-internal type (name as R8 left it: a polymorphic serializer) used by
// d1/m_2.kt. Only the members used.
package fb

abstract class d_2 {
    /** The base class. */
    abstract val a: BaseClass

    interface BaseClass {
        /** Its name. */
        fun g(): String
    }
}
