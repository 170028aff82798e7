/*
 * Wraps a PIN settings view that is already inflated: bind looks up its toolbar and five buttons
 * once, and the private constructor leaves bind as the only way to get a binding.
 */
package com.draderel.secretnotes.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.draderel.secretnotes.R

/**
 * View binding of R.layout.fragment_change_pin_settings.
 */
class FragmentChangePinSettingsBinding private constructor(
    val root: LinearLayout,
    val toolbar: Toolbar,
    val changePinButton: Button,
    val confirmButton: Button,
    val resetButton: Button,
    val recoveryButton: Button,
    val disableButton: Button
) {
    companion object {
        /**
         * The view passed in must be the layout's LinearLayout root; any other view fails this
         * cast with a ClassCastException.
         */
        fun bind(view: View): FragmentChangePinSettingsBinding = FragmentChangePinSettingsBinding(
            view as LinearLayout,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.change_pin_button),
            view.findViewById(R.id.confirm_button),
            view.findViewById(R.id.reset_button),
            view.findViewById(R.id.recovery_button),
            view.findViewById(R.id.disable_button)
        )
    }
}
