// Stand-in declarations for SDK-internal types (names as R8 left them) that the merged SDK roles in
// app/random/RandomProvider.kt and app/ui/MultiTypeHolder.kt use. Only the members used.
package com.google.android.gms.common.api.internal

import java.util.Random
import l0.f_2

/** A per-thread holder: each thread gets its own java.util.Random on first get(). */
class g0_2(@JvmField val a: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = Random()
}

/** Runnable that reports failure code [b] to [a]; the callback's work is not part of this stand-in. */
class q_2(@JvmField val a: f_2, @JvmField val b: Int, @JvmField val c: Int) : Runnable {
    override fun run() {}
}
