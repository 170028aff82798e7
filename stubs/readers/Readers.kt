// Stand-in declaration for an SDK-internal type (readable name: a text reader over a file) used by
// app/misc/MultiHolder.kt.
package readers

import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class TextReader(input: FileInputStream, charset: Charset) : InputStreamReader(input, charset)
