// Stand-in declaration for an SDK-internal type (name as R8 left it) used by the merged SDK role in
// d1/q_2.kt: a producer whose channel [e] takes each value. Only the members used.
package xa

abstract class q_2 {
    abstract val e: Channel

    interface Channel {
        fun d(value: Any?)
    }
}
