package com.draderel.secretnotes

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.draderel.secretnotes.data.NoteDatabase
import com.ironsource.mediationsdk.IronSource

/**
 * Puts the host side in place for a test that runs the app from MainActivity: the device's
 * AndroidKeyStore stand-in, and no state left by an earlier test. Each test has its own Application,
 * files and main looper queue, but the database instance, the factory of AndroidViewModels (which
 * keeps the first Application it saw) and Material's snackbar queue (whose current snackbar may be
 * one of an earlier test, waiting for a timeout that was dropped with that test's queue) are static:
 * all three are forgotten. The ad stand-in starts again with no rewarded video.
 */
fun resetApp() {
    keystore.AndroidKeyStoreProvider.install()
    NoteDatabase.INSTANCE?.close()
    NoteDatabase.INSTANCE = null
    forget(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
    forget(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager")
    IronSource.setRewardedVideoAvailable(false)
}

private fun forget(owner: Class<*>, staticField: String) =
    owner.getDeclaredField(staticField).apply { isAccessible = true }.set(null, null)

fun MainActivity.navHost() =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

// The screen that the navigation graph shows now
fun MainActivity.screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

// The view and all views below it
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
