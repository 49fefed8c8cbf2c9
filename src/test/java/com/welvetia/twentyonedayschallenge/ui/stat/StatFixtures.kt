package com.welvetia.twentyonedayschallenge.ui.stat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.repository.impl.ChallengeRepositoryImpl
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Challenges saved as the new-challenge screen saves them, and the texts a list shows. */
object StatFixtures {
    /**
     * Noon on the day a given number of days back, in the system zone, so the instant stays on the
     * intended date.
     */
    fun day(daysAgo: Long): Date =
        Date.from(LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    /** [done]: day number to days ago it was completed; [tasks] name days 1, 2, ...; [notes]: day number to text. */
    fun saveChallenge(
        name: String, startedDaysAgo: Long?, totalDays: Int = 21, archive: Boolean = false,
        done: Map<Int, Long> = emptyMap(), tasks: List<String> = emptyList(), notes: Map<Int, String> = emptyMap()
    ): Challenge {
        // A null startedDaysAgo gives a challenge that has not been started.
        val challenge = Challenge(name = name, totalDays = totalDays, archive = archive, dateStarted = startedDaysAgo?.let(::day))
        // One record per day from 1 to totalDays; days past the end of tasks get a null name. With
        // totalDays 3 and done = {1: 1}, day 1 was completed yesterday and days 2 and 3 are open.
        challenge.dayRecords.addAll((1..totalDays).map {
            DayRecord(dayChallengeName = tasks.getOrNull(it - 1), dayNumber = it, completed = it in done, dateCompleted = done[it]?.let(::day))
        })
        // Notes are dated now; only their day number matters to the screens.
        challenge.notes.addAll(notes.map { (dayNumber, text) -> Note(notes = text, dayNumber = dayNumber, dateAdded = Date()) })
        // Blocks until saved, so a screen launched next reads the challenge.
        ChallengeRepositoryImpl().save(challenge).blockingGet()
        return challenge
    }

    /** The texts of the TextViews in a view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * One list of texts per laid-out row, in layout order.
     */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }
}
