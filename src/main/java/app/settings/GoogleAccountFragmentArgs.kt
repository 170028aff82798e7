/*
 * Rebuilds the Google account screen's arguments from a navigation Bundle, reading the
 * GoogleActions value stored under "action" and throwing rather than returning args without one.
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.draderel.secretnotes.utils.GoogleActions
import java.io.Serializable

data class GoogleAccountFragmentArgs(
        val action: GoogleActions
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoogleAccountFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes
            // when get is called.
            bundle.classLoader = GoogleAccountFragmentArgs::class.java.classLoader
            val __action : GoogleActions?
            if (bundle.containsKey("action")) {
                if (Parcelable::class.java.isAssignableFrom(GoogleActions::class.java) ||
                        Serializable::class.java.isAssignableFrom(GoogleActions::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __action = bundle.get("action") as GoogleActions?
                } else {
                    throw UnsupportedOperationException(GoogleActions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null is rejected separately from a missing key, each with its
            // own IllegalArgumentException.
            if (__action == null) {
                throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
            }
            return GoogleAccountFragmentArgs(__action)
        }
    }
}
