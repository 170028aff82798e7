// Stand-in declaration for an AppLovin SDK-internal type (name as R8 left it; the SDK is not served by any
// registry): MultiCallback only casts to it.
package com.applovin.impl

abstract class y4_2
