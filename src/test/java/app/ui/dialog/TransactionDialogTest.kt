/*
 * Shows TransactionDialog on a plain AppCompatActivity and checks which parts appear, how the
 * content is aligned, whether the dialog can be cancelled, and what each button does to the
 * listener and the window. The setters chain on one builder, show creates the window, and
 * ShadowDialog gives access to the window shown last.
 */
package app.ui.dialog

import android.app.Dialog
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quanetia.rebate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TransactionDialogTest {
    /**
     * JUnit builds a new instance for each test, so the activity and the calls list are fresh
     * every time.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val listener = object : TransactionDialog.DialogListener {
        override fun onConfirm() { calls += "confirm" }
        override fun onCancel() { calls += "cancel" }
    }

    private fun show(build: TransactionDialog.() -> Unit): Dialog {
        // Every dialog gets the same confirm text and listener, and build adds each test's own
        // settings before show.
        TransactionDialog.create(activity).setConfirmText("OK").setListener(listener).apply(build).show()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.view(id: Int) = requireViewById<TextView>(id)

    private fun Dialog.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /**
     * Only the horizontal bits of gravity are compared, so vertical settings do not matter.
     */
    private fun Dialog.horizontalGravity() = view(R.id.update_apk_content).gravity and Gravity.HORIZONTAL_GRAVITY_MASK

    @Test
    fun barestDialogShowsOnlyContentAndConfirmAndCannotBeCancelled() {
        val dialog = show { setContent("short message") }
        assertTrue(dialog.isShowing)
        assertFalse(dialog.visible(R.id.update_apk_title))
        assertFalse(dialog.visible(R.id.update_apk_wait))
        assertFalse(dialog.visible(R.id.update_apk_line))
        assertFalse(dialog.visible(R.id.iv_close))
        assertEquals("short message", dialog.view(R.id.update_apk_content).text.toString())
        // The 13-character message is centred. The 31-character one in the next test is
        // left-aligned.
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.horizontalGravity())
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        // Confirm dismisses the dialog and calls onConfirm exactly once.
        dialog.view(R.id.update_apk_now).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun fullDialogShowsEveryPartAndEachButtonDoesItsJob() {
        // 31 characters, long enough for the content to switch to left alignment.
        val long = "x".repeat(31)
        val dialog = show {
            setTitle("Title").setContent(long).setSecondaryText("Later").setShowCloseButton(true)
                .setCancelable(true).setCancelableOnTouchOutside(true)
        }
        assertEquals("Title", dialog.view(R.id.update_apk_title).text.toString())
        assertTrue(dialog.visible(R.id.update_apk_title) && dialog.visible(R.id.update_apk_line) && dialog.visible(R.id.iv_close))
        assertEquals("Later", dialog.view(R.id.update_apk_wait).text.toString())
        assertEquals(Gravity.LEFT, dialog.horizontalGravity())
        assertTrue(shadowOf(dialog).isCancelable && shadowOf(dialog).isCancelableOnTouchOutside)
        // The secondary button dismisses the dialog and calls onCancel.
        dialog.view(R.id.update_apk_wait).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("cancel"), calls)

        val closable = show { setShowCloseButton(true) }
        // The close icon dismisses the dialog but leaves calls unchanged, so it reaches neither
        // listener method.
        closable.requireViewById<View>(R.id.iv_close).performClick()
        assertFalse(closable.isShowing)
        assertEquals(listOf("cancel"), calls)
    }

    @Test
    fun oneDialogShowsAgainAfterAButtonClosedIt() {
        val dialog = TransactionDialog.create(activity).setConfirmText("OK").setShowCloseButton(true)
        dialog.show()
        ShadowDialog.getLatestDialog().view(R.id.update_apk_now).performClick()
        // show can be called again on the same builder after a button dismissed the earlier
        // window.
        dialog.show()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun richContentWinsWithClickableLinks() {
        val rich = SpannableString("see terms").apply { setSpan(URLSpan("https://x.test/"), 4, 9, 0) }
        // setRichContent replaces the plain text that was set before it, and keeps its spans.
        val content = show { setContent("plain").setRichContent(rich) }.view(R.id.update_apk_content)
        assertEquals("see terms", content.text.toString())
        assertEquals(1, (content.text as android.text.Spanned).getSpans(0, 9, URLSpan::class.java).size)
        // LinkMovementMethod is what lets the URLSpan respond to taps.
        assertTrue(content.movementMethod is LinkMovementMethod)
    }

    @Test
    fun finishingActivityGetsNoDialog() {
        // This test's activity is new, so a null latest dialog means show created none.
        activity.finish()
        TransactionDialog.create(activity).setContent("x").show()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
