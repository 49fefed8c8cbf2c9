/*
 * Gates entry to the main screen behind a biometric check, but only when a stored preference asks
 * for one. onCreate reads that preference and asks BiometricManager whether weak biometrics can be
 * used. If they can, the prompt is shown; otherwise the main activity opens at once. A successful
 * scan goes through redirectToMainActivity, which opens the main screen and then finishes this
 * one. Any authentication error, including the Cancel button, just finishes this activity without
 * navigating anywhere.
 */
package com.welvetia.twentyonedayschallenge.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.navigator.navigateToMainActivity

class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //hide actionBar
        supportActionBar?.hide()
        actionBar?.hide()

        // The prompt is created in onCreate even on paths that never show it, so it is tied to the
        // activity before authenticate can be called.
        val biometricPrompt = createBiometricPrompt()

        val promptInfo = createPromptInfo()
        if (PreferencesHelper.getBiometricLogin(PreferencesHelper.customPreference(this))) {
            val biometricManager = BiometricManager.from(this)
            // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
            // skips the check and opens the main activity unauthenticated.
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_SUCCESS -> biometricPrompt.authenticate(promptInfo)

                else -> redirectToMainActivity()
            }
        } else {
            redirectToMainActivity()
        }
    }


    private fun createBiometricPrompt() =
        BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(this),// An executor to handle biometric events like success or failure
            object :
                BiometricPrompt.AuthenticationCallback() {
                // BiometricPrompt reports a tap on the negative button here as an error too, so
                // cancelling closes the splash without reaching the main screen.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    finish()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    redirectToMainActivity()
                }

            })

    /**
     * A negative button text is required because device credentials are not allowed as a fallback.
     * No confirmation lets passive biometrics succeed without an extra tap.
     */
    private fun createPromptInfo() = BiometricPrompt.PromptInfo
        .Builder()
        .setTitle("Biometric login")
        .setSubtitle("Log in using your biometric credential")
        .setNegativeButtonText("Cancel")
        .setConfirmationRequired(false)
        .build()

    /**
     * Finishing removes the splash from the back stack, so Back from the main screen cannot return
     * here.
     */
    private fun redirectToMainActivity() {
        navigateToMainActivity(this)
        finish()
    }
}
