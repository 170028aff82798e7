// Stand-in declarations for SDK-internal types (names as R8 left them: an image loader, its callback
// and load reference) used by the merged SDK roles in app/ui/MultiTypeHolder.kt. Only the members used.
package x6

interface b_2

interface c_2 {
    fun loadImage(imageUrl: String, callback: b_2): d_2

    fun loadImageBytes(imageUrl: String, callback: b_2): d_2
}

interface d_2
