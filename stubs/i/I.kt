// Stand-in declaration for an SDK-internal type (name as R8 left it) used by the merged SDK role in
// d1/m_2.kt: builds a serial descriptor. Only the member used.
package i

import hb.g_2

class a_2 {
    companion object {
        @JvmStatic
        fun f(serialName: String, kind: Any, typeParameters: Array<g_2>): g_2 = object : g_2 {
            override fun a(): String = serialName
        }
    }
}
