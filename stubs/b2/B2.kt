// Stand-in declaration for an SDK-internal type (name as R8 left it) used by the merged SDK role in
// d1/q_2.kt: the error thrown when a `when` meets an unexpected state.
package b2

class c_2 : RuntimeException()
