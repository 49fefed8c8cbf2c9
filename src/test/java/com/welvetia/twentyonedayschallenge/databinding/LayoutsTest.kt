package com.welvetia.twentyonedayschallenge.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvetia.twentyonedayschallenge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every layout of R.layout inflates in the app's theme, and where it has a view binding class, that
 * class binds it (a binding throws when a view it binds is missing or of another class). Layouts need
 * no database, so this runs on a plain Application and also where ObjectBox cannot load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesAndBinds() {
        // Theme attributes the layouts refer to resolve only in the app's theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_Theme_21DaysChallenge)
        val inflater = LayoutInflater.from(context)
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val parent = FrameLayout(context)
            // With attachToRoot false, the parent only supplies layout params.
            assertNotNull(name, inflater.inflate(field.getInt(null), parent, false))
            // "activity_main" becomes "ActivityMainBinding", the name view binding generates for
            // it.
            val bindingName = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = try {
                Class.forName("${javaClass.`package`!!.name}.$bindingName")
            } catch (e: ClassNotFoundException) {
                // A layout with no binding class is only inflated.
                continue
            }
            // A binding for a <merge> root has only inflate(inflater, parent). Others also have
            // inflate(inflater, parent, attachToRoot). The one-argument inflate is excluded.
            val inflate = binding.methods.first { it.name == "inflate" && it.parameterTypes.size >= 2 }
            val args = if (inflate.parameterTypes.size == 3) arrayOf(inflater, parent, false) else arrayOf(inflater, parent)
            assertEquals(name, binding, inflate.invoke(null, *args)!!.javaClass)
            bound++
        }
        // The counts pin 51 layouts, 49 of them with bindings. Adding or removing a layout or
        // binding changes these numbers.
        assertEquals(51, R.layout::class.java.fields.size)
        assertEquals(49, bound)
    }
}
