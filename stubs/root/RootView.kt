// Stand-in declaration for an SDK's internal type (DivKit root view), not served by any registry: only the member
// ScrollTargets uses.
package root

import android.view.View
import host.ViewHost

abstract class RootView : ViewHost {
    abstract val view: View
}
