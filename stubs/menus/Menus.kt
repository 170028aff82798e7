// Stand-in declarations for SDK-internal types (readable names: a menu framework's menus, sub-menus,
// open requests and callbacks) used by app/misc/MultiHolder.kt. Only the members used.
package menus

import android.os.Handler
import android.view.MenuItem

/** Opens the following menus after a hover delay. */
abstract class MenuDelayedOpener {
    abstract val handler: Handler
    abstract val openEntries: List<*>
}

/** A sub-menu: [item] opens it; [parentMenu] holds it. */
abstract class MenuItemHolder : MenuModel() {
    abstract val item: Any?
    abstract val parentMenu: ParentMenu

    interface ParentMenu {
        fun getRootMenu(): MenuModel
    }
}

interface MenuListener {
    fun dispatchItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuDismissed(menu: MenuModel?)
}

abstract class MenuModel {
    abstract fun close(closeAllMenus: Boolean)
}

abstract class MenuOpenEntry {
    abstract val menu: MenuModel
}

abstract class MenuOpenRequest

interface MenuPresenterCallback {
    fun isMenuCurrent(menu: MenuModel): Boolean

    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean)
}
