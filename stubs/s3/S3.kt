// Stand-in declarations for SDK-internal types (names as R8 left them; R8 merged an app set ID client
// and a view model provider into e_2) used by the merged SDK roles in app/ui/MultiTypeHolder.kt.
// No app set ID exists here: each request fails.
package s3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import kotlin.reflect.KClass

class e_2 : AppSetIdClient {
    private var provider: ViewModelProvider? = null

    constructor(context: Context)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: m1.a_2) {
        provider = ViewModelProvider(store, factory)
    }

    /** The view model stored under [key], created when missing. */
    fun y(key: String, modelClass: KClass<*>): Any {
        @Suppress("UNCHECKED_CAST")
        return provider!!.get(key, modelClass.java as Class<ViewModel>)
    }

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
