/*
 * Shows progress toward an ad-free reward and lets the user watch a rewarded video through the
 * IronSource SDK. onCreateView registers the reward listener. It then either initializes the SDK,
 * at most once per MainActivity as tracked by its adsInitialized flag, or reads ad availability
 * right away, and finally sets the toolbar and a menu provider. updateProgress, showWatchVideo and
 * showAdUnavailable all write to the binding, so they need the view to exist. onDestroyView drops
 * the SDK listener before clearing the binding.
 */
package com.draderel.secretnotes.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.draderel.secretnotes.MainActivity
import com.draderel.secretnotes.R
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.draderel.secretnotes.databinding.FragmentAdFreeBinding
import com.draderel.secretnotes.utils.AppUtils
import app.menu.FragmentMenuProvider
import app.settings.AdFreeRewardListener
import app.listeners.ClickHandler

class AdFreeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every member reaches it with !!, so a call
     * after the view is gone throws.
     */
    var binding: FragmentAdFreeBinding? = null
    var adsRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdFreeBinding.inflate(inflater, container, false)
        // Delay watch video btn
        binding!!.watchVideoBtn.isEnabled = false
        // Set ad progress
        updateProgress(animate = false)

        // Set reward callbacks
        IronSource.setLevelPlayRewardedVideoListener(AdFreeRewardListener(this))
        // Initialize ads
        if (!(activity as MainActivity).adsInitialized) {
            // Tag ads already initialized
            (activity as MainActivity).adsInitialized = true
            // On the first visit only init runs and neither show method is called here, so the
            // watch button keeps the disabled state set above.
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO)
            IntegrationHelper.validateIntegration(activity)
        } else {
            // Verifies reward readiness
            if (IronSource.isRewardedVideoAvailable()) {
                // Reward
                showWatchVideo()
            } else {
                // No Reward
                showAdUnavailable()
            }
        }

        // Set up listeners
        binding!!.watchVideoBtn.setOnClickListener(ClickHandler(9, this))
        // Set toolbar
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding!!.toolbarAdFree)
        }// Add menu
        // Tied to viewLifecycleOwner, the provider is active only while the view is resumed and is
        // removed when the view is destroyed.
        requireActivity().addMenuProvider(
            FragmentMenuProvider(3, this),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        return binding!!.root
    }

    fun updateProgress(animate: Boolean) {
        // Current progress
        val currentProgress: Int = AppUtils.getAdProgress(requireContext()) ?: 0
        // Max progress
        binding!!.apply {
            // A stored progress above 7 fills the bar only to 7 while the text shows the real
            // count: 9 gives a full bar and a text built from 9 and 7. A null progress reads as 0.
            adFreeProgress.max = 7
            adFreeProgress.setProgress(
                minOf(currentProgress, 7),
                animate
            )
            progressTxt.text = resources.getString(
                R.string.video_progress,
                currentProgress,
                7
            )
        }
    }

    fun showWatchVideo() {
        // Ad-free users never get the button enabled; it keeps whatever state it already had.
        if (!AppUtils.isAdFree(requireContext())) {
            binding!!.watchVideoBtn.isEnabled = true
            binding!!.watchVideoBtn.text =
                resources.getString(R.string.watch_video)
        }
    }

    fun showAdUnavailable() {
        binding!!.watchVideoBtn.isEnabled = false
        binding!!.watchVideoBtn.text =
            resources.getString(R.string.failed_to_load_ads)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reward callbacks
        IronSource.clearRewardedVideoServerParameters()
        // Cleared here so the SDK keeps no listener pointing at this fragment once its view is
        // gone.
        IronSource.removeRewardedVideoListener()
        binding = null
    }
}
