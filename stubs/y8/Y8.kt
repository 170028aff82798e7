// Stand-in declarations for SDK-internal types (names as R8 left them: tabs, their listener and their
// binder) used by app/util2/MultiTaskHelper.kt. Only the members used.
package y8

import m9.g2

abstract class e_2 {
    abstract val a: Tabs

    interface Tabs {
        /** The pager the tabs move. */
        val c: h2.h_2

        val i: Binder
    }

    interface Binder {
        val a: BindingContext
        val b: ActionHandler
    }

    interface BindingContext {
        val a: DivView?

        /** Expression resolver. */
        val b: Any?
    }

    interface DivView {
        fun getActionHandler(): Any?
    }

    interface ActionHandler {
        fun a(divView: DivView?, resolver: Any?, action: g2, reason: String, handler: Any?)
    }
}

/** Tab selection listener. */
interface j {
    fun f(event: n_2)

    fun b(event: n_2)
}

/** A tab; [b] is its position. */
abstract class n_2 {
    abstract val b: Int
}

abstract class y_2 {
    abstract val J: Any?
    abstract val K: List<*>?
}
