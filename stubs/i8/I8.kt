// Stand-in declaration for an SDK-internal type (name as R8 left it: a div item and its resolver) used
// by the merged SDK role in app/ui/MultiTypeHolder.kt. Only the members used.
package i8

abstract class a_2 {
    abstract val a: Item
    abstract val b: a9.i_2

    interface Item {
        fun d(): Div
    }

    interface Div {
        fun getVisibility(): a9.f_2
    }
}
