/*
 * Launches the splash screen through the package's launcher intent and checks where it leads. Each
 * test first sets the biometric-login preference and whether the shadowed BiometricManager can
 * authenticate. With the setting off, or with no usable biometric, the main screen opens at once.
 * With both on, the prompt comes first. Success then opens the main screen, while an error
 * finishes the splash without opening anything.
 */
package com.welvetia.twentyonedayschallenge.ui.splash

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.biometricLogin
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The launcher screen opens the main screen, behind the biometric prompt when that setting is on.
 * The splash screen itself needs no database, so it runs on a plain Application (also on Arm); only
 * the main screen's intent is checked here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(biometric: Boolean, usable: Boolean): SplashScreenActivity {
        PreferencesHelper.customPreference(app).biometricLogin = biometric
        // Shadow.extract reaches Robolectric's shadow of the system BiometricManager, so
        // setCanAuthenticate decides what the splash screen is told.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(usable)
        // The launcher intent comes from the manifest; the !! fails the test if the app declares
        // no launcher activity.
        return AppRun.launch<SplashScreenActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
    }

    /**
     * The safe calls return null when nothing was started, so assertNull below can express that
     * nothing opened.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun launcherOpensTheMainScreen() {
        val splash = start(biometric = false, usable = true)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun biometricSettingWithUsableBiometricPromptsFirst() {
        val splash = start(biometric = true, usable = true)
        assertEquals("Biometric login", ShadowBiometricPrompt.getCurrentPrompt()?.title?.toString())
        // While the prompt is showing, the main screen has not been started yet.
        assertNull(nextStarted())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppRun.settle()
        // Only after a successful authentication does the splash start the main screen.
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun biometricErrorClosesTheApp() {
        val splash = start(biometric = true, usable = true)
        // A user cancel is used here as the error case.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        AppRun.settle()
        assertTrue(splash.isFinishing)
        // The splash finishes but starts nothing.
        assertNull(nextStarted())
    }

    @Test
    fun biometricSettingWithNoUsableBiometricGoesStraightOn() {
        val splash = start(biometric = true, usable = false)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(splash.isFinishing)
    }
}
