/*
 * Handles the OK buttons of both settings dialogs, with the mode fixed by the constructor used.
 * The styles constructor stores the picked ViewStyle name under view_style. The view constructor
 * checks the change-PIN form; if the form passes, it stores the new PIN encrypted with a fresh
 * keystore key, clears master_pin_unset and rekeys the open note database. If the form is
 * rejected, a snackbar appears whose retry action clicks the change-PIN button again through
 * ChangePinClickListener type 5.
 */
package app.settings

import android.content.DialogInterface
import android.util.Base64
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.sqlite.db.SimpleSQLiteQuery
import app.ui.ViewStyle
import app.util2.MultiTaskHelper
import com.draderel.secretnotes.R
import com.draderel.secretnotes.data.NoteDatabase
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Private so that type and data are paired only by the constructors below: type 0 always holds a
 * String array, type 1 a View.
 */
class ChangePinDialogListener private constructor(
    val type: Int,
    val data: Any,
    val settings: ChangePinSettings
    ) : DialogInterface.OnClickListener {

    constructor(
        settings: ChangePinSettings,
        styles: Array<String>
    ) : this(0, styles, settings)

    constructor(view: View, settings: ChangePinSettings) : this(1, view, settings)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                // which is the chosen position in the style names.
                PreferenceManager.getDefaultSharedPreferences(settings.requireContext())
                    .edit()
                    .putString("view_style", ViewStyle.valueOf((data as Array<String>)[which]).toString())
                    .apply()

                Snackbar.make(settings.binding!!.root, R.string.setting_applied, Snackbar.LENGTH_SHORT)
                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                    .show()
                // Picking a single-choice row does not close the dialog by itself, so it is
                // dismissed here after saving.
                dialog.dismiss()
            }

            else -> {
                val view: View = data as View
                val tilCurPass = view.findViewById<EditText>(R.id.current_pin_et)
                val tilNewPass = view.findViewById<EditText>(R.id.new_pin_et)
                val tilConfNewPass = view.findViewById<EditText>(R.id.confirm_new_pin_et)
                val curPass: String = tilCurPass.text.toString()
                val newPass: String = tilNewPass.text.toString()
                val confirmNewPass: String = tilConfNewPass.text.toString()
                // Exact string comparison with the PIN the settings fragment holds; nothing is
                // trimmed.
                val curPassWasEntered: Boolean = settings.currentPin == curPass
                val newPassDiffers: Boolean = newPass != confirmNewPass

                // Accepted only if the confirmation is non-empty, matches the new PIN, and the
                // current PIN matches. Example: new 1234, confirm 1234 and a correct current PIN
                // are saved; an empty confirmation or 1243 is rejected. Because the new PIN must
                // equal the confirmation, an empty new PIN is rejected too.
                if (!((confirmNewPass == "") or newPassDiffers) && curPassWasEntered) {
                    val context = settings.requireContext()
                    val encryptor = MultiTaskHelper(15)
                    val passByteArray = encryptor.encryptWithKeystore(
                        "master-key-encrypted-alias",
                        newPass
                    )

                    // target holds the IV only because encryptWithKeystore just stored it there,
                    // so this line must follow that call.
                    val iv = Base64.encodeToString(encryptor.target as ByteArray, Base64.DEFAULT)

                    val encryptedPass = Base64.encodeToString(passByteArray, Base64.DEFAULT)

                    // Ciphertext and IV are stored under master-key-encrypted and
                    // master-key-encrypted-iv, while the keystore key stays under
                    // master-key-encrypted-alias.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().run {
                        putString("master-key-encrypted", encryptedPass)
                        apply()
                    }

                    PreferenceManager.getDefaultSharedPreferences(context).edit().run {
                        putString("master-key-encrypted" + "-iv", iv)
                        apply()
                    }

                    // makes sure the lazily created view model exists
                    settings.noteEditorViewModel

                    PreferenceManager.getDefaultSharedPreferences(context).edit().run {
                        putBoolean("master_pin_unset", false)
                        apply()
                    }

                    // With no database instance the stored PIN still changes, but no rekey runs.
                    NoteDatabase.INSTANCE?.run {
                        // quotes are doubled so the PIN stays inside the SQL string literal
                        val passQuery = "PRAGMA rekey = '${newPass.replace("'", "''")}';"
                        openHelper.writableDatabase.query(SimpleSQLiteQuery(passQuery, arrayOf<Any?>()))
                    }

                    Snackbar.make(settings.binding!!.root, R.string.pin_updated, Snackbar.LENGTH_SHORT)
                        .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                        .show()
                }
                else {
                    Snackbar.make(settings.binding!!.root, R.string.pin_not_updated, Snackbar.LENGTH_SHORT)
                        .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                        .setAction(R.string.retry, ChangePinClickListener(settings, 5))
                        .show()
                }
            }
        }
    }
}
