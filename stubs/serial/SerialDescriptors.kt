// Stand-in declaration for an SDK's internal type (serial descriptor builder), not served by any registry: only
// the member LambdaDispatcher uses. The SDK's own logic is not available: it throws.
package serial

import descriptors.SerialDescriptor
import view.support.SwitchingCallback

object SerialDescriptors {
    fun buildSerialDescriptor(
        serialName: String,
        kind: Any,
        typeParameters: Array<SerialDescriptor>,
        builder: SwitchingCallback
    ): SerialDescriptor = throw UnsupportedOperationException()
}
