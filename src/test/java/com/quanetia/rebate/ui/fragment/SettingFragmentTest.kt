/*
 * Robolectric tests of the settings page, opened with route(Destination.SETTING) and a "value"
 * extra that holds the balance. Rows start WebActivity or LoginActivity, whose intents are read
 * through nextStarted(). Destructive rows open a dialog, which is confirmed through its
 * update_apk_now button. Sign-out is checked on four fronts at once: the in-memory token, the
 * stored rebate_token preference, one analytics sign-off and the page finishing. Analytics
 * counters are reset before each test, so the sign-off count starts at zero.
 */
package com.quanetia.rebate.ui.fragment

import android.view.View
import android.widget.TextView
import app.config2.Destination
import app.config2.UserSession
import app.util.SharedPreferencesHelper
import app.util.ShadowMobclickAgent
import com.quanetia.rebate.R
import com.quanetia.rebate.ui.activity.LoginActivity
import com.quanetia.rebate.ui.activity.RouterActivity
import com.quanetia.rebate.ui.activity.WebActivity
import com.quanetia.rebate.ui.activity.nextStarted
import com.quanetia.rebate.ui.activity.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class], instrumentedPackages = ["com.umeng.analytics"])
class SettingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = ShadowMobclickAgent.reset()

    /**
     * The balance defaults to "0", the value that lets account deletion go through.
     */
    private fun settings(balance: String = "0") = route(Destination.SETTING, "value" to balance).get()

    private fun RouterActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun RouterActivity.clickAndConfirm(id: Int) {
        requireViewById<View>(id).performClick()
        // The latest dialog is the one the click just opened; its confirm button carries out the
        // action.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.update_apk_now).performClick()
    }

    private fun signIn() {
        // Signs in both in memory and in stored preferences, so assertSignedOut can see both
        // cleared.
        UserSession.instance.token = "t"
        SharedPreferencesHelper.INSTANCE.putString(app, "rebate_token", "t")
    }

    private fun assertSignedOut(page: RouterActivity) {
        assertEquals("", UserSession.instance.token)
        assertEquals("", SharedPreferencesHelper.INSTANCE.getString(app, "rebate_token"))
        assertEquals(1, ShadowMobclickAgent.signOffs)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun privacyAgreementAndAboutUsOpenTheirWebPages() {
        val page = settings()
        for ((row, url, title) in listOf(
            Triple(R.id.tv_private_contract, "https://api.company.example/pivacy/agreement", R.string.privacy_name),
            Triple(R.id.tv_regist_contract, "https://api.company.example/register/agreement", R.string.rigist_name),
            Triple(R.id.tv_myself, "https://api.company.example/about-us", R.string.about_us)
        )) {
            // Each row must start WebActivity with its own url and title extras.
            page.requireViewById<View>(row).performClick()
            val web = nextStarted()!!
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(url, web.getStringExtra("url"))
            assertEquals(app.getString(title), web.getStringExtra("title"))
        }
    }

    @Test
    fun showsTheCacheSizeAndConfirmingTheClearEmptiesIt() {
        // 1536 bytes in a subdirectory of the internal cache plus 512 bytes in the external cache
        // make 2048 bytes, shown as 2.0KB. So the size adds both directories, counts nested files
        // and takes 1024 bytes to a KB.
        val cached = File(app.cacheDir, "web/page.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1536)) }
        File(app.externalCacheDir, "img.bin").writeBytes(ByteArray(512))
        val page = settings()
        assertEquals("2.0KB", page.text(R.id.tv_cache_size))
        page.clickAndConfirm(R.id.tv_clear_cache)
        assertFalse(cached.exists())
        // After clearing, the recomputed size is zero, shown in B rather than KB.
        assertEquals("0.0B", page.text(R.id.tv_cache_size))
    }

    @Test
    fun showsTheVersionName() {
        assertEquals("1.5.0", settings().text(R.id.tv_version_name))
    }

    @Test
    fun noticeSwitchFlipsItsTextAndToasts() {
        val page = settings()
        // The first click shows close_notice and the second open_notice, each both as the label
        // and as a toast.
        for (notice in listOf(R.string.close_notice, R.string.open_notice)) {
            page.requireViewById<View>(R.id.switchBtn).performClick()
            assertEquals(app.getString(notice), page.text(R.id.tv_notice))
            assertEquals(app.getString(notice), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun logoutClearsTheTokenSignsOffOpensLoginAndFinishes() {
        signIn()
        val page = settings()
        page.clickAndConfirm(R.id.tv_logout)
        assertSignedOut(page)
    }

    @Test
    fun accountDeletionIsRefusedWhileThereIsABalanceElseSignsOut() {
        signIn()
        // A balance of 0.01 already refuses deletion: a toast appears, the token is kept, nothing
        // is started and the page stays open.
        val rich = settings("0.01")
        rich.clickAndConfirm(R.id.tv_delete_account)
        assertEquals(app.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast())
        assertEquals("t", UserSession.instance.token)
        assertNull(nextStarted())
        assertFalse(rich.isFinishing)

        // A zero balance lets the same confirmation delete the account and sign out.
        val empty = settings("0")
        empty.clickAndConfirm(R.id.tv_delete_account)
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        assertSignedOut(empty)
    }
}
