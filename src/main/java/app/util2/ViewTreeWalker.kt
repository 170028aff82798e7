package app.util2

import android.view.View
import android.view.ViewGroup

// Sequence block that yields the view, then, for a ViewGroup, everything from the iterator built over it.
fun viewTreeWalker(view: View): suspend SequenceScope<View>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        // Nothing below the group is visited until the sequence is read that far.
        yieldAll(sa.q_2(hb.i_2(2, view)))
    }
}
