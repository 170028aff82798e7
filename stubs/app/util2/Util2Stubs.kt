// Stand-in declarations for SDK-internal types (content-info and window-insets compat types, under
// readable or R8 names) used by the merged SDK roles in app/misc/MultiHolder.kt and app/ui/MultiTypeHolder.kt.
// Only the members used.
package app.util2

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** Builds a [ContentInfoCompat]. */
interface ContentBuilderCompat {
    fun build(): ContentInfoCompat

    fun setSource(source: Int)

    fun setActionHint(hint: Int)

    fun setLinkUri(uri: Uri?)

    fun setFlagsHint(hint: Int)

    fun setExtras(extras: Bundle?)
}

/** Content passed between apps, backed by [provider]. */
class ContentInfoCompat(@JvmField val provider: ContentInfoProvider)

interface ContentInfoProvider {
    fun getContentInfo(): ContentInfo

    fun getClip2(): ClipData?

    fun getFlags2(): Int

    fun getSource2(): Int
}

/** Window insets. */
abstract class l1_2 {
    /** The bottom system window inset. */
    abstract fun a(): Int
}
