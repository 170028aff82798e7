// Stand-in declaration for an AppLovin SDK-internal type (name as R8 left it; the SDK is not served by any
// registry): only the member MultiCallback uses. The SDK's own logic is not available: it throws.
package com.applovin.impl.sdk

abstract class d_2 {
    companion object {
        fun b(target: d_2, event: com.applovin.impl.sdk.c_2.a_2?): Unit = throw UnsupportedOperationException()
    }
}
