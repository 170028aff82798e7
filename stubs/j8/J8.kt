// Stand-in declaration for an SDK-internal type (name as R8 left it: a bitmap drawable) used by
// d1/m_2.kt. Only the members used.
package j8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

abstract class m_2 : Drawable() {
    /** The bitmap. */
    abstract var d: Bitmap?
    abstract var e: Any?
    /** Bitmap changed. */
    abstract var h: Boolean
}
