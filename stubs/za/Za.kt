// Stand-in declarations for SDK-internal types (names as R8 left them) used by the merged SDK roles in
// app/util2/MultiTaskHelper.kt and d1/q_2.kt. Only the members used.
package za

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Thrown to stop a flow early; [a] is the collector that stopped it. */
class a_2(@JvmField val a: Any) : RuntimeException()

/** A collector bound to [context] that passes each value on to [collector]. */
class q_2(@JvmField val collector: FlowCollector<Any?>, @JvmField val context: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun releaseIntercepted() {}
}
