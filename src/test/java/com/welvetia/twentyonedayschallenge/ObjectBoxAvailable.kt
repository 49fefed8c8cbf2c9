package com.welvetia.twentyonedayschallenge

import org.junit.Assume.assumeTrue
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * The one assumption every test that needs the database goes through: ObjectBox's JNI library is
 * served for Linux x86-64 only (objectbox-linux), so elsewhere (e.g. Arm) such a test is skipped.
 * Use it as a class rule, so it acts before Robolectric starts the application that opens the store:
 * `companion object { @ClassRule @JvmField val objectBox = ObjectBoxAvailable() }`.
 * It only looks for the library and does not load it: a JNI library loads in one class loader only,
 * and that must be Robolectric's sandbox.
 */
class ObjectBoxAvailable : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            // A false assumption reports the test as skipped, not failed.
            assumeTrue("ObjectBox's native library is served for Linux x86-64 only", available())
            base.evaluate()
        }
    }

    companion object {
        /**
         * All three must hold. JVMs report this architecture as "amd64" or "x86_64". The library
         * is only looked up on the classpath, never loaded here.
         */
        fun available() = System.getProperty("os.name").lowercase().startsWith("linux") &&
            System.getProperty("os.arch") in listOf("amd64", "x86_64") &&
            ObjectBoxAvailable::class.java.getResource("/native/libobjectbox-jni-linux-x64.so") != null
    }
}
