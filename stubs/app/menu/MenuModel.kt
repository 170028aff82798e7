// Stand-in declarations for an SDK's internal types (AppCompat menu and menu popups), not served by any registry:
// only the members that app/listeners uses.
package app.menu

import android.view.MenuItem
import android.view.ViewTreeObserver

abstract class MenuModel {
    abstract val items: Collection<*>
    abstract fun addItem(group: Int, id: Int, categoryOrder: Int, title: CharSequence): Item

    abstract class Item {
        abstract var clickListener: MenuItem.OnMenuItemClickListener?
    }
}

abstract class NestedMenuPopup {
    abstract var treeObserver: ViewTreeObserver
    abstract val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
}

abstract class SimpleMenuPopup {
    abstract var treeObserver: ViewTreeObserver
    abstract val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
}
