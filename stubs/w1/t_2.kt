// Stand-in declaration for a Room-internal type (name as R8 left it), not public in the served library: only the
// member ArgumentsProvider uses.
package w1

abstract class t_2 {
    abstract fun a(): Any?
}
