// Stand-in declaration for an SDK's internal type (DivKit view holding a div), not served by any registry: only
// the members that AttachStateHandler uses.
package app.holders

import app.render.RenderContext

abstract class ContentView {
    abstract val content: Any?
    abstract val renderContext: RenderContext
}
