// Stand-in declarations for SDK-internal types (names as R8 left them) used by the merged SDK role in
// app/ui/MultiTypeHolder.kt.
package j9

/** A content encoding. */
abstract class a_2

abstract class b_2 : z8.d_2
