// Stand-in declaration for an SDK-internal type (name as R8 left it: a window-insets listener)
// implemented by app/ui/MultiTypeHolder.kt.
package u0

import app.util2.l1_2
import android.view.View

interface s_2 {
    fun o(host: View, insets: l1_2): l1_2
}
