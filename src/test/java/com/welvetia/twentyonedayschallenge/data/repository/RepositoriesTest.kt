/*
 * Stores two categories, a three-day challenge, a note and a reminder through the repository
 * implementations, then reads the challenge back by id and checks each relation both on the loaded
 * challenge and through the per-challenge finders. A second test saves a category name twice and
 * expects ObjectBox's unique-constraint exception. Every repository call returns an RxJava type
 * that the test blocks on, so each write has finished before the next line runs.
 */
package com.welvetia.twentyonedayschallenge.data.repository

import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.repository.impl.CategoryRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.ChallengeRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.DayRecordRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.NoteRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.ReminderRepositoryImpl
import io.objectbox.exception.UniqueViolationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The repositories store a challenge with its relations in the application's ObjectBox store. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun challengeIsReadBackWithItsRelations() {
        val sport = Category(name = "Sport", sortOrder = 1)
        val health = Category(name = "Health", sortOrder = 2)
        CategoryRepositoryImpl().save(listOf(sport, health)).blockingAwait()
        val challenge = Challenge(name = "Run", totalDays = 3, dateStarted = Date())
        challenge.categories.addAll(listOf(sport, health))
        challenge.dayRecords.addAll(DayRecord.prePopulateDayRecordsWithName(listOf("1 km", "2 km", "3 km")))
        // save returns the new challenge's id, which links the note and looks the challenge up
        // again.
        val id = ChallengeRepositoryImpl().save(challenge).blockingGet()
        // The note is linked only through its relation's targetId. The reminder on the next line
        // is linked by setting the target object. Both ways must lead back to the same challenge
        // on read-back.
        NoteRepositoryImpl().update(Note(notes = "Felt good", dayNumber = 1, dateAdded = Date()).apply { this.challenge.targetId = id }).blockingAwait()
        ReminderRepositoryImpl().update(Reminder(hourOfDay = 7, minute = 30, enable = true).apply { this.challenge.target = challenge }).blockingAwait()

        // Read back by id through a new repository instance, so the relations asserted below are
        // the ones the store returns.
        val loaded = ChallengeRepositoryImpl().findById(id).blockingGet()
        assertEquals("Run", loaded.name)
        assertEquals(listOf("Sport", "Health"), loaded.categories.map { it.name })
        assertEquals(listOf("1 km", "2 km", "3 km"), loaded.dayRecords.sortedBy { it.dayNumber }.map { it.dayChallengeName })
        assertEquals(listOf("Felt good"), loaded.notes.map { it.notes })
        // Goes through the reminder's view model, so the challenge name it carries must come from
        // the reminder's link back to "Run".
        assertEquals("Run", Reminder.toViewModel(loaded.reminders.single()).challengeName)
        assertEquals(3, DayRecordRepositoryImpl().findAllByChallengeId(id).blockingGet().size)
        assertEquals(listOf(7), ReminderRepositoryImpl().findAllByChallengeId(id).blockingGet().map { it.hourOfDay })
        assertEquals(listOf("Sport", "Health"), CategoryRepositoryImpl().findAllDesc().blockingGet().map { it.name }.reversed())
    }

    @Test
    fun categoryNameIsUnique() {
        CategoryRepositoryImpl().save(listOf(Category(name = "Sport"))).blockingAwait()
        assertThrows(UniqueViolationException::class.java) {
            // The second save of "Sport" must fail. blockingAwait rethrows the store's
            // UniqueViolationException to assertThrows.
            CategoryRepositoryImpl().save(listOf(Category(name = "Sport"))).blockingAwait()
        }
    }
}
