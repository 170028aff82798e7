// Stand-in declarations for SDK-internal types (names as R8 left them: a coroutine flow, its
// collector, a value holder and a state flow) used by the merged SDK roles in
// app/util2/MultiTaskHelper.kt and d1/q_2.kt. Only the members used.
package ya

interface f_2 {
    suspend fun e(collector: g_2)
}

interface g_2 {
    suspend fun emit(value: Any?)
}

interface v_2 {
    fun getValue(): Any?
}

interface x_2 : v_2, f_2
