// Stand-in declarations for SDK-internal types (names as R8 left them: a media player's factories and
// their handler) used by the merged SDK roles in app/ui/MultiTypeHolder.kt and
// app/util2/MultiTaskHelper.kt. Only the members used.
package w3

import android.os.Handler
import app.util2.MultiTaskHelper

class a0_2 {
    companion object {
        /** Null check of a required value. */
        @JvmStatic
        fun c(value: Any?) {
            if (value == null) throw NullPointerException()
        }
    }
}

abstract class c_2 {
    abstract val a: Any
}

class d_2(@JvmField val a: c_2)

/** A supplier. */
interface m0_2 {
    fun a(): Any?
}

class m_2(@JvmField val a: MultiTaskHelper, @JvmField val b: Any)

/** A supplier. */
interface n0_2 {
    fun a(): Any?
}

interface o0_2

class q_2(@JvmField val a: r_2, @JvmField val b: Handler, @JvmField val c: Any)

abstract class r_2

class z_2 {
    companion object {
        /** The handler the SDK runs its callbacks on; set by the SDK. */
        lateinit var a: Handler

        /** The SDK's dispatcher; set by the SDK. */
        lateinit var b: Any
    }
}
