// Stand-in declaration for an SDK-internal type (name as R8 left it: a one-argument function) used by
// app/ui/MultiTypeHolder.kt.
package ka

interface l_2 {
    fun invoke(value: Any): Any?
}
