// Stand-in declaration for an SDK's internal type (DivKit scroll easing), not served by any registry: only the
// members that ScrollDispatcher uses.
package motion

interface Easing {
    fun adjustOffset(offset: Int): Int
    fun nextPosition(steps: Int): Int
    fun previousPosition(steps: Int): Int
}
