// Stand-in declaration for an SDK-internal type (name as R8 left it) that app/util2/ViewTreeWalker.kt
// uses: a depth-first iterator over a view tree, started from the iterator over a group's children.
package sa

import android.view.View
import android.view.ViewGroup

class q_2(root: Iterator<View>) : Iterator<View> {
    private val stack = ArrayDeque<Iterator<View>>().apply { addLast(root) }

    override fun hasNext(): Boolean {
        while (stack.isNotEmpty() && !stack.last().hasNext()) stack.removeLast()
        return stack.isNotEmpty()
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        val view = stack.last().next()
        // A group's children come right after the group itself.
        if (view is ViewGroup && view.childCount > 0) stack.addLast(hb.i_2(2, view))
        return view
    }
}
