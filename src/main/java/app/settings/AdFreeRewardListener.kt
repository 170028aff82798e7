package app.settings

import android.util.Base64
import android.util.Log
import android.widget.Button
import app.util2.MultiTaskHelper
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.settings.AdFreeFragment
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import helpers.RecyclerUtils

class AdFreeRewardListener(val fragment: AdFreeFragment) :
    LevelPlayRewardedVideoListener {
    override fun onAdAvailable(info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdAvailable")
        fragment.handleAdAvailable()
    }

    override fun onAdUnavailable() {
        Log.d("AdFreeFragment", "onAdUnavailable")
        fragment.handleAdUnavailable()
    }
    override fun onAdOpened(info: AdInfo?) {}

    /**
     * The button stays disabled with the loading text until availability is checked again at the
     * end.
     */
    override fun onAdClosed(info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdClosed")
        (fragment.binding!!.watchAdBtn as Button).run {
            isEnabled = false
            text = fragment.l().getString(R.string.loading_ad)
        }

        // rewarded is set only after a reward is stored. Clearing it here means each reward is
        // announced once.
        if (fragment.rewarded) {
            fragment.rewarded = false

            fragment.updateAdState(true)

            // once ad free, show the unlocked message
            if (RecyclerUtils.isAdFree(fragment.N())) {
                z4.j.f(fragment.O(), R.string.ad_free_unlocked, -1)
                    .also { it.i.setAnimationMode(0) }
                    .h()
                (fragment.binding!!.watchAdBtn as Button).text = fragment.l().getString(R.string.unlocked)
            }
            else {
                z4.j.f(fragment.O(), R.string.video_seen, -1)
                    .also { it.i.setAnimationMode(0) }
                    .h()
            }
        }

        // Availability is rechecked after every close, rewarded or not.
        if (IronSource.isRewardedVideoAvailable()) {
            fragment.handleAdAvailable()
        }
        else {
            fragment.handleAdUnavailable()
        }
    }

    override fun onAdRewarded(reward: Placement?, info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdRewarded")

        // Nothing is stored without a placement or when no current count can be read.
        reward?.let {
            // update reward count and ad status in encrypted prefs
            val currentRewardCount = RecyclerUtils.queryRewardCount(fragment.N())?.let {
                it + 1
            }?.let {
                // Counts below 7 are stored as digits. The seventh reward stores "ad_free_true"
                // instead: a stored 6 becomes 7 and is saved as the marker.
                if (it < 7) {
                    "$it"
                } else {
                    "ad_free_true"
                }
            }

            currentRewardCount?.let counting@{ count ->
                val context = fragment.N()
                val encryptor = MultiTaskHelper(15)
                // The ciphertext and the IV from this same helper must be stored together to
                // decrypt later.
                val countByteArray = encryptor.encryptWithKeystore("ad-status-encrypted", count)

                val iv = Base64.encodeToString(encryptor.target as ByteArray, Base64.DEFAULT)

                val encryptedCount = Base64.encodeToString(countByteArray, Base64.DEFAULT)

                i.a_2.y(context).edit().run {
                    putString("ad-status-encrypted", encryptedCount)
                    apply()
                }

                i.a_2.y(context).edit().run {
                    // The IV goes under the same key with "-iv" appended.
                    putString("ad-status-encrypted" + "-iv", iv)
                    apply()
                }

                // Set only after both values are written, so onAdClosed reports only stored
                // rewards.
                fragment.rewarded = true
            }
        }
    }

    override fun onAdShowFailed(e: IronSourceError?, info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdShowFailed $e $info")
    }

    override fun onAdClicked(placement: Placement?, info: AdInfo?) {
        Log.d("AdFreeFragment", "onAdClicked")
    }
}
