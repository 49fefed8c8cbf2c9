package com.welvetia.twentyonedayschallenge

import android.app.Activity
import android.widget.EditText
import com.welvetia.twentyonedayschallenge.ui.welcomenote.WelcomeNoteActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import quotes.QuoteStubServer

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): launches the manifest's launcher
 * activity, follows the activities the app starts as the system would, answers the first-run welcome
 * screen with a name, and writes a PNG of each screen it reaches to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun start() {
        // Port 0 lets the stub take any free port. The property is set before the launch below, so
        // it is already in place when the first activity is created.
        System.setProperty("quote.base.url", QuoteStubServer.start(0))
        val app = RuntimeEnvironment.getApplication()
        val stack = ArrayList<ActivityController<Activity>>()
        stack += AppRun.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var screen = 0
        // The cap of 10 ends the walk even if screens keep starting one another.
        while (stack.isNotEmpty() && screen < 10) {
            val top = stack.last().get()
            // Numbered names such as "01-WelcomeNoteActivity" keep the PNGs in the order the
            // screens were reached.
            AppRun.shot(top, "%02d-%s".format(++screen, top.javaClass.simpleName))
            if (top is WelcomeNoteActivity) {
                top.findViewById<EditText>(R.id.userNameEditText).setText("Robin")
                top.findViewById<android.view.View>(R.id.continueButton).performClick()
                AppRun.settle()
            }
            // Null when the current screen started no activity.
            val next = AppRun.follow<Activity>()
            when {
                next != null -> stack += next
                // A finished screen is torn down and the one below it restarted, as the system
                // would on back. A screen that neither starts nor finishes ends the walk.
                top.isFinishing -> {
                    stack.removeAt(stack.size - 1).pause().stop().destroy()
                    stack.lastOrNull()?.restart()?.resume()
                    AppRun.settle()
                }
                else -> break
            }
        }
        QuoteStubServer.stop()
    }
}
