// Stand-in declaration for an SDK's internal type (a vector drawable entry), not served by any registry: only the
// members that AnimatorEndHandler uses.
package app.vector

import android.content.res.ColorStateList

abstract class VectorEntry {
    abstract val state: State

    abstract class State {
        abstract val tint: ColorStateList?
        abstract val stateSet: IntArray
    }
}
