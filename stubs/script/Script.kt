// Stand-in declarations for SDK-internal types (readable names: a script host and its result)
// used by app/misc/MultiHolder.kt.
package script

import java.util.ArrayList

interface ScriptHost {
    fun execute(name: String, args: ArrayList<Any?>): ScriptResult

    fun executeAsync(method: String, args: ArrayList<Any?>): ScriptResult
}

abstract class ScriptResult
