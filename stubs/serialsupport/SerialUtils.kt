// Stand-in declarations for an SDK's internal types (serialization helpers), not served by any registry: only the
// members that LambdaDispatcher uses. The SDK's own logic is not available: create throws.
package serialsupport

import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl

object SerialUtils {
    fun create(descriptor: SerialDescriptorImpl, elements: Array<SerialDescriptor>): Any =
        throw UnsupportedOperationException()
}

abstract class UnitBuilder
