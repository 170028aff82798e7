/*
 * Inflates the ad-free screen's layout and keeps its toolbar, progress bar, progress text and
 * watch-video button for the fragment that shows it.
 */
package com.draderel.secretnotes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.draderel.secretnotes.R

/**
 * View binding of the ad-free screen (R.layout.fragment_ad_free), written by hand.
 */
class FragmentAdFreeBinding(
    val root: View,
    val toolbarAdFree: Toolbar,
    val adFreeProgress: ProgressBar,
    val progressTxt: TextView,
    val watchVideoBtn: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAdFreeBinding {
            // Inflating with attachToParent false makes inflate return the new layout rather than
            // the parent, so root is the layout itself.
            val root = inflater.inflate(R.layout.fragment_ad_free, parent, false)
            // The view is attached by hand afterwards; a null parent leaves it detached even when
            // attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return FragmentAdFreeBinding(
                root,
                root.findViewById(R.id.toolbar_ad_free),
                root.findViewById(R.id.ad_free_progress),
                root.findViewById(R.id.progress_txt),
                root.findViewById(R.id.watch_video_btn)
            )
        }
    }
}
