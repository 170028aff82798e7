/*
 * Shows the notes as a list or a two-column grid and lets the user search them. onCreateView binds
 * the layout, picks the layout manager from the saved view style, observes the notes and the
 * empty-list flag through ListFragmentCallback, and wires the add button and the kind 2 menu. It
 * also loads a banner unless ads are removed. Search text feeds filtered results to a kind 0
 * callback, and onDestroyView tears down the banner and the binding.
 */
package com.draderel.secretnotes.fragments.list

import adapter.NoteAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.FragmentMenuProvider
import app.misc.MultiHolder
import app.notelist.DefaultFactoryLambda
import app.notelist.FragmentLambda
import app.notelist.FunctionObserver
import app.notelist.ListClickListener
import app.notelist.ListFragmentCallback
import app.ui.ViewStyle
import app.viewmodel.NoteEditorViewModel
import app.viewmodel.SharedViewModel
import com.draderel.secretnotes.databinding.FragmentListBinding
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.draderel.secretnotes.utils.AppUtils

/**
 * The notes list. Its menu (FragmentMenuProvider kind 2) searches, sorts, opens the settings and
 * goes back to the calculator; the search view reports to this fragment.
 */
class ListFragment : Fragment(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var binding: FragmentListBinding? = null
    /**
     * Made once per fragment instance, so each new view reuses the same adapter.
     */
    val adapter = NoteAdapter()
    private val notesViewModel: NoteEditorViewModel by ownViewModels(0)
    val sharedViewModel: SharedViewModel by ownViewModels(1)
    /**
     * Set only while a banner is shown; it is destroyed and cleared together with the view.
     */
    private var bannerLayout: IronSourceBannerLayout? = null

    // The view models belong to this fragment, made by its default factory.
    private inline fun <reified VM : ViewModel> ownViewModels(kind: Int): Lazy<VM> {
        val owner = lazy(FragmentLambda(this, kind))
        // The store comes from the lazily resolved owner, so neither the owner nor the view model
        // is created before first use.
        return createViewModelLazy(VM::class, { owner.value.viewModelStore }, DefaultFactoryLambda(this, owner, kind))
    }

    /**
     * Gives code outside this class the private notes view model.
     */
    fun getListViewModel() = notesViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding!!.toolbar)

        // The view style is read each time the view is created.
        val style = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("view_style", ViewStyle.LIST.name)
        // Any stored value other than GRID's name, including the default LIST, gives a single
        // column.
        binding!!.recyclerView.layoutManager =
            if (style == ViewStyle.GRID.name) GridLayoutManager(requireContext(), 2)
            else LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for the next view.
        notesViewModel.getAllData.observe(viewLifecycleOwner, FunctionObserver(ListFragmentCallback(this, 1), 0))
        sharedViewModel.listEmpty.observe(viewLifecycleOwner, FunctionObserver(ListFragmentCallback(this, 2), 0))
        binding!!.addButton.setOnClickListener(ListClickListener(this, 0))

        requireActivity().addMenuProvider(
            FragmentMenuProvider(2, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Show a banner unless ads have been removed
        if (!AppUtils.isAdFree(requireContext())) {
            // The banner is created and added to the layout, and its listener is set before
            // loadBanner, so the listener is in place when the load reports back.
            bannerLayout = IronSource.createBanner(requireActivity(), ISBannerSize.BANNER)
            binding!!.adLinearlayout.addView(bannerLayout)
            bannerLayout!!.setLevelPlayBannerListener(MultiHolder(17, this))
            IronSource.loadBanner(bannerLayout)
        }
        return binding!!.root
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) searchThroughDatabase(query)
        // Returning true marks the query as handled here.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) searchThroughDatabase(newText)
        return true
    }

    // Shows the notes whose title or description holds the text.
    private fun searchThroughDatabase(query: String) {
        // The text is wrapped in %, so "abc" matches any title or description that contains abc; a
        // % or _ typed by the user also acts as a wildcard.
        notesViewModel.searchDatabase("%$query%")
            .observe(viewLifecycleOwner, FunctionObserver(ListFragmentCallback(this, 0), 0))
    }

    // Closing the search brings back what opening it hid.
    override fun onClose(): Boolean {
        binding!!.addButton.visibility = View.VISIBLE
        binding!!.bottomBar.visibility = View.VISIBLE
        // Returning false lets the SearchView carry out its own closing as well.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (bannerLayout != null) {
            // The banner is destroyed with the view, and the field is cleared so that the next
            // view creates its own banner.
            IronSource.destroyBanner(bannerLayout)
            bannerLayout = null
        }
        // Dropping the binding lets the old view be garbage-collected.
        binding = null
    }
}
