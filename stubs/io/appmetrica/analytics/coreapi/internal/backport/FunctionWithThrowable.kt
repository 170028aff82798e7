// Stand-in declaration for an AppMetrica SDK-internal type (the SDK is not served by any registry): only the
// member that MultiCallback implements.
package io.appmetrica.analytics.coreapi.internal.backport

interface FunctionWithThrowable<I, O> {
    fun apply(input: I): O
}
