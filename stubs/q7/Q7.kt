// Stand-in declarations for SDK-internal types (names as R8 left them: a layout SDK's error counter -
// its presenter, model, details view and binder) used by d1/m_2.kt. Only the members used.
package q7

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.Closeable

/** The details view: [e] shows the text, [d] holds the variables model. */
open class b_2(
    context: Context,
    @JvmField val a: b7.j,
    @JvmField val b: f_2,
    @JvmField val c: f_2
) : FrameLayout(context) {
    @JvmField
    var d: Any? = null
    @JvmField
    var e: View? = null
}

/** Callback [b] of [a]. */
class f_2(@JvmField val a: g_2, @JvmField val b: Int)

/** The presenter. */
abstract class g_2 {
    /** The root view. */
    abstract val b: ViewGroup
    abstract val c: Binder
    /** Whether the counter shows with no text. */
    abstract val d: Boolean
    /** The counter badge. */
    abstract var e: ViewGroup?
    /** The details view. */
    abstract var f: b_2?
    /** The last model. */
    abstract var g: h_2?

    interface Binder {
        val b: DivView
    }

    interface DivView {
        val runtimeStore: RuntimeStore?
    }

    interface RuntimeStore {
        val g: Resolvers
        val h: p6.c_2?
    }

    interface Resolvers {
        val b: Map<*, *>
    }
}

/** The model: expanded [a], error count [b], warning count [c], error text [d], details [e]. */
abstract class h_2 {
    abstract val a: Boolean
    abstract val b: Int
    abstract val c: Int
    abstract val d: String
    abstract val e: String

    /** The counter text. */
    abstract fun b(): String
}

abstract class i_2 {
    abstract val d: Binder

    interface Binder {
        val a: Models
        /** The current subscription. */
        var g: Closeable?
        /** The observer. */
        val h: (Any?, Any?) -> Any?
    }

    interface Models {
        fun a(first: Any?, second: Any?): Model
    }

    interface Model {
        /** Observers. */
        val a: MutableList<Any?>
        val d: Any?
        val e: Any?

        fun c()
    }
}

/** The variables model. */
abstract class n_2 {
    /** Variables by (path, name). */
    abstract val b: MutableMap<Pair<String, String>, z7.q_2>
    /** Controllers by path. */
    abstract var d: Map<*, *>

    abstract fun a()
}
