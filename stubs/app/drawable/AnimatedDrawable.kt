// Stand-in declaration for an SDK's internal type (an animated vector drawable), not served by any registry: only
// the members that AnimatorEndHandler uses (setTint/setTintList are Drawable's own).
package app.drawable

import android.graphics.drawable.Drawable

abstract class AnimatedDrawable : Drawable() {
    abstract val entries: Collection<*>
}
