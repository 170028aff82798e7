// Stand-in declarations for SDK-internal types (names as R8 left them: a loader manager's loader info
// and view model) used by the merged SDK role in app/ui/MultiTypeHolder.kt. Only the members used.
package o1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A loader's info; [n] its callbacks, if any. */
abstract class a_2(@JvmField val n: Callbacks?) {
    /** Observers. */
    abstract val c: Int
    /** Data. */
    abstract val e: Any?
    /** The loader. */
    abstract val l: f3.d_2

    interface Callbacks {
        /** Data delivered. */
        val b: Boolean
    }
}

/** The loaders' view model. */
abstract class c_2 : ViewModel() {
    abstract val b: Loaders

    /** The loaders by id. */
    interface Loaders {
        fun e(): Int

        fun f(index: Int): Any

        fun c(index: Int): Int
    }

    companion object {
        /** Creates the view model; set by the SDK. */
        lateinit var d: ViewModelProvider.Factory
    }
}
