// Stand-in declaration for an SDK-internal type (name as R8 left it) implemented by
// app/ui/MultiTypeHolder.kt. Only the members that class overrides.
package l8

interface g_2 {
    fun d(): Any?

    fun e(): z8.d_2

    fun g(): b9.b_2
}
