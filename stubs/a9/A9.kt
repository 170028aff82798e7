// Stand-in declarations for SDK-internal types (names as R8 left them: an expression and its
// resolver) used by the merged SDK roles in app/ui/MultiTypeHolder.kt. Only the members used.
package a9

/** An expression; a(resolver) evaluates it. */
abstract class f_2 {
    abstract fun a(resolver: i_2): Any?
}

/** Expression resolver. */
abstract class i_2
