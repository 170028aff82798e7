/*
 * Handles clicks on the settings screen, with type choosing the action: 0 opens the change-PIN
 * dialog and 1 opens the view-style picker. Types 2 and 3 navigate to the Google account screen
 * for backup or restore, and 4 opens the ad-free screen. Any other value performs a click on the
 * change-PIN button, which is how the retry action in ChangePinDialogListener, created with type
 * 5, reopens the form. Both dialogs hand their results to ChangePinDialogListener.
 */
package app.settings

import android.content.SharedPreferences
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.preference.PreferenceManager
import app.ui.ViewStyle
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import com.draderel.secretnotes.utils.GoogleActions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draderel.secretnotes.utils.AppUtils

class ChangePinClickListener(val settings: ChangePinSettings, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The fragment creates its inflater once and caches it.
                val inflater = settings.layoutInflater

                // Inflated without a parent because the dialog hosts it; this same view goes to
                // ChangePinDialogListener, which reads the three PIN fields from it when Save is
                // pressed.
                val dialogView = inflater.inflate(R.layout.change_pin_dialog, null)

                val builder = MaterialAlertDialogBuilder(settings.requireContext())
                builder.setTitle(R.string.change_pin)
                builder.setView(dialogView)
                builder.setIcon(R.drawable.ic_lock)
                val saveListener = ChangePinDialogListener(dialogView, settings)
                builder.setPositiveButton(R.string.save, saveListener)
                // Cancel has no listener, so it only closes the dialog.
                builder.setNegativeButton(R.string.cancel, null)
                builder.create().show()
            }

            1 -> {
                val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(settings.requireContext())
                val viewStylePrefKey: String = "view_style"

                val viewStylePrefDefault = prefs.getString(viewStylePrefKey, "LIST")

                // valueOf throws if view_style holds a name that is not a ViewStyle. The ordinal
                // is used as the preselected row, so ViewStyle's declaration order must match both
                // values and container_styles.
                val checkedItem = ViewStyle.valueOf(viewStylePrefDefault ?: "LIST").ordinal
                val values = arrayOf("LIST", "GRID")
                val containers = settings.resources.getStringArray(R.array.container_styles)

                val builder = MaterialAlertDialogBuilder(settings.requireContext())
                builder.setIcon(R.drawable.ic_palette)
                builder.setTitle(R.string.view_style_header)
                // values lets the listener turn the clicked row index back into a style name.
                val styleListener = ChangePinDialogListener(settings, values)
                builder.setSingleChoiceItems(containers as Array<CharSequence>, checkedItem, styleListener)
                val cancelListener = CancelDialogListener()
                builder.setNegativeButton(R.string.cancel, cancelListener)
                builder.create().show()
            }

            // Backup and restore share one destination and differ only in the GoogleActions
            // argument.
            2 -> AppUtils.findNavController(settings).navigate(
                ActionChangePinSettingsToGoogleAccountFragment(
                    GoogleActions.BACKUP
                )
            )

            3 -> AppUtils.findNavController(settings).navigate(
                ActionChangePinSettingsToGoogleAccountFragment(
                    GoogleActions.RESTORE
                )
            )

            4 -> {
                AppUtils.findNavController(settings).navigate(
                    ActionOnlyNavDirections(R.id.action_changePinSettings_to_adFreeFragment)
                )
            }

            else -> settings.binding!!.changePinButton.performClick()
        }
    }
}
