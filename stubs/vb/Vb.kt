// Stand-in declaration for an SDK-internal type (name as R8 left it: the base of a page indicator's
// item shapes) used by app/ui/MultiTypeHolder.kt.
package vb

abstract class l_2
