// Stand-in declaration for an SDK-internal type (name as R8 left it: a typeface provider) that
// app/util2/MultiTaskHelper.kt takes in a constructor.
package v6

interface b_2
