/*
 * Covers SplashActivity on first and later runs. It tests the privacy dialog and its links to the
 * agreement pages, agreeing or declining, and routing to the guide, login or main screen. That
 * routing depends on agree_contract, guide_data and rebate_token in shared preferences, so each
 * test sets them before starting the splash. On later runs the next activity starts only after a
 * countdown, so those assertions poll for it.
 */
package com.quanetia.rebate.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.config2.UserSession
import app.util.SharedPreferencesHelper
import com.quanetia.rebate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The dialog shown most recently; Robolectric forgets dialogs between tests.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.text(id: Int) = requireViewById<TextView>(id).text

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The countdown runs on a background dispatcher for a second, then lands on the main thread. */
    private fun awaitNextStarted(): Intent? {
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            nextStarted()?.let { return it }
        }
        return null
    }

    @Test
    fun firstStartShowsPrivacyDialogWhoseLinksOpenThePages() {
        startSplash()
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.privacy_title), dialog.text(R.id.update_apk_title).toString())
        val content = dialog.requireViewById<TextView>(R.id.update_apk_content)
        // The spans are sorted in text order, so the first is the user agreement link and the
        // second the privacy policy link.
        val spans = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
            .sortedBy { (content.text as Spanned).getSpanStart(it) }
        // The two titled links sit at 13 to 19 and 20 to 26 of the dialog text.
        assertEquals("《用户协议》", content.text.subSequence(13, 19).toString())
        assertEquals("《隐私政策》", content.text.subSequence(20, 26).toString())

        spans[0].onClick(content)
        val agreement = nextStarted()!!
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals("https://api.company.example/register/agreement", agreement.getStringExtra("url"))
        assertEquals(app.getString(R.string.rigist_name), agreement.getStringExtra("title"))
        spans[1].onClick(content)
        val privacy = nextStarted()!!
        assertEquals("https://api.company.example/pivacy/agreement", privacy.getStringExtra("url"))
        assertEquals(app.getString(R.string.privacy_name), privacy.getStringExtra("title"))
    }

    @Test
    fun agreeStoresConsentAndGoesToTheGuideOnFirstRun() {
        val splash = startSplash()
        // Agreeing stores agree_contract, opens the guide because no guide_data is stored, and
        // finishes the splash.
        dialog().requireViewById<TextView>(R.id.update_apk_now).performClick()
        assertTrue(SharedPreferencesHelper.INSTANCE.getBoolean(app, "agree_contract"))
        assertEquals(GuideActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declineShowsTheSecondDialog() {
        startSplash()
        val first = dialog()
        // Declining stores no consent and replaces the dialog with a second one, whose links sit
        // two characters earlier.
        first.requireViewById<TextView>(R.id.update_apk_wait).performClick()
        val second = dialog()
        assertFalse(first === second)
        assertEquals(app.getString(R.string.privacy_second_title), second.text(R.id.update_apk_title).toString())
        assertEquals("《用户协议》", second.text(R.id.update_apk_content).subSequence(11, 17).toString())
        assertEquals("《隐私政策》", second.text(R.id.update_apk_content).subSequence(18, 24).toString())
        assertFalse(SharedPreferencesHelper.INSTANCE.getBoolean(app, "agree_contract"))
    }

    @Test
    fun laterStartSkipsTheDialogsAndRoutesByGuideAndToken() {
        SharedPreferencesHelper.INSTANCE.putBoolean(app, "agree_contract", true)
        startSplash()
        // With consent stored, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(GuideActivity::class.java.name, awaitNextStarted()!!.component!!.className)

        // Leaving the guide stores guide_data and hands back to the splash.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // A tap on the background ends the guide.
        guide.requireViewById<android.view.View>(R.id.iv_bg).performClick()
        assertTrue(SharedPreferencesHelper.INSTANCE.getBoolean(app, "guide_data"))
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)

        // Guide seen but no token stored, so the splash goes to login.
        startSplash()
        assertEquals(LoginActivity::class.java.name, awaitNextStarted()!!.component!!.className)

        // A stored token opens the main screen and is loaded into the session.
        SharedPreferencesHelper.INSTANCE.putString(app, "rebate_token", "t-1")
        startSplash()
        assertEquals(MainActivity::class.java.name, awaitNextStarted()!!.component!!.className)
        assertEquals("t-1", UserSession.instance.token)
    }
}
