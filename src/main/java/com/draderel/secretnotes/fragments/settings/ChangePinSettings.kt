/*
 * Lets the user change, confirm, reset or recover the PIN, and offers a disable button to users
 * who are not ad-free. onCreateView binds the layout, sets the toolbar with an Up arrow and loads
 * the stored password into currentPin. It then gives each button a ChangePinClickListener whose
 * number, 0 to 4, tells the listener which button fired. A menu provider of kind 4 is added for
 * the resumed view, and onDestroyView clears the binding.
 */
package com.draderel.secretnotes.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.draderel.secretnotes.R
import app.viewmodel.NoteEditorViewModel
import com.draderel.secretnotes.databinding.FragmentChangePinSettingsBinding
import com.draderel.secretnotes.utils.AppUtils
import app.menu.FragmentMenuProvider
import app.settings.ChangePinClickListener

class ChangePinSettings : Fragment() {
    var binding: FragmentChangePinSettingsBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so it is created on first use and lives as long as
     * the fragment, not the activity.
     */
    val noteEditorViewModel: NoteEditorViewModel by viewModels()
    /**
     * Empty until onCreateView reads the stored password, so anything comparing against it needs
     * the view created first.
     */
    var currentPin: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_change_pin_settings, container, false)
        // bind wraps the view inflated just above, so the view returned at the end is the
        // binding's root.
        binding = FragmentChangePinSettingsBinding.bind(view)
        // Set toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        // Up leads back to the list (FragmentMenuProvider kind 4 handles home)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Persist pin
        currentPin = AppUtils.getPassword(requireContext())
        // Listeners
        binding!!.apply {
            changePinButton.setOnClickListener(
                ChangePinClickListener(
                    this@ChangePinSettings,
                    0
                )
            )
            confirmButton.setOnClickListener(
                ChangePinClickListener(
                    this@ChangePinSettings,
                    1
                )
            )
            resetButton.setOnClickListener(
                ChangePinClickListener(
                    this@ChangePinSettings,
                    2
                )
            )
            recoveryButton.setOnClickListener(
                ChangePinClickListener(
                    this@ChangePinSettings,
                    3
                )
            )
            // Ad-free users get the disable button hidden and no kind-4 listener, so that action
            // cannot fire for them.
            if (AppUtils.isAdFree(requireContext())) {
                disableButton.visibility = View.GONE
            } else {
                disableButton.setOnClickListener(
                    ChangePinClickListener(
                        this@ChangePinSettings,
                        4
                    )
                )
            }
        }
        // Add menu
        requireActivity().addMenuProvider(
            FragmentMenuProvider(4, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be freed while the fragment itself may stay
        // alive in the back stack.
        binding = null
    }
}
