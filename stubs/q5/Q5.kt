// Stand-in declaration for an SDK-internal type (name as R8 left it: content that writes itself)
// implemented by app/ui/MultiTypeHolder.kt.
package q5

import java.io.IOException
import java.io.OutputStream

interface z_2 {
    @Throws(IOException::class)
    fun c(out: OutputStream)
}
