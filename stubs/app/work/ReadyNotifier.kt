// Stand-in declaration for an SDK's internal type, not served by any registry: only the member MultiCallback uses.
package app.work

abstract class ReadyNotifier {
    abstract fun notifyReady()
}
