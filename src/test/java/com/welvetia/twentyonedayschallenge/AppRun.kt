package com.welvetia.twentyonedayschallenge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import quotes.QuoteStubServer
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the app as a user would under Robolectric: the app's RxJava work goes to background threads
 * and comes back on the main looper, so [settle] waits for both; [launch] starts an activity from an
 * intent, [follow] launches what the app started since, [remakeViews] makes fragments' views again,
 * and [shot] writes a screen to target/screens.
 * The quote service is pointed at the local stand-in server, so no test calls the outside host.
 */
object AppRun {
    private val pending = AtomicInteger()

    init {
        // Port 0 lets the server pick a free port. The property is set in the object's init, so it
        // exists only once AppRun is first touched.
        System.setProperty("quote.base.url", QuoteStubServer.start(0))
        // Every task RxJava schedules is counted from scheduling until its run ends, so settle can
        // tell when background work is done.
        RxJavaPlugins.setScheduleHandler { work ->
            pending.incrementAndGet()
            Runnable {
                try {
                    work.run()
                } finally {
                    pending.decrementAndGet()
                }
            }
        }
    }

    fun settle(timeoutMillis: Long = 10_000) {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        // It needs three quiet passes in a row, since work ending on one thread can post to the
        // main looper just after. On timeout it returns without failing.
        while (System.currentTimeMillis() < end && quiet < 3) {
            main.idle()
            quiet = if (pending.get() == 0 && main.isIdle) quiet + 1 else 0
            Thread.sleep(10)
        }
    }

    /** Destroys and makes again the views of [fragments], as a return from the back stack does. */
    fun remakeViews(fragments: List<Fragment>) {
        // Detaching runs onDestroyView and attaching runs onViewCreated again; commitNow applies
        // each step at once.
        fragments.forEach { it.parentFragmentManager.beginTransaction().detach(it).commitNow() }
        fragments.forEach { it.parentFragmentManager.beginTransaction().attach(it).commitNow() }
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        // The intent must name its component; an implicit one throws here.
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent).setup()
        settle()
        return controller
    }

    /**
     * The activity of this app that the app started last, launched; null when it started none. The
     * shadow hands out the newest start first; system screens such as the permission prompt are passed.
     */
    fun <T : Activity> follow(): ActivityController<T>? {
        var next: Intent? = null
        while (true) {
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            // Every start is drained, so a later call won't see these; the first one with a
            // component is the newest.
            if (next == null && started.component != null) next = started
        }
        return next?.let { launch(it) }
    }

    fun shot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // createBitmap rejects zero sizes, which a view not yet laid out would have.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect. The path is relative to the
        // working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
