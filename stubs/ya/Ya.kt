// Stand-in declarations for SDK-internal types (names as R8 left them: a value holder and a state flow)
// used by the merged SDK role in app/util2/MultiTaskHelper.kt. Only the members used.
package ya

import kotlinx.coroutines.flow.Flow

interface v_2 {
    fun getValue(): Any?
}

interface x_2 : v_2, Flow<Any?>
