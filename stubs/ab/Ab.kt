// Stand-in declaration for an SDK-internal type (name as R8 left it) used by the merged SDK role in
// app/ui/MultiTypeHolder.kt: a Runnable that hands a result to a callback.
package ab

/** Hands [c] to [a]; the callback's work is not part of this stand-in. */
class i_2(@JvmField val a: l0.f_2, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: Int) : Runnable {
    override fun run() {}
}
