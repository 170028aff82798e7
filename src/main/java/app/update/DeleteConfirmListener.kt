package app.update

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.draderel.secretnotes.fragments.update.UpdateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.draderel.secretnotes.utils.AppUtils

/** The "Yes" of the delete dialog: deletes the note being edited and leaves the screen. */
class DeleteConfirmListener(private val fragment: UpdateFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.noteViewModel
        val note = fragment.navArgs().args
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.deleteNote(note)
        }
        AppUtils.findNavController(fragment).navigateUp()
    }
}
