/*
 * Robolectric tests of creating a challenge on NewChallengeActivity, of its empty-name check, and
 * of filling the form from a stored challenge. The first test walks the whole path. The home
 * screen's button opens the form, and a category is made on CategoryActivity and picked as a chip.
 * Name, days, colour and tasks are then set, and the save is checked in the Challenge box and at
 * the top of the home list. The copy test checks that saving a copied form creates a new challenge
 * with uncompleted days, while the source keeps its progress.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.app
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.await
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.box
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.click
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.days
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.press
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.taskFields
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.tasks
import com.welvetia.twentyonedayschallenge.util.ColorUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Creating a challenge and copying one as a template. */
@RunWith(RobolectricTestRunner::class)
class NewChallengeTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun newChallengeIsSavedWithItsDaysAndShowsOnHome() {
        PreferencesHelper.setUserName(PreferencesHelper.customPreference(app), "Robin")
        val main = AppRun.launch<MainActivity>(MainActivity.getIntent(app)).get()
        click(main.findViewById(R.id.floatingActionButton))
        val screen = AppRun.follow<NewChallengeActivity>()!!.get()
        await()
        assertEquals(app.getString(R.string.new_word), screen.findViewById<TextView>(R.id.titleTextView).text.toString())

        // "+" opens the categories screen; a category added there becomes a chip here.
        click(screen.findViewById(R.id.newCategoryTextView))
        val categories = AppRun.follow<CategoryActivity>()!!.get()
        // The new-category dialog's input field is filled, and press confirms it with the positive
        // button.
        click(categories.findViewById(R.id.newCategoryButton))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.inputEditText).setText("Outdoors")
        press()
        // Closing the categories screen returns to the form. first throws unless its chip group
        // now holds an "Outdoors" chip.
        click(categories.findViewById(R.id.closeImageView))
        click(screen.findViewById<ChipGroup>(R.id.categoriesChipGroup).children.first { (it as Chip).text.toString() == "Outdoors" })

        screen.findViewById<EditText>(R.id.challengeNameEditText).setText("Morning run")
        // The slider is set straight to 10, and then +1, +1 and -1 bring the count to 11.
        screen.findViewById<Slider>(R.id.daysSeekbar).value = 10f
        listOf(R.id.incrementSeekBarButton, R.id.incrementSeekBarButton, R.id.decrementSeekBarButton).forEach { click(screen.findViewById(it)) }
        assertEquals("11", days(screen))
        // The ninth colour chip is picked. The saved colour must equal ColorUtil.colors[8], so the
        // chips follow that list's order.
        click(screen.findViewById<ChipGroup>(R.id.colorsChipGroup).getChildAt(8))
        // After the change there are 11 fields, filled as "Run 1 km" to "Run 11 km".
        taskFields(screen).forEachIndexed { i, field -> field.setText("Run ${i + 1} km") }
        click(screen.findViewById(R.id.saveButton))

        assertTrue(screen.isFinishing)
        val saved = box<Challenge>().all.single { it.name == "Morning run" }
        assertEquals(11, saved.totalDays)
        assertEquals(ColorUtil.colors[8], saved.color)
        assertEquals(listOf("Outdoors"), saved.categories.map { it.name })
        assertEquals((1..11).map { "Run $it km" }, saved.dayRecords.sortedBy { it.dayNumber }.map { it.dayChallengeName })
        val home = main.supportFragmentManager.findFragmentByTag(MainFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView)
        // The new challenge comes first in the home adapter's list.
        assertEquals("Morning run", (home.adapter as ChallengeAdapter).challenges.first().name)
    }

    @Test
    fun emptyNameIsRefused() {
        val screen = EditFixture.open(0)
        click(screen.findViewById(R.id.saveButton))
        // Saving with an empty name sets this error on the field, keeps the screen open and stores
        // nothing.
        assertEquals("This field must not be empty", screen.findViewById<EditText>(R.id.challengeNameEditText).error?.toString())
        assertFalse(screen.isFinishing)
        assertEquals(0, box<Challenge>().count())
    }

    @Test
    fun copyFillsTheFormAndSavesANewChallenge() {
        // The source has two days done, to check that progress is not copied.
        val source = EditFixture.stored("Read daily", 6, color = "#8854d0", done = 2)
        val screen = EditFixture.open(0)
        click(screen.findViewById(R.id.copyImageView))
        val sheet = screen.supportFragmentManager.findFragmentByTag("CopyChallengeSheetFragment")!!
        // The source is the only stored challenge, so the first row of the copy sheet's list is
        // the source.
        click(sheet.requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)

        assertEquals("Read daily", screen.findViewById<EditText>(R.id.challengeNameEditText).text.toString())
        assertEquals("6", days(screen))
        // Exactly one colour chip is checked, and its tag is the source's colour string.
        assertEquals("#8854d0", screen.findViewById<ChipGroup>(R.id.colorsChipGroup).children.single { (it as Chip).isChecked }.tag)
        assertEquals((1..6).map { "Task $it" }, tasks(screen))

        click(screen.findViewById(R.id.saveButton))
        // single finds the copy as the only challenge besides the source, so the save created a
        // new challenge instead of updating the source.
        val copy = box<Challenge>().all.single { it.id != source.id }
        assertEquals("Read daily", copy.name)
        assertEquals((1..6).map { "Task $it" }, copy.dayRecords.sortedBy { it.dayNumber }.map { it.dayChallengeName })
        assertTrue(copy.dayRecords.none { it.completed })
        // The source still has its two completed days after the copy is saved.
        assertEquals(2, box<Challenge>().get(source.id).dayRecords.count { it.completed })
    }
}
