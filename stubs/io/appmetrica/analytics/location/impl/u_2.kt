// Stand-in declaration for an AppMetrica SDK-internal type (name as R8 left it; the SDK is not served by any
// registry): only the member MultiCallback uses. The SDK's own logic is not available: it throws.
package io.appmetrica.analytics.location.impl

import android.location.LocationManager

abstract class u_2 {
    companion object {
        fun a(source: u_2, manager: LocationManager): Any = throw UnsupportedOperationException()
    }
}
