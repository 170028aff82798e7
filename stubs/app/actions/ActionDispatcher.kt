// Stand-in declarations for an SDK's internal types (DivKit popup-menu actions), not served by any registry:
// only the members that ClickHandler uses. The SDK's own logic is not available: its members throw.
package app.actions

import android.view.MenuItem
import app.model.MenuItemModel
import app.render.RootView
import expressions.ExpressionResolver

interface ActionDispatcher

class PopupItemClickHandler(
    rootView: RootView,
    item: MenuItemModel,
    resolver: ExpressionResolver,
    dispatcher: ActionDispatcher,
    index: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean = throw UnsupportedOperationException()
}
