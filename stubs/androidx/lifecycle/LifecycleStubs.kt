// Stand-in declarations for lifecycle internals that the merged SDK roles use and the served lifecycle /
// navigation libraries do not expose: R8-named types used by app/ui/MultiTypeHolder.kt, and the saved-state
// handles of LambdaDispatcher and SavedStateHandlesSaver. The handles view model is fetched through the public
// ViewModelProvider; the navigation host's saved-state lambdas (kind 4: controller state, kind 5: graph id) are
// the library's own logic, not available: saveState throws. Only the members used.
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateHandlesVM : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}

object HandlesHelper {
    fun getHandlesViewModel(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java)
}

class SavedStateLambda(kind: Int, target: Any) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = throw UnsupportedOperationException()
}

class e0_2 {
    companion object {
        /** Marks a LiveData that holds no value yet. */
        @JvmField
        val k_2: Any = Any()
    }
}
