/*
 * On a successful biometric prompt, this navigates from the calculator screen to the notes list.
 * Failures and errors keep the callback's empty default handling.
 */
package app.menu

import androidx.biometric.BiometricPrompt
import com.draderel.secretnotes.utils.AppUtils

import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.CalcFragment

class CalcResultCallback(val fragment: CalcFragment) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        AppUtils.findNavController(fragment).navigate(R.id.action_calcFragment_to_listFragment, null)
    }
}
