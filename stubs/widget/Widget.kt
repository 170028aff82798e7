// Stand-in declarations for SDK-internal types (readable names) used by app/misc/MultiHolder.kt. Only
// the members used.
package widget

import menus.MenuModel
import menus.MenuOpenRequest
import menus.MenuPresenterCallback

interface MenuHoverListener {
    fun cancelPendingOpen(menu: MenuModel?, request: MenuOpenRequest?)

    fun scheduleOpen(menu: MenuModel, request: MenuOpenRequest?)
}

abstract class MenuPresenterImpl {
    abstract val menu: MenuModel
    abstract val callback: MenuPresenterCallback?
}

interface ScrollProgressListener {
    fun onScrollProgress(id: Int, scrollProgress: Float)
}
