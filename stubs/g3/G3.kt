// Stand-in declaration for an SDK-internal type (name as R8 left it) used by app/ui/MultiTypeHolder.kt.
package g3

import java.util.concurrent.Executor

class f_2 {
    companion object {
        /** The SDK's default executor; set by the SDK. */
        lateinit var b: Executor
    }
}
