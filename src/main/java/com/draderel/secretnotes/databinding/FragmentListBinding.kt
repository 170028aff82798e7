/*
 * Inflates the notes list layout and looks up its toolbar, list, empty text, add button, bottom
 * bar and ad container once, when the binding is constructed.
 */
package com.draderel.secretnotes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.draderel.secretnotes.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The views of R.layout.fragment_list. */
class FragmentListBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: TextView = root.findViewById(R.id.emptyView)
    val addButton: FloatingActionButton = root.findViewById(R.id.addButton)
    val bottomBar: LinearLayout = root.findViewById(R.id.bottomBar)
    val adLinearlayout: LinearLayout = root.findViewById(R.id.adLinearlayout)

    companion object {
        // attachToParent goes straight to LayoutInflater.inflate, which returns the parent instead
        // of the new layout when it is true; ListFragment passes false, so root is the list
        // layout.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentListBinding(inflater.inflate(R.layout.fragment_list, parent, attachToParent))
    }
}
