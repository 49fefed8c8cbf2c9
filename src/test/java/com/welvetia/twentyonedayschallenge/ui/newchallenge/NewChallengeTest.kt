package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.box
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.click
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.days
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-challenge form refuses an empty name (J17) and copies an existing challenge as a template (J20). */
@RunWith(RobolectricTestRunner::class)
class NewChallengeTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun emptyNameIsRefused() {
        val screen = EditFixture.open(0)
        click(screen.findViewById(R.id.saveButton))
        assertEquals("This field must not be empty", screen.findViewById<EditText>(R.id.challengeNameEditText).error?.toString())
        assertFalse(screen.isFinishing)
        assertEquals(0, box<Challenge>().count())
    }

    @Test
    fun copyFillsTheFormAndSavesANewChallenge() {
        val source = EditFixture.stored("Read daily", 6, color = "#8854d0", done = 2)
        val screen = EditFixture.open(0)
        click(screen.findViewById(R.id.copyImageView))
        val sheet = screen.supportFragmentManager.findFragmentByTag("CopyChallengeSheetFragment")!!
        click(sheet.requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)

        assertEquals("Read daily", screen.findViewById<EditText>(R.id.challengeNameEditText).text.toString())
        assertEquals("6", days(screen))
        assertEquals("#8854d0", screen.findViewById<ChipGroup>(R.id.colorsChipGroup).children.single { (it as Chip).isChecked }.tag)
        assertEquals((1..6).map { "Task $it" }, tasks(screen))

        click(screen.findViewById(R.id.saveButton))
        val copy = box<Challenge>().all.single { it.id != source.id }
        assertEquals("Read daily", copy.name)
        assertEquals((1..6).map { "Task $it" }, copy.dayRecords.sortedBy { it.dayNumber }.map { it.dayChallengeName })
        assertTrue(copy.dayRecords.none { it.completed })
        assertEquals(2, box<Challenge>().get(source.id).dayRecords.count { it.completed })
    }
}
