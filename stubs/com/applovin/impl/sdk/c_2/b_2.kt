// Stand-in declarations for AppLovin SDK-internal types (names as R8 left them; the SDK is not served by any
// registry): an event and its listener, only the member MultiCallback uses.
package com.applovin.impl.sdk.c_2

abstract class a_2

interface b_2 {
    fun a(event: a_2?)
}
