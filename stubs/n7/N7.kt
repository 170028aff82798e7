// Stand-in declaration for an SDK-internal type (name as R8 left it: a tab item) used by
// app/util2/MultiTaskHelper.kt. Only the members used.
package n7

import m9.g2

abstract class a_2 {
    abstract val a: Item

    interface Item {
        /** The action run when the tab is chosen. */
        val c: g2?
    }
}
