package com.welvetia.twentyonedayschallenge.ui.main.bottomsheet

import android.view.View
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.userName
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** MainActivity launched for a returning user named Robin, its quote fetched from the stand-in server. */
fun launchMain(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // Set before launch. Without a name the main screen sends the user to the welcome screen.
    PreferencesHelper.customPreference(app).userName = "Robin"
    // Returns the controller without settling, so callers choose when to take the activity and
    // drive it further.
    return AppRun.launch(MainActivity.getIntent(app))
}

/** The settings sheet, opened by the main screen's settings button. */
fun openSettings(main: MainActivity): SettingSheetFragment {
    main.findViewById<View>(R.id.settingsImageView).performClick()
    // Settles so the sheet's fragment is committed before it is looked up by tag.
    AppRun.settle()
    return main.supportFragmentManager.findFragmentByTag("SettingSheetFragment") as SettingSheetFragment
}

fun SettingSheetFragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    AppRun.settle()
}
