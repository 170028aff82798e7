// Stand-in declarations for SDK-internal types (names as R8 left them: app set ID clients) used by the
// merged SDK roles in app/ui/MultiTypeHolder.kt. No app set ID exists here: each request fails.
package s3

import android.content.Context
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class e_2(context: Context) : AppSetIdClient {
    override fun getAppSetIdInfo(): Task<AppSetIdInfo> = g_2.unavailable()

    companion object {
        /** The shared client. */
        @JvmField
        var f: e_2? = null
    }
}

class g_2(@JvmField val context: Context, @JvmField val executor: Executor) {
    fun getAppSetIdInfo(): Task<AppSetIdInfo> = unavailable()

    companion object {
        internal fun unavailable(): Task<AppSetIdInfo> =
            Tasks.forException(Exception("App set ID is not available"))
    }
}
