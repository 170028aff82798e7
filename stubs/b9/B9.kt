// Stand-in declarations for SDK-internal types (names as R8 left them) used by the merged SDK role in
// app/ui/MultiTypeHolder.kt.
package b9

abstract class a_2 : b_2()

abstract class b_2
