/*
 * Supplies a ViewModelProvider.Factory on demand: it uses the resolved store owner's default
 * factory when that owner provides one, and otherwise falls back to the fragment's own default
 * factory.
 */
package app.notelist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.draderel.secretnotes.fragments.list.ListFragment

class DefaultFactoryLambda(private val fragment: ListFragment, private val storeLazy: Lazy<ViewModelStoreOwner>, private val kind: Int) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here creates the store owner on the first call.
        val resolvedStore: ViewModelStoreOwner? = storeLazy.value
        return (resolvedStore as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
