/*
 * Handles clicks for the list screen in one of two modes picked by kind. With 0, it navigates to
 * the add-note screen. With any other value, it hides the add button and, unless the layout is
 * multi-pane, the bottom bar.
 */
package app.notelist

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.list.ListFragment
import com.draderel.secretnotes.utils.AppUtils

class ListClickListener(
    private val fragment: ListFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val action = ActionOnlyNavDirections(R.id.action_listFragment_to_addFragment)

                fragment.findNavController().navigate(action)
            }
            else -> {
                // The !! throws when the fragment's binding is null.
                val binding = fragment.binding!!

                binding.addButton.visibility = View.GONE

                if (!AppUtils.isMultiPane(fragment.requireContext())) {
                    fragment.binding!!.bottomBar.visibility = View.GONE
                }
            }
        }
    }
}
