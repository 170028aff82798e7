/*
 * Builds the navigation step from the PIN settings screen to the Google account screen, packing
 * one GoogleActions value into the argument Bundle under the key "action", which
 * GoogleAccountFragmentArgs.fromBundle reads back.
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draderel.secretnotes.R
import com.draderel.secretnotes.utils.GoogleActions
import java.io.Serializable

data class ActionChangePinSettingsToGoogleAccountFragment(
        val action: GoogleActions
) : NavDirections {
    override fun getActionId(): Int = R.id.action_changePinSettings_to_googleAccountFragment
    @Suppress("UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun getArguments(): Bundle {
        return Bundle().apply {
            // The test is on the declared type, not on the value: Parcelable wins if both apply,
            // and an enum, being Serializable, takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(GoogleActions::class.java)) {
                this.putParcelable("action", this@ActionChangePinSettingsToGoogleAccountFragment.action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GoogleActions::class.java)) {
                this.putSerializable("action", this@ActionChangePinSettingsToGoogleAccountFragment.action as Serializable)
            } else {
                throw UnsupportedOperationException(GoogleActions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
