// Stand-in declaration for an SDK-internal type (name as R8 left it) used by d1/m_2.kt.
package d

class g_2(@JvmField val a: s1.f_2, @JvmField val b: Int, @JvmField val c: q1.m_2)
