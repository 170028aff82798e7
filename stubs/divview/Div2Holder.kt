// Stand-in declarations for an SDK's internal types (DivKit root view component), not served by any registry:
// only the members that LambdaDispatcher and AttachStateHandler use.
package divview

import android.view.View
import app.render.RenderContext

abstract class Div2Holder {
    abstract val div2Component: Div2Component
}

interface Div2Component {
    val divVariableController: Any?
    fun viewTracker(): ViewTracker
}

interface ViewTracker {
    fun trackDetach(context: RenderContext, view: View, div: Any)
}
