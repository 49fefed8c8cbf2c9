package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.objectbox.Box
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** Stores challenges and drives the new/edit screen, its dialogs and its delayed day list. */
object EditFixture {
    /**
     * This is a getter, so each use reads the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * reified lets T::class.java name the box's type at each call site.
     */
    inline fun <reified T> box(): Box<T> = ObjectBox.boxStore.boxFor(T::class.java)

    /** A challenge with one task per day ("Task 1", ...), the first [done] days completed (started [done] days ago), a note on day 1. */
    fun stored(name: String, days: Int, color: String = "#8854d0", done: Int = 0): Challenge {
        // 86,400,000 ms is one day. For done = 2, the start lies 172,800,000 ms back; for done =
        // 0, the challenge is not started and gets no note.
        val challenge = Challenge(name = name, color = color, totalDays = days, sortOrder = 1, dateStarted = if (done > 0) Date(System.currentTimeMillis() - done * 86_400_000L) else null)
        (1..days).forEach { challenge.dayRecords.add(DayRecord(dayChallengeName = "Task $it", dayNumber = it, completed = it <= done, dateCompleted = if (it <= done) Date() else null)) }
        if (done > 0) challenge.notes.add(Note(notes = "Felt good", dayNumber = 1, dateAdded = Date()))
        box<Challenge>().put(challenge)
        return challenge
    }

    /**
     * The tests pass id 0 to open the screen for a new challenge.
     */
    fun open(id: Long): NewChallengeActivity =
        AppRun.launch<NewChallengeActivity>(NewChallengeActivity.getIntent(app, NewChallengeActivity.Params(id))).get().also { await() }

    /** Lets the screen's 100 ms delayed rebuilds and the next frames run. */
    fun await() {
        // 300 ms covers the 100 ms delayed rebuilds even if one triggers another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppRun.settle()
    }

    fun click(view: View) {
        view.performClick()
        await()
    }

    /** Presses a button of the dialog shown last. */
    fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        // Waits so the button's effects are in place before the caller checks them.
        await()
    }

    /** The day task fields of the screen's list, in day order. */
    fun taskFields(activity: Activity): List<EditText> {
        val list = activity.findViewById<RecyclerView>(R.id.dayRecordRecyclerView)
        // findViewHolderForAdapterPosition returns null for rows not laid out. The !! then throws,
        // so every day row must be on screen.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.dayChallengeEditText) }
    }

    fun tasks(activity: Activity) = taskFields(activity).map { it.text.toString() }

    fun days(activity: Activity) = activity.findViewById<TextView>(R.id.daysTextView).text.toString()
}
