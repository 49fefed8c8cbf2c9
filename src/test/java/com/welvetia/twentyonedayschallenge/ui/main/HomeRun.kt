package com.welvetia.twentyonedayschallenge.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the main screen with the quote stand-in serving; a null name is a first run. */
object HomeRun {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferencesHelper.customPreference(app)
    val challenges get() = ObjectBox.boxStore.boxFor(Challenge::class.java)

    fun launch(name: String? = "Robin"): MainActivity {
        // Null leaves any stored name as it is, so a fresh run has none.
        name?.let { PreferencesHelper.setUserName(prefs, it) }
        // Settles before returning, so first-launch data and the lists are in place.
        return AppRun.launch<MainActivity>(MainActivity.getIntent(app)).get().also { settle() }
    }

    /** AppRun.settle, then a few frames, so lists that changed are laid out again. */
    fun settle() {
        AppRun.settle()
        // 100 ms of frames lets changed RecyclerViews lay out again, and the final settle runs
        // whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppRun.settle()
    }

    /** The challenge grid of MainFragment, or of CompleteFragment. */
    fun grid(main: Activity, container: Int = R.id.challengeFragmentContainerView): RecyclerView =
        main.findViewById<View>(container).findViewById(R.id.challengesRecyclerView)

    fun names(grid: RecyclerView) = (grid.adapter as ChallengeAdapter).challenges.map { it.name }

    fun card(grid: RecyclerView, name: String): View =
        grid.findViewHolderForAdapterPosition(names(grid).indexOf(name))!!.itemView
}
