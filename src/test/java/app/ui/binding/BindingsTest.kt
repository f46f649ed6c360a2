/*
 * Inflates every class ending in Binding in app.ui.binding. For each one it checks that every
 * public field is set and that every view sits under that binding's root.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Every public field is set, title bars included; views are the ones under the root. */
    private fun check(binding: Any, root: View) {
        // Static fields are skipped. The remaining fields are the binding's views and any nested
        // bindings.
        for (f in binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            val value = f.get(binding)
            assertNotNull("${binding.javaClass.simpleName}.${f.name}", value)
            if (value is TitleBarBinding) check(value, root)
            // The walk up the parents starts at the view itself, so the root field passes too.
            if (value is View) assertTrue("${f.name} under root", generateSequence(value) { it.parent as? View }.any { it === root })
        }
    }

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEveryView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The classes are found by listing the directory that holds TitleBarBinding.class. This
        // needs the classes to be plain files in a directory, not packed in a jar.
        val dir = File(TitleBarBinding::class.java.getResource("TitleBarBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The fixed count makes this test fail whenever a binding is added or removed, until the
        // count is changed.
        assertEquals(23, names.size)
        for (name in names) {
            val cls = Class.forName("app.ui.binding.$name")
            // The app's own form where a binding has one (the title bar has no one-argument form).
            val attaching = runCatching { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java) }
            // runCatching turns a missing three-argument inflate into null, and the call then
            // falls through to the one-argument form.
            val binding = attaching.getOrNull()?.invoke(null, inflater, null, false)
                ?: cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            check(binding, cls.getMethod("getRoot").invoke(binding) as View)
        }
    }
}
