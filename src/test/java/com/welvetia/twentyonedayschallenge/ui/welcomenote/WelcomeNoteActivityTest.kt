/*
 * answer() launches the first-run welcome screen, types a name, presses continue, settles and
 * returns the screen with its field. The tests then check what was saved. A name with spaces
 * around it is saved trimmed and the screen finishes. An empty name puts an error on the field,
 * the screen stays open and nothing is saved.
 */
package com.welvetia.twentyonedayschallenge.ui.welcomenote

import android.app.Application
import android.view.View
import android.widget.EditText
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The first-run welcome screen saves the typed name and refuses an empty one. It needs no database,
 * so it runs on a plain Application (also on Arm).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeNoteActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun answer(name: String): Pair<WelcomeNoteActivity, EditText> {
        val welcome = AppRun.launch<WelcomeNoteActivity>(WelcomeNoteActivity.getIntent(app)).get()
        val field = welcome.findViewById<EditText>(R.id.userNameEditText)
        field.setText(name)
        welcome.findViewById<View>(R.id.continueButton).performClick()
        // Lets the work started by the continue click finish before the caller checks the result.
        AppRun.settle()
        return welcome to field
    }

    @Test
    fun typedNameIsSaved() {
        // "  Robin " is saved as "Robin", so leading and trailing spaces are trimmed before
        // saving.
        val (welcome, _) = answer("  Robin ")
        assertTrue(welcome.isFinishing)
        assertEquals("Robin", PreferencesHelper.getUserName(PreferencesHelper.customPreference(app)))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val (welcome, field) = answer("")
        assertEquals("This field must not be empty", field.error.toString())
        assertFalse(welcome.isFinishing)
        // Null means no name was stored at all, not even an empty one.
        assertNull(PreferencesHelper.getUserName(PreferencesHelper.customPreference(app)))
    }
}
