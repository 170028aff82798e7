// Stand-in declaration for an SDK-internal type (name as R8 left it: a buffered output stream) used by
// app/ui/MultiTypeHolder.kt.
package l5

import java.io.BufferedOutputStream
import java.io.OutputStream

class g_2(out: OutputStream) : BufferedOutputStream(out)
