// Stand-in declarations for an SDK's internal types (DivKit gallery and pager views), not served by any registry:
// only the members that app/scroll uses.
package views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import expressions.Expression

abstract class GalleryView(context: Context) : RecyclerView(context) {
    abstract val div: Div?

    interface Div {
        val scrollMode: Expression
    }
}

abstract class PagerLayout(context: Context) : View(context)

abstract class PagerView(context: Context) : View(context)
