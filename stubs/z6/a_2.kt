// Stand-in declarations for SDK-internal types (names as R8 left them), not served by any registry: only the
// members ArgumentsProvider uses. The SDK's own logic is not available: c throws.
package z6

abstract class a_2 {
    companion object {
        fun c(source: a_2): Any = throw UnsupportedOperationException()
    }
}

class b_2(value: Any)
