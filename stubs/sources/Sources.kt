// Stand-in declaration for an SDK-internal type (readable name: a stored value source) implemented by
// app/misc/MultiHolder.kt.
package sources

interface ClipSource {
    fun isValueValid(input: Any): Boolean

    fun getValue(): Any?
}
