// Stand-in declaration for the Yandex Mobile Ads SDK's type (not served by any registry): only the member that
// MultiCallback implements.
package com.yandex.mobile.ads.common

interface InitializationListener {
    fun onInitializationCompleted()
}
