// Stand-in declaration for an SDK-internal type (name as R8 left it: a profile installer's diagnostics
// callback) implemented by app/util2/MultiTaskHelper.kt.
package u1

import java.io.Serializable

interface c_2 {
    fun c(resultCode: Int, data: Serializable?)

    fun d()
}
