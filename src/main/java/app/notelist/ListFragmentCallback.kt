/*
 * Applies LiveData values to the list fragment according to kind. With 0 and any unlisted value,
 * it hands a note list to the adapter. With 1, it also records in the shared view model whether
 * that list is empty. With 2, it shows or hides the empty view from a Boolean.
 */
package app.notelist

import android.view.View
import com.draderel.secretnotes.data.models.NoteData
import com.draderel.secretnotes.fragments.list.ListFragment

class ListFragmentCallback(
    private val fragment: ListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adapter.submitList(value as List<NoteData>)
            1 -> {
                val list = value as List<NoteData>?
                val sharedViewModel = fragment.sharedViewModel
                // A null list throws here, before the adapter sees it.
                sharedViewModel.listEmpty.setValue(list!!.isEmpty())
                fragment.adapter.submitList(list)
            }
            2 -> {
                val empty = value as Boolean
                val binding = fragment.binding!!
                if (empty) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the view but keeps its layout space.
                    binding.emptyView.visibility = View.INVISIBLE
                }
            }
            else -> {
                val adapter = fragment.adapter
                adapter.submitList(value as List<NoteData>)
            }
        }
    }
}
