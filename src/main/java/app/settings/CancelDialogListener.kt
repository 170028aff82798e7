package app.settings

import android.content.DialogInterface

/**
 * Closes the dialog without changing anything.
 */
class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
