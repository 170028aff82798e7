// Stand-in declaration for an SDK-internal type (name as R8 left it: a pager) used by
// app/util2/MultiTaskHelper.kt. Only the member used.
package h2

abstract class h_2 {
    abstract fun setCurrentItem(item: Int)
}
