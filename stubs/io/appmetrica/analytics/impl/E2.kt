// Stand-in declarations for AppMetrica SDK-internal types (the SDK is not served by any registry): only the
// members that MultiCallback uses. The SDK's own logic is not available: they throw.
package io.appmetrica.analytics.impl

import android.app.usage.UsageStatsManager

abstract class E2 {
    companion object {
        fun b(source: g2, manager: UsageStatsManager): Any = throw UnsupportedOperationException()
    }
}

abstract class T5 {
    companion object {
        fun a(target: T5): Unit = throw UnsupportedOperationException()
    }
}

abstract class g2
