// Stand-in declarations for an SDK's internal types (serial descriptors as R8 left them), not served by any
// registry: only the members that LambdaDispatcher uses.
package descriptors

import kotlin.reflect.KClass

interface SerialDescriptor

abstract class SerialDescriptorImpl : SerialDescriptor {
    abstract val elements: Array<SerialDescriptor>
}

class ContextDescriptor(original: SerialDescriptor, kClass: KClass<*>) : SerialDescriptor

sealed class PolymorphicKind {
    object OPEN : PolymorphicKind()
}

sealed class UnitKind {
    object OBJECT : UnitKind()
}
