// Stand-in declarations for an SDK's internal types, not served by any registry: only the members LambdaDispatcher uses.
package tasks

interface Action {
    fun invoke()
}

interface Job {
    fun cancel()
}
