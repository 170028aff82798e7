// Stand-in declarations for navigation-internal types (as R8 left them), not the served library's API: only the
// members LambdaDispatcher uses. Graph inflation and setting are the library's own logic, not available: they throw.
package navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Holds navigation state as plain fields; nothing here navigates.
 */
class NavController(val context: Context) {
    val navigatorProvider = NavigatorProvider()
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Throws when read; the library's controller holds a lifecycle observer passing host lifecycle
     * events to its back stack entries.
     */
    val observer: LifecycleObserver get() = throw UnsupportedOperationException()
    var viewModel: Any? = null
    val graphStack = ArrayDeque<Any>()
    var navigatorState: Bundle? = null
    var backStack: Array<Parcelable>? = null
    val backStackMap = mutableMapOf<String, ArrayDeque<NavBackStackEntryState>>()
    val backStackIds = mutableMapOf<Int, String>()
    var deepLinkHandled = false
    val currentGraphLazy: Lazy<NavGraphState> = lazy { NavGraphState(context, navigatorProvider) }

    fun setGraph(graph: Any, startArgs: Bundle?): Unit = throw UnsupportedOperationException()

    class NavigatorProvider {
        val navigators = mutableListOf<Any>()

        fun addNavigator(navigator: Any) {
            navigators.add(navigator)
        }
    }
}

class NavGraphState(context: Context, navigatorProvider: NavController.NavigatorProvider) {
    fun inflate(graphId: Int): Any = throw UnsupportedOperationException()
}

abstract class NavBackStackEntryState : Parcelable

class NavViewModel : ViewModel() {
    companion object {
        val FACTORY: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}

class UriPattern(uri: String, action: String?, mimeType: String?)
