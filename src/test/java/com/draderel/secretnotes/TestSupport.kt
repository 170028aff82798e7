package com.draderel.secretnotes

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.draderel.secretnotes.data.NoteDatabase

/**
 * Puts the host side in place for a test that runs the app from MainActivity: the device's
 * AndroidKeyStore stand-in, and no state left by an earlier test. Each test has its own Application
 * and files, but the database instance and the factory of AndroidViewModels (which keeps the first
 * Application it saw) are static: both are forgotten.
 */
fun resetApp() {
    keystore.AndroidKeyStoreProvider.install()
    NoteDatabase.INSTANCE?.close()
    NoteDatabase.INSTANCE = null
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

fun MainActivity.navHost() =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

// The screen that the navigation graph shows now
fun MainActivity.screen(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

// The view and all views below it
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
