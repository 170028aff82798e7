package com.draderel.secretnotes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.draderel.secretnotes.fragments.list.ListFragment
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import com.ironsource.mediationsdk.IronSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The ad-free reward and the banners, driven from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        resetApp()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Destroying the views also unregisters the ad-free screen's reward listener.
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host() = activity.navHost()

    private fun current(): Fragment = activity.screen()

    private fun navigate(destination: Int): Fragment {
        host().navController.navigate(destination)
        idle()
        return current()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun calcBanner() = activity.findViewById<ViewGroup>(R.id.ad_view_container_calc)!!

    @Test
    fun sevenRewardedVideosUnlockAdFree() {
        // Settings' disable button opens the ad-free screen.
        (navigate(R.id.changePinSettings) as ChangePinSettings).binding!!.disableButton.performClick()
        idle()
        val button = activity.findViewById<Button>(R.id.watch_video_btn)!!
        val progress = activity.findViewById<TextView>(R.id.progress_txt)!!
        fun progressText(n: Int) = activity.getString(R.string.video_progress, n, 7)

        // No video: the button stays disabled and a click plays nothing.
        assertFalse(button.isEnabled)
        assertEquals(activity.getString(R.string.failed_to_load_ads), button.text.toString())
        button.performClick()
        idle()
        assertEquals(progressText(0), progress.text.toString())

        // A video becomes available: the button is enabled and a reward counts one.
        IronSource.setRewardedVideoAvailable(true)
        idle()
        assertTrue(button.isEnabled)
        assertEquals(activity.getString(R.string.watch_video), button.text.toString())
        button.performClick()
        idle()
        assertEquals(progressText(1), progress.text.toString())
        assertTrue(button.isEnabled)

        // The seventh reward unlocks: the button stays disabled even though a video is available.
        repeat(6) {
            assertTrue(button.isEnabled)
            button.performClick()
            idle()
        }
        assertEquals(progressText(7), progress.text.toString())
        assertEquals(activity.getString(R.string.unlocked), button.text.toString())
        assertFalse(button.isEnabled)

        // Up leads back to the settings, where the disable button is gone; the calculator shows no banner.
        views(activity.findViewById(R.id.toolbar_ad_free)).filterIsInstance<ImageButton>().single().performClick()
        idle()
        assertEquals(View.GONE, (current() as ChangePinSettings).binding!!.disableButton.visibility)
        back()
        assertEquals(0, calcBanner().childCount)
        assertNotEquals(View.VISIBLE, calcBanner().visibility)
    }

    @Test
    fun calculatorAndListShowTheirBannersOnLoad() {
        assertEquals(View.VISIBLE, calcBanner().visibility)
        val list = navigate(R.id.listFragment) as ListFragment
        assertEquals(View.VISIBLE, list.binding!!.adLinearlayout.visibility)
        // The SDK is already initialized when the calculator's view is made again: it still loads.
        back()
        assertEquals(View.VISIBLE, calcBanner().visibility)
    }
}
