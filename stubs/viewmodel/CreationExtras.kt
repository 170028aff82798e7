// Stand-in declaration for a lifecycle-internal type (view-model creation extras, absent from the served
// lifecycle 2.4.0): only the member LambdaDispatcher uses.
package viewmodel

open class CreationExtras {
    companion object {
        val EMPTY = CreationExtras()
    }
}
