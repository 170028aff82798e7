// Stand-in declaration for an SDK's internal type (a polymorphic serializer), not served by any registry: only
// the member LambdaDispatcher uses.
package serialization

import kotlin.reflect.KClass

abstract class PolyBuilder {
    abstract val baseClass: KClass<*>
}
