// Stand-in declaration for an SDK's internal type, not served by any registry: only the member LambdaDispatcher uses.
package decoding

abstract class DecoderWrapper {
    abstract val source: Any?
}
