// Stand-in declarations for an SDK's internal types (DivKit binding context and root view), not served by any
// registry: only the members that app/listeners uses.
package app.render

import android.view.View
import android.view.ViewTreeObserver
import divview.Div2Component
import expressions.ExpressionResolver

abstract class RenderContext {
    abstract val rootView: RootView
    abstract val resolver: ExpressionResolver
}

abstract class RootView {
    abstract val div2Component: Div2Component
}

abstract class LayoutWatcher {
    abstract val watchedView: View
    abstract val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    abstract fun release()
}
