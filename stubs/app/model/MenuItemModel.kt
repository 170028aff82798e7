// Stand-in declaration for an SDK's internal type (DivKit menu item), not served by any registry: only the member
// that ClickHandler uses.
package app.model

import expressions.Expression

abstract class MenuItemModel {
    abstract val title: Expression
}
