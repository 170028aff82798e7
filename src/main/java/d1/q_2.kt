/*
 * Acts as a flow collector whose emit chooses its handling from b. Case 0 unwraps states and
 * forwards a_2's data downstream to c, case 1 stores the value in an ObjectRef, and any other b
 * hands the value to c's e.
 */
package d1

import kotlinx.coroutines.flow.FlowCollector

class q_2(@JvmField val b: Int, @JvmField val c: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                // h_2 and g_2 rethrow the throwable they carry, and b0_2 or any unknown state also
                // throws.
                when (val state = value as a0_2) {
                    is h_2 -> throw state.a
                    is g_2 -> throw state.a
                    is a_2 -> {
                        val downstream = c as FlowCollector<Any?>
                        val data = state.a
                        downstream.emit(data)
                    }
                    is b0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw b2.c_2()
                }
            }

            1 -> {
                val result = c as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                result.element = value
                // The value is stored before the throw, so the ObjectRef holds it when za.a_2,
                // carrying this collector, leaves emit.
                throw za.a_2(this)
            }

            else -> {
                (c as xa.q_2).e.d(value)
            }
        }
    }
}
