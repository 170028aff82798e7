// Stand-in declarations for an SDK's internal types (transitions), not served by any registry: only the members
// that app/listeners uses. The SDK's own logic is not available: cancelFor throws.
package app.transition

import android.view.View

object TransitionHelper {
    fun cancelFor(view: View): Unit = throw UnsupportedOperationException()
}

abstract class TransitionTask {
    abstract fun onFinished()
}
