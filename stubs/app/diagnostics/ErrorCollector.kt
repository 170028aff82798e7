// Stand-in declaration for an SDK's internal type (an error collector), not served by any registry: only the
// members that MultiCallback uses.
package app.diagnostics

abstract class ErrorCollector {
    abstract val errors: MutableList<Exception>
    abstract val owner: Owner

    interface Owner {
        fun logger(): Logger
    }

    interface Logger {
        fun report(exception: Exception)
    }
}
