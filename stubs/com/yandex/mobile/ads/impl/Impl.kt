// Stand-in declarations for internal types of the Yandex Mobile Ads SDK (names as its R8 build left
// them; the SDK is not served here) used by the merged SDK roles in app/ui/MultiTypeHolder.kt and
// app/misc/MultiHolder.kt. Only the members used.
package com.yandex.mobile.ads.impl

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import java.util.concurrent.ThreadFactory

/** The image loader the app provides to the SDK. */
abstract class n10 : x6.c_2 {
    abstract fun hasSvgSupport(): Boolean
}

/** The SDK's thread factory. */
abstract class op2 : ThreadFactory

/** ContentInfo.Builder calls (API 31). */
class xq2 {
    companion object {
        @JvmStatic
        fun g(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

        @JvmStatic
        fun o(builder: ContentInfo.Builder, source: Int) {
            builder.setSource(source)
        }

        @JvmStatic
        fun p(builder: ContentInfo.Builder, linkUri: Uri?) {
            builder.setLinkUri(linkUri)
        }

        @JvmStatic
        fun q(builder: ContentInfo.Builder, extras: Bundle?) {
            builder.setExtras(extras)
        }
    }
}
