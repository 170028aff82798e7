// Stand-in declarations for navigation-internal types (as R8 left them), not the served library's API: only the
// constructors LambdaDispatcher uses.
package navfragment

import android.content.Context
import androidx.fragment.app.FragmentManager

class DialogNavigator(context: Context, fragmentManager: FragmentManager)

class FragmentNavigator(context: Context, fragmentManager: FragmentManager, containerId: Int)
