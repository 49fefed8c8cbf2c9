package com.welvetia.twentyonedayschallenge.ui.category

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.app
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.await
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.box
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.click
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Managing categories on CategoryActivity. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * Launched on first access; JUnit makes a new instance for each test, so each test gets its
     * own screen.
     */
    private val screen by lazy { AppRun.launch<CategoryActivity>(CategoryActivity.getIntent(app)).get() }
    private val list get() = screen.findViewById<RecyclerView>(R.id.categoryRecyclerView)

    private fun input() = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.inputEditText)

    private fun add(name: String) {
        click(screen.findViewById(R.id.newCategoryButton))
        input().setText(name)
        press()
    }

    /**
     * Fails when the position has no laid-out row, because findViewHolderForAdapterPosition then
     * returns null.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun shown() = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.categoryNameTextView).text.toString() }

    private fun stored() = box<Category>().all.sortedByDescending { it.sortOrder }.map { it.name }

    /** Long-presses the first row and drags it a little more than one row down. */
    private fun dragFirstRowDown() {
        // The gesture starts at the centre of the first row.
        val x = row(0).width / 2f
        val start = row(0).top + row(0).height / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares the same downTime, so the events form one gesture.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, start)
        // Holding for a second lets the long-press timeout pass before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Moves in quarter-row steps and releases at 1.25 rows. With a 100-pixel row the finger
        // goes 25, 50, 75, 100 and 125 pixels down, past the second row's middle.
        for (step in 1..5) {
            touch(MotionEvent.ACTION_MOVE, start + row(0).height * step / 4f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_UP, start + row(0).height * 1.25f)
        await()
    }

    @Test
    fun categoriesAreAddedRenamedReorderedAndDeleted() {
        listOf("Health", "Work", "Study").forEach { add(it) }
        // Each new category appears at the top, so adding Health, Work, then Study shows Study
        // first.
        assertEquals(listOf("Study", "Work", "Health"), shown())

        // Row 2 is Health. Tapping it opens the dialog pre-filled with its name.
        click(row(2))
        assertEquals("Health", input().text.toString())
        input().setText("Fitness")
        press()
        assertEquals(listOf("Study", "Work", "Fitness"), shown())

        dragFirstRowDown()
        assertEquals(listOf("Work", "Study", "Fitness"), shown())
        assertEquals(listOf("Work", "Study", "Fitness"), stored())

        // After the drag, row 1 is Study. Confirming its removal drops it from both the list and
        // the store.
        click(row(1).findViewById(R.id.removeCategoryImageView))
        press()
        assertEquals(listOf("Work", "Fitness"), shown())
        assertEquals(listOf("Work", "Fitness"), stored())

        // A row tapped while the list is being refreshed has no position, and the tap is ignored.
        val first = row(0)
        list.adapter!!.notifyDataSetChanged()
        click(first)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun duplicateAndEmptyNamesAreRefused() {
        add("Health")
        add("Health")
        assertEquals(app.getString(R.string.category_already_exists), ShadowToast.getTextOfLatestToast())

        click(screen.findViewById(R.id.newCategoryButton))
        // Confirming with an empty field keeps the dialog open and sets an error on the field.
        press()
        assertEquals("This field must not be empty", input().error?.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Health"), stored())
    }
}
