package app.settings

import android.content.SharedPreferences
import android.view.View
import app.ui.ViewStyle
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import com.draderel.secretnotes.utils.GoogleActions
import helpers.RecyclerUtils

/**
 * type 0 opens the change-PIN dialog and 1 the view-style picker. 2 and 3 open the account screen
 * for backup and restore, 4 opens the ad-free screen. Any other value re-clicks the change-PIN
 * button, which is how the retry action reopens the dialog.
 */
class ChangePinClickListener(val settings: ChangePinSettings, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The inflater is created once and cached in L.
                val inflater = if (settings.L == null) {
                    settings.B(null).also { settings.L = it }
                }
                else {
                    settings.L
                }

                val dialogView = inflater!!.inflate(R.layout.change_pin_dialog, null)

                val builder = m4.b_2(settings.N())
                val params = builder.d as i.c_2
                params.e = params.a.getText(R.string.change_pin)
                params.p = dialogView
                params.c = R.drawable.ic_lock
                val saveListener = ChangePinDialogListener(dialogView, settings)
                params.h = params.a.getText(R.string.save)
                params.i = saveListener
                params.j = params.a.getText(R.string.cancel)
                params.k = null
                builder.c().show()
            }

            1 -> {
                val prefs: SharedPreferences = i.a_2.y(settings.N())
                val viewStylePrefKey: String = "view_style"

                val viewStylePrefDefault = prefs.getString(viewStylePrefKey, "LIST")

                // A missing preference falls back to "LIST". A stored name that is not a ViewStyle
                // makes valueOf throw IllegalArgumentException.
                val checkedItem = ViewStyle.valueOf(viewStylePrefDefault ?: "LIST").ordinal
                // This order must match container_styles and the ViewStyle ordinals, because the
                // chosen index selects the name stored.
                val values = arrayOf("LIST", "GRID")
                val containers = settings.l().getStringArray(R.array.container_styles)

                val builder = m4.b_2(settings.N())
                val params = builder.d as i.c_2
                params.c = R.drawable.ic_palette
                params.e = params.a.getText(R.string.view_style_header)
                val styleListener = ChangePinDialogListener(settings, values)
                params.m = containers as Array<CharSequence>
                params.o = styleListener
                params.r = checkedItem
                params.q = true
                val cancelListener = CancelDialogListener()
                params.j = params.a.getText(R.string.cancel)
                params.k = cancelListener
                builder.c().show()
            }

            2 -> RecyclerUtils.navController(settings).n(
                ActionChangePinSettingsToGoogleAccountFragment(
                    GoogleActions.BACKUP
                )
            )

            3 -> RecyclerUtils.navController(settings).n(
                ActionChangePinSettingsToGoogleAccountFragment(
                    GoogleActions.RESTORE
                )
            )

            4 -> {
                RecyclerUtils.navController(settings).n(
                    q1.a_2(R.id.action_changePinSettings_to_adFreeFragment)
                )
            }

            else -> settings.binding!!.changePinBtn.performClick()
        }
    }
}
