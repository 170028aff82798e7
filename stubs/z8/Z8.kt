// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt.
package z8

interface d_2
