// Stand-in declaration for a renamed runtime-internal type (name as R8 left it: a reference holder
// with one mutable element) used by the merged SDK role in d1/q_2.kt. Compiled with
// -Xallow-kotlin-package.
package kotlin.jvm.internal

class t_2 {
    @JvmField
    var b: Any? = null
}
