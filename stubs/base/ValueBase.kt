// Stand-in declaration for an SDK's internal type (DivKit scroll handler base), not served by any registry: only
// the members that app/scroll uses.
package base

import android.util.DisplayMetrics
import model.SizeUnit

abstract class ValueBase(kind: Int) {
    abstract fun smoothScrollToPosition(index: Int)
    abstract fun scrollToPosition(index: Int)
    abstract fun getScrollRange(): Int
    abstract fun getItemCount(): Int
    abstract fun getScrollOffset(): Int
    abstract fun getViewSize(): Int
    abstract fun getDisplayMetrics(): DisplayMetrics
    abstract fun scrollBySize(amount: Int, sizeUnit: SizeUnit, animated: Boolean)
    abstract fun scrollByViewSize(animated: Boolean)
}
