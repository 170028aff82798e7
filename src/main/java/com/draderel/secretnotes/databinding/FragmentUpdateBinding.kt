/*
 * Inflates the note update layout and looks up its toolbar, title field, priority spinner and
 * description field once, at construction.
 */
package com.draderel.secretnotes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.draderel.secretnotes.R

/** The views of R.layout.fragment_update. */
class FragmentUpdateBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val title: EditText = root.findViewById(R.id.title)
    /**
     * The spinner's positions are Priority ordinals; UpdateFragment selects the note's ordinal
     * here.
     */
    val prioritySpinner: Spinner = root.findViewById(R.id.prioritySpinner)
    val description: EditText = root.findViewById(R.id.description)

    companion object {
        // With attachToParent false, as UpdateFragment passes it, root is the inflated layout.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentUpdateBinding(inflater.inflate(R.layout.fragment_update, parent, attachToParent))
    }
}
