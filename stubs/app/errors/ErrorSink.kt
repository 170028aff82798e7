// Stand-in declaration for an SDK's internal type, not served by any registry: only the member MultiCallback uses.
package app.errors

interface ErrorSink {
    fun onError(exception: Exception)
}
