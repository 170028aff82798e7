package com.draderel.secretnotes.utils

import android.content.Context
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Reads what the settings screens store encrypted (the master PIN and the ad-free reward count) and
 * finds the navigation controller of a fragment.
 */
object AppUtils {
    /**
     * The PIN that opens the notes while no master PIN was ever set. The calculator's hint dialog
     * (R.string.master_pin_not_set_desc) tells it to the user, so both must change together.
     */
    private const val FIRST_PIN = "0000"

    // The master PIN as ChangePinDialogListener stores it, or FIRST_PIN while none is stored
    fun getPassword(context: Context): String =
        decrypt(context, "master-key-encrypted", "master-key-encrypted-alias") ?: FIRST_PIN

    // The reward count as AdFreeRewardListener stores it: 0 to 6, or 7 once "ad_free_true" is stored
    fun getAdProgress(context: Context): Int? {
        val status = decrypt(context, "ad-status-encrypted", "ad-status-encrypted") ?: return 0
        return if (status == "ad_free_true") 7 else status.toIntOrNull()
    }

    fun isAdFree(context: Context): Boolean = getAdProgress(context) == 7

    // Wide screens (600dp and more) show the list beside other panes
    fun isMultiPane(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    fun findNavController(fragment: Fragment): NavController =
        NavHostFragment.findNavController(fragment)

    // Decrypts the AES-GCM value stored Base64 under prefKey, with its IV under prefKey + "-iv",
    // using the AndroidKeyStore key named alias. Null when nothing is stored.
    private fun decrypt(context: Context, prefKey: String, alias: String): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val encrypted = prefs.getString(prefKey, null) ?: return null
        val iv = prefs.getString("$prefKey-iv", null) ?: return null
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            keyStore.getKey(alias, null) as SecretKey,
            GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT))
        )
        return String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
