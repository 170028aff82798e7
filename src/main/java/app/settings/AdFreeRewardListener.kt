/*
 * Handles rewarded-video callbacks from the IronSource LevelPlay SDK for the ad-free screen.
 * Availability callbacks switch the fragment between its watch-video and unavailable states, a
 * reward raises an encrypted progress counter, and closing the ad reports the result. onAdRewarded
 * and onAdClosed pass work through the fragment's adsRequested flag: the reward handler sets it
 * once the new count is stored, and the close handler consumes it to refresh progress and show one
 * snackbar. The counter is kept in default shared preferences as Base64 AES-GCM ciphertext plus
 * its IV, encrypted with a key generated in the Android keystore.
 */
package app.settings

import android.util.Base64
import android.util.Log
import androidx.preference.PreferenceManager
import app.util2.MultiTaskHelper
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.AdFreeFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.draderel.secretnotes.utils.AppUtils

class AdFreeRewardListener(val fragment: AdFreeFragment) :
    LevelPlayRewardedVideoListener {
    override fun onAdAvailable(info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdAvailable")
        // Availability reports only switch the fragment's state; nothing is stored here.
        fragment.showWatchVideo()
    }

    override fun onAdUnavailable() {
        Log.d("AdFreeFragment", "onAdUnavailable")
        fragment.showAdUnavailable()
    }
    override fun onAdOpened(info: AdInfo?) {}

    override fun onAdClosed(info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdClosed")
        // The button is disabled and labelled as loading before anything else; the availability
        // check at the end of this method then picks the watch or unavailable state.
        fragment.binding!!.watchVideoBtn.run {
            isEnabled = false
            text = fragment.resources.getString(R.string.loading_ad)
        }

        // adsRequested is set only after a reward is stored. Clearing it here means each reward is
        // announced once.
        if (fragment.adsRequested) {
            fragment.adsRequested = false

            fragment.updateProgress(true)

            // once ad free, show the unlocked message
            if (AppUtils.isAdFree(fragment.requireContext())) {
                Snackbar.make(fragment.requireView(), R.string.ad_free_unlocked, Snackbar.LENGTH_SHORT)
                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                    .show()
                fragment.binding!!.watchVideoBtn.text = fragment.resources.getString(R.string.unlocked)
            }
            else {
                Snackbar.make(fragment.requireView(), R.string.video_seen, Snackbar.LENGTH_SHORT)
                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                    .show()
            }
        }

        // Runs on every close, rewarded or not, and reads the SDK's current availability instead
        // of waiting for the next availability callback.
        if (IronSource.isRewardedVideoAvailable()) {
            fragment.showWatchVideo()
        }
        else {
            fragment.showAdUnavailable()
        }
    }

    override fun onAdRewarded(reward: Placement?, info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdRewarded")

        // A null placement stores nothing and leaves adsRequested untouched, so the close that
        // follows shows no snackbar.
        reward?.let {
            // update reward count and ad status in encrypted prefs
            val currentRewardCount = AppUtils.getAdProgress(fragment.requireContext())?.let {
                it + 1
            }?.let {
                // Example: stored progress 5 becomes 6 and is saved as the string "6"; progress 6
                // becomes 7, fails the < 7 test and is saved as ad_free_true. A null progress
                // skips the whole update.
                if (it < 7) {
                    "$it"
                } else {
                    "ad_free_true"
                }
            }

            currentRewardCount?.let counting@{ count ->
                val context = fragment.requireContext()
                // encryptWithKeystore does not read the type passed here; it generates a new
                // keystore key under the given alias and leaves the IV in target.
                val encryptor = MultiTaskHelper(15)
                val countByteArray = encryptor.encryptWithKeystore("ad-status-encrypted", count)

                // target has to be read right after encryptWithKeystore, because that call is what
                // puts the IV there; decryption needs this IV together with the key under the same
                // alias.
                val iv = Base64.encodeToString(encryptor.target as ByteArray, Base64.DEFAULT)

                val encryptedCount = Base64.encodeToString(countByteArray, Base64.DEFAULT)

                // Ciphertext and IV go under ad-status-encrypted and ad-status-encrypted-iv in two
                // separate edits, and anything that reads the count needs both values.
                PreferenceManager.getDefaultSharedPreferences(context).edit().run {
                    putString("ad-status-encrypted", encryptedCount)
                    apply()
                }

                PreferenceManager.getDefaultSharedPreferences(context).edit().run {
                    putString("ad-status-encrypted" + "-iv", iv)
                    apply()
                }

                // Set last, only after both values are queued for writing, so onAdClosed announces
                // only rewards that were stored.
                fragment.adsRequested = true
            }
        }
    }

    override fun onAdShowFailed(e: IronSourceError?, info: AdInfo?) {
        // A failed show is only logged; adsRequested and the button state stay as they were.
        Log.d("AdFreeFragment", "onAdShowFailed $e $info")
    }

    override fun onAdClicked(placement: Placement?, info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdClicked")
    }
}
