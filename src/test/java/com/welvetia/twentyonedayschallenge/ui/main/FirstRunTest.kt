/*
 * Runs the app from its launcher entry and from a main screen with no stored name, checking that
 * the name reaches the header. The first test goes from the splash screen to MainActivity for a
 * returning user. The second launches the main screen with no name, which starts
 * WelcomeNoteActivity, then checks that the trimmed entry is saved and shown on the main screen
 * that stayed open underneath.
 */
package com.welvetia.twentyonedayschallenge.ui.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.splash.SplashScreenActivity
import com.welvetia.twentyonedayschallenge.ui.welcomenote.WelcomeNoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start and first run through the real application: the main screen shows the user's name. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun launcherOpensTheMainScreen() {
        PreferencesHelper.setUserName(HomeRun.prefs, "Robin")
        // The intent comes from the package manager, so the activity tested is the one the
        // manifest marks as launcher.
        val splash = AppRun.launch<SplashScreenActivity>(HomeRun.app.packageManager.getLaunchIntentForPackage(HomeRun.app.packageName)!!).get()
        assertTrue(splash.isFinishing)
        val main = AppRun.follow<MainActivity>()!!.get()
        assertEquals("Robin", main.findViewById<TextView>(R.id.userNameTextView).text.toString())
    }

    @Test
    fun firstRunAsksForTheNameAndTheMainScreenShowsIt() {
        val main = HomeRun.launch(name = null)
        val welcome = AppRun.follow<WelcomeNoteActivity>()!!.get()
        // Spaces around the name are trimmed before it is saved and shown.
        welcome.findViewById<EditText>(R.id.userNameEditText).setText("  Robin ")
        welcome.findViewById<View>(R.id.continueButton).performClick()
        AppRun.settle()
        assertTrue(welcome.isFinishing)
        assertEquals("Robin", PreferencesHelper.getUserName(HomeRun.prefs))
        assertEquals("Robin", main.findViewById<TextView>(R.id.userNameTextView).text.toString())
    }
}
