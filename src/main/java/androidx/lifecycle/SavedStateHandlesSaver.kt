/*
 * Acts as a saved-state provider that merges state restored from the registry with the current
 * state of every SavedStateHandle held by the handles view model, which is created lazily from the
 * store owner through LambdaDispatcher case 0. restoreState pulls the registry's bundle in at most
 * once per save cycle, and saveState writes the merged result and opens a new cycle.
 */
package androidx.lifecycle

import android.os.Bundle

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

class SavedStateHandlesSaver(savedStateRegistry: SavedStateRegistry, storeOwner: ViewModelStoreOwner) : SavedStateProvider {
    /**
     * Set by restoreState and cleared by saveState, so the registry is read at most once between
     * saves.
     */
    var restored = false
    /**
     * Holds restored entries that no live handle has replaced yet. It is kept across saves, so
     * they are written out again.
     */
    var restoredBundle: Bundle? = null
    val registry: SavedStateRegistry = savedStateRegistry
    val handlesProvider: Lazy<Any?> = lazy(LambdaDispatcher(0, storeOwner))

    /**
     * Starts from the restored entries, then lets each handle's current state overwrite its key.
     * Handles that return Bundle.EMPTY leave their restored entry as it is.
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        val restoredBundle = this.restoredBundle
        if (restoredBundle != null) {
            bundle.putAll(restoredBundle)
        }
        for (entry in (handlesProvider.value as SavedStateHandlesVM).handles.entries) {
            val key = entry.key
            val saveState = entry.value.savedStateProvider().saveState()
            if (saveState != Bundle.EMPTY) {
                bundle.putBundle(key, saveState)
            }
        }
        restored = false
        return bundle
    }

    fun restoreState() {
        if (!restored) {
            // The registry hands this key's bundle out only once, so later calls get null and add
            // only the previously merged entries.
            val consumeRestoredStateForKey = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val bundle = Bundle()
            val previous = this.restoredBundle
            if (previous != null) {
                bundle.putAll(previous)
            }
            if (consumeRestoredStateForKey != null) {
                bundle.putAll(consumeRestoredStateForKey)
            }
            this.restoredBundle = bundle
            restored = true
            // Makes sure the handles view model exists once state has been restored.
            handlesProvider.value as SavedStateHandlesVM
        }
    }
}
