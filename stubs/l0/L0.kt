// Stand-in declarations for SDK-internal types (names as R8 left them; R8 merged several roles into
// f_2) used by the merged SDK roles in app/ui/MultiTypeHolder.kt. Only the members used.
package l0

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Insets or bounds. */
abstract class c_2

/** Role [b] over [c]; as the app set ID continuation it passes the task on unchanged. */
class f_2(@JvmField val b: Int, @JvmField val c: Any) : Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    override fun then(task: Task<AppSetIdInfo>): Task<AppSetIdInfo> = task
}
