// Stand-in declaration for an SDK-internal type (name as R8 left it: a back stack entry) used by
// d1/m_2.kt.
package q1

abstract class m_2
