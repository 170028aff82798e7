// Stand-in declaration for a lifecycle-internal type (as R8 left it): a ViewModelProvider that also takes creation
// extras, which the served lifecycle 2.4.0 does not have; get hands on to the public ViewModelProvider.get.
package providers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodel.CreationExtras

class StoreProvider(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    extras: CreationExtras
) {
    fun <T : ViewModel> get(key: String, modelClass: KClass<T>): T = ViewModelProvider(store, factory).get(key, modelClass.java)
}
