// Stand-in for the ironSource ad SDK, which no registry serves: only the members the app calls.
// No real ads: a banner load reports loaded at once; no rewarded video is available until a test
// calls setRewardedVideoAvailable(true); showing one reports opened, rewarded and closed.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

object IronSource {
    enum class AD_UNIT { REWARDED_VIDEO, BANNER }

    private var rewardedVideoListener: LevelPlayRewardedVideoListener? = null
    private var rewardedVideoAvailable = false

    @JvmStatic
    fun init(activity: Activity?, appKey: String, vararg adUnits: AD_UNIT) {
        // Once the SDK is up it reports whether a rewarded video could be loaded.
        if (AD_UNIT.REWARDED_VIDEO in adUnits) setRewardedVideoAvailable(rewardedVideoAvailable)
    }

    @JvmStatic
    fun init(activity: Activity?, appKey: String, listener: InitializationListener, vararg adUnits: AD_UNIT) {
        init(activity, appKey, *adUnits)
        listener.onInitializationComplete()
    }

    @JvmStatic
    fun createBanner(activity: Activity, size: ISBannerSize): IronSourceBannerLayout =
        IronSourceBannerLayout(activity)

    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout?) {
        banner?.listener?.onAdLoaded(AdInfo())
    }

    @JvmStatic
    fun destroyBanner(banner: IronSourceBannerLayout?) {
        banner?.listener = null
    }

    @JvmStatic
    fun setLevelPlayRewardedVideoListener(listener: LevelPlayRewardedVideoListener?) {
        rewardedVideoListener = listener
    }

    @JvmStatic
    fun removeRewardedVideoListener() {
        rewardedVideoListener = null
    }

    @JvmStatic
    fun clearRewardedVideoServerParameters() {
    }

    @JvmStatic
    fun isRewardedVideoAvailable(): Boolean = rewardedVideoAvailable

    @JvmStatic
    fun showRewardedVideo() {
        val listener = rewardedVideoListener ?: return
        if (!rewardedVideoAvailable) {
            listener.onAdShowFailed(IronSourceError(), AdInfo())
            return
        }
        val info = AdInfo()
        listener.onAdOpened(info)
        listener.onAdRewarded(Placement(), info)
        listener.onAdClosed(info)
    }

    /** Stand-in only, called by tests: makes a rewarded video available (or not) and reports it. */
    @JvmStatic
    fun setRewardedVideoAvailable(available: Boolean) {
        rewardedVideoAvailable = available
        rewardedVideoListener?.let { if (available) it.onAdAvailable(AdInfo()) else it.onAdUnavailable() }
    }
}

class ISBannerSize private constructor() {
    companion object {
        @JvmField
        val BANNER = ISBannerSize()
    }
}

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity) {
    internal var listener: LevelPlayBannerListener? = null

    fun setLevelPlayBannerListener(listener: LevelPlayBannerListener?) {
        this.listener = listener
    }
}
