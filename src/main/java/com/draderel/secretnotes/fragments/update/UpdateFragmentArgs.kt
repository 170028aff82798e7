package com.draderel.secretnotes.fragments.update

import android.os.Bundle
import androidx.navigation.NavArgs
import com.draderel.secretnotes.data.models.NoteData

/**
 * Typed arguments for the update screen: args is the note that the directions put under
 * "currentNote".
 */
data class UpdateFragmentArgs(
    val args: NoteData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFragmentArgs {
            bundle.classLoader = UpdateFragmentArgs::class.java.classLoader
            val currentNote = bundle.get("currentNote") as NoteData?
                ?: throw IllegalArgumentException("Required argument \"currentNote\" is missing or null.")
            return UpdateFragmentArgs(currentNote)
        }
    }
}
