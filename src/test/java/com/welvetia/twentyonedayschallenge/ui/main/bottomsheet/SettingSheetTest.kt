/*
 * Drives SettingSheetFragment, opened from a launched MainActivity by openSettings, and checks
 * each control against the preference it saves and the side effects it has. Clicks go through the
 * sheet.click extension, which settles the app after each one. Backup and restore run through
 * pickDocument, which answers the activity-result request the row started with a file or content
 * URI. Content URIs are backed by streams registered on the shadow content resolver, used to make
 * a backup fail on close and a restore fail after its first 4096 bytes.
 */
package com.welvetia.twentyonedayschallenge.ui.main.bottomsheet

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.BuildConfig
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.autoArchiveChallenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.biometricLogin
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.notification
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.statIncludeArchive
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.userName
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.vibrate
import com.welvetia.twentyonedayschallenge.event.ReloadStatisticEvent
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.message
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream

/** The settings sheet of the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingSheetTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preference store the sheet and launchMain write to, so assertions read what the
     * sheet saved.
     */
    private val prefs = PreferencesHelper.customPreference(app)

    /**
     * Looks the switch up inside the sheet's own view.
     */
    private fun SettingSheetFragment.switch(id: Int) = requireView().findViewById<CompoundButton>(id)

    /** Clicks the sheet's row and answers the document picker it opens with [uri]. */
    private fun pickDocument(main: MainActivity, sheet: SettingSheetFragment, row: Int, uri: Uri) {
        sheet.click(row)
        // Takes the intent the row started for a result and answers it with RESULT_OK and the uri
        // as data, as a document picker would; settling lets the sheet handle it before assertions
        // run.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        AppRun.settle()
    }

    @Test
    fun switchesShowAndChangeTheirPreferences() {
        val main = launchMain().get()
        // Set before the sheet opens so its switch shows on when the sheet reads it.
        prefs.autoArchiveChallenge = true
        val sheet = openSettings(main)
        // Subscribed before the clicks; of the four toggles below, only one ReloadStatisticEvent
        // results.
        val reloads = RxBus.listen(ReloadStatisticEvent::class.java).test()
        assertTrue(sheet.switch(R.id.notificationSwitch).isChecked)
        assertTrue(sheet.switch(R.id.autoArchiveChallengeSwitch).isChecked)
        assertFalse(sheet.switch(R.id.statisticArchiveSwitch).isChecked)
        // One click each: notification, vibrate and auto-archive end off, statistics-archive ends
        // on.
        for (id in listOf(R.id.notificationSwitch, R.id.vibrateSwitch, R.id.autoArchiveChallengeSwitch, R.id.statisticArchiveSwitch)) {
            sheet.click(id)
        }
        assertFalse(prefs.notification)
        assertFalse(prefs.vibrate)
        assertFalse(prefs.autoArchiveChallenge)
        assertTrue(prefs.statIncludeArchive)
        reloads.assertValueCount(1)
    }

    @Test
    fun biometricLoginStaysOffWhereTheDeviceCannotUseIt() {
        val biometrics = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // With authentication unavailable, turning the switch on is refused: it stays unchecked,
        // nothing is stored and a dialog gives the reason.
        biometrics.setCanAuthenticate(false)
        val sheet = openSettings(launchMain().get())
        val switch = sheet.switch(R.id.biometricLoginSwitch)
        sheet.click(R.id.biometricLoginSwitch)
        assertFalse(switch.isChecked)
        assertFalse(prefs.biometricLogin)
        assertEquals(app.getString(R.string.this_device_does_not_support_biometric), message())

        // Once the device can authenticate, the same click turns the switch on and stores it.
        biometrics.setCanAuthenticate(true)
        sheet.click(R.id.biometricLoginSwitch)
        assertTrue(switch.isChecked)
        assertTrue(prefs.biometricLogin)
    }

    @Test
    fun changeUserNameRefusesAnEmptyNameAndTheHeaderFollows() {
        val main = launchMain().get()
        openSettings(main).click(R.id.changeUsernameTextView)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.findViewById<EditText>(R.id.inputEditText)!!
        // The name dialog opens filled with the current name.
        assertEquals("Robin", input.text.toString())
        // A blank name keeps the dialog open and leaves the stored name unchanged.
        input.setText("  ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(dialog.isShowing)
        assertEquals("Robin", prefs.userName)

        // A padded name is trimmed and saved, the dialog closes, and the main header shows it
        // after settling.
        input.setText(" Sam ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        assertFalse(dialog.isShowing)
        assertEquals("Sam", prefs.userName)
        assertEquals("Sam", main.findViewById<TextView>(R.id.userNameTextView).text.toString())
    }

    @Test
    fun restoreBringsBackTheBackedUpDataAndFailuresShowTheError() {
        val main = launchMain().get()
        // Counts the items of MainFragment's grid on the given main screen.
        fun shown(m: MainActivity) = m.supportFragmentManager.findFragmentByTag("MainFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.challengesRecyclerView).adapter!!.itemCount
        val before = shown(main)
        assertTrue(before > 0)
        val sheet = openSettings(main)
        // The backup is written to a file in the cache directory; a non-empty file shows data was
        // written.
        val backup = File(app.cacheDir, "backup.mdb")
        pickDocument(main, sheet, R.id.backUpTextView, Uri.fromFile(backup))
        assertEquals(app.getString(R.string.back_up_successfully_created), ShadowToast.getTextOfLatestToast())
        assertTrue(backup.length() > 0)

        // With all challenges removed, restoring from a file that does not exist shows a toast
        // naming the file and restores nothing.
        ObjectBox.boxStore.boxFor(Challenge::class.java).removeAll()
        pickDocument(main, sheet, R.id.restoreTextView, Uri.fromFile(File(app.cacheDir, "missing.mdb")))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.mdb"))
        assertEquals(0, ObjectBox.boxStore.boxFor(Challenge::class.java).count())

        // Restoring the real backup shows a dialog; confirming it starts a new MainActivity whose
        // grid shows as many items as before.
        pickDocument(main, sheet, R.id.restoreTextView, Uri.fromFile(backup))
        assertEquals(app.getString(R.string.backup_restored_message), message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.settle()
        assertEquals(before, shown(AppRun.follow<MainActivity>()!!.get()))
    }

    @Test
    fun aBackupThatFailsOnCloseAndARestoreThatFailsMidwayShowTheirErrorAndKeepTheData() {
        val main = launchMain().get()
        val challenges = ObjectBox.boxStore.boxFor(Challenge::class.java).count()
        val sheet = openSettings(main)
        val resolver = shadowOf(app.contentResolver)
        val backup = Uri.parse("content://documents/backup.mdb")
        // Writes succeed and only close() throws, so the failure comes at the end of the backup;
        // its message is shown as a toast.
        resolver.registerOutputStream(backup, object : ByteArrayOutputStream() {
            override fun close() = throw IOException("Upload failed")
        })
        pickDocument(main, sheet, R.id.backUpTextView, backup)
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast())

        val restore = Uri.parse("content://documents/restore.mdb")
        // Yields 4096 zero bytes, then throws, so the restore fails midway; its message is shown
        // and the challenge count stays unchanged.
        resolver.registerInputStream(restore, SequenceInputStream(ByteArrayInputStream(ByteArray(4096)), object : InputStream() {
            override fun read() = throw IOException("Read failed")
        }))
        pickDocument(main, sheet, R.id.restoreTextView, restore)
        assertEquals("Read failed", ShadowToast.getTextOfLatestToast())
        assertEquals(challenges, ObjectBox.boxStore.boxFor(Challenge::class.java).count())
    }

    @Test
    fun moreAppsVersionAndCancel() {
        val main = launchMain().get()
        val sheet = openSettings(main)
        // The footer joins the privacy policy label and the version name.
        assertEquals(app.getString(R.string.privacy_policy) + " | v" + BuildConfig.VERSION_NAME,
            sheet.requireView().findViewById<TextView>(R.id.privacyPolicyAppVersionTextView).text.toString())
        // View more apps starts an ACTION_VIEW intent at the store's details page for this
        // application id.
        sheet.click(R.id.viewMoreAppTextView)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.dataString)
        // Cancel dismisses the sheet, so its tag no longer finds a fragment.
        sheet.click(R.id.cancelButton)
        assertNull(main.supportFragmentManager.findFragmentByTag("SettingSheetFragment"))
    }
}
