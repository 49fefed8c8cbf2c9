/*
 * Checks that injection reaches screens of the real application. One test launches the archive
 * screen through AppRun and takes the fragment it added by tag. The other only creates
 * MainActivity and inspects its injected fields. Both rely on RuntimeEnvironment's application
 * being BaseApplication, which the first test asserts outright.
 */
package com.welvetia.twentyonedayschallenge.di

import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.BaseApplication
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.data.repository.impl.CategoryRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.ChallengeRepositoryImpl
import com.welvetia.twentyonedayschallenge.data.repository.impl.QuoteRepositoryImpl
import com.welvetia.twentyonedayschallenge.ui.archive.ArchiveActivity
import com.welvetia.twentyonedayschallenge.ui.archive.fragment.ArchiveFragment
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The real application's singleton component reaches the activity and fragment components: the
 * archive screen's fragment and MainActivity get the repositories that ApplicationModule provides.
 */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun archiveFragmentGetsItsRepository() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val archive = AppRun.launch<ArchiveActivity>(ArchiveActivity.getIntent(app))
        // The cast fails if the activity has added no fragment under ArchiveFragment.TAG by the
        // time AppRun.launch returns.
        val fragment = archive.get().supportFragmentManager.findFragmentByTag(ArchiveFragment.TAG) as ArchiveFragment
        assertTrue(fragment.challengeRepository is ChallengeRepositoryImpl)
        // Ends the launched activity's lifecycle so it does not outlive the test.
        archive.pause().stop().destroy()
    }

    @Test
    fun mainActivityGetsItsFourFields() {
        // Injection runs when the context is available, before MainActivity's own onCreate code.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Checks the concrete implementation classes, so a binding to any other implementation
        // fails here, not only a missing one.
        assertTrue(main.challengeRepository is ChallengeRepositoryImpl)
        assertTrue(main.categoryRepository is CategoryRepositoryImpl)
        assertTrue(main.quoteRepository is QuoteRepositoryImpl)
        // Only presence is checked for the API service; its type is not asserted.
        assertNotNull(main.quoteApiService)
    }
}
