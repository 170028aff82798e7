// Stand-in declaration for an SDK-internal type (readable name: charsets) used by
// app/misc/MultiHolder.kt.
package codecs

import java.nio.charset.Charset

object TextCodecs {
    @JvmField
    val utf8: Charset = Charsets.UTF_8
}
