package com.draderel.secretnotes.fragments.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.menu.FragmentMenuProvider
import app.viewmodel.NoteEditorViewModel
import app.viewmodel.SharedViewModel
import com.draderel.secretnotes.databinding.FragmentUpdateBinding

/**
 * The update screen of the note in the "currentNote" argument. Its menu (FragmentMenuProvider
 * kind 5) saves, cancels and deletes.
 */
class UpdateFragment : Fragment() {
    var binding: FragmentUpdateBinding? = null
    /** Set while the delete dialog is open, so that saving does not leave the screen under it. */
    var deleteDialogShown = false
    val noteViewModel: NoteEditorViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()
    private val args by navArgs<UpdateFragmentArgs>()

    fun navArgs() = args

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding!!.toolbar)
        binding!!.title.setText(args.args.title)
        binding!!.prioritySpinner.setSelection(args.args.priority.ordinal)
        binding!!.description.setText(args.args.description)
        requireActivity().addMenuProvider(
            FragmentMenuProvider(5, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
