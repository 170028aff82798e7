// Stand-in declaration for an SDK-internal type (name as R8 left it: a predicate) implemented by
// app/ui/MultiTypeHolder.kt.
package c9

interface e_2 {
    fun s(value: Any): Boolean
}
