// Stand-in declaration for an SDK's internal type (a file-backed store), not served by any registry: only the
// members that LambdaDispatcher uses: the store's file, and the paths of the stores active in the process.
package datastore

import java.io.File

abstract class FileHolder {
    abstract val pathProvider: () -> File

    companion object {
        val lock = Any()
        val paths: MutableSet<String> = LinkedHashSet()
    }
}
