// Stand-in declaration for an SDK's internal type (DivKit template storage), not served by any registry: only the
// members that LambdaDispatcher uses.
package templates

abstract class DigestHolder {
    abstract val env: Env

    interface Env {
        fun report(exception: Exception)
    }
}
