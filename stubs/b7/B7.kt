// Stand-in declaration for an SDK-internal type (name as R8 left it: a function reference) used by
// d1/m_2.kt.
package b7

class j(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Class<*>,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: Int,
    @JvmField val g: Int
)
