// Stand-in declarations for AppLovin SDK-internal types (names as R8 left them; the SDK is not served by any
// registry): only the member MultiCallback uses. The SDK's own logic is not available: it throws.
package com.applovin.impl.sdk.ad

import com.applovin.impl.y4_2

abstract class b_2 {
    companion object {
        fun a(ad: e_2, source: y4_2): Any = throw UnsupportedOperationException()
    }
}

abstract class e_2
