package com.draderel.secretnotes.databinding

import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of R.layout.fragment_google_account, looked up once when the view is created.
 */
class FragmentGoogleAccountBinding(
    val root: ConstraintLayout,
    val closeButton: Button,
    val editTextNumberPassword: EditText,
    val progressBar: ProgressBar,
    val statusTv: TextView,
    val uploadDownloadButton: Button
)
