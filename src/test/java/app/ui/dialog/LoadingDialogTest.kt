/*
 * Opens the cash-out page while the server is held busy. It checks that the loading dialog shows
 * while the account request runs and goes away once the account appears.
 */
package app.ui.dialog

import android.view.View
import app.config2.Destination
import app.config2.UserSession
import app.stub.ApiServer
import com.quanetia.rebate.R
import com.quanetia.rebate.ui.activity.awaitMain
import com.quanetia.rebate.ui.activity.route
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun api() {
            server = ApiServer.shared()
        }
    }

    @Test
    fun showsWhileTheRequestRunsAndGoesAfterIt() {
        UserSession.instance.token = "t"
        server.setAccount("张三", "zs@example.com")
        // The stand-in answers under its own lock: holding it keeps cash out's account load running.
        val activity = synchronized(server) {
            route(Destination.CASH_OUT).get().also {
                assertTrue(ShadowDialog.getLatestDialog().isShowing)
            }
        }
        val dialog = ShadowDialog.getLatestDialog()
        // requireViewById throws when the id is missing, so this confirms the latest dialog is the
        // loading one.
        dialog.requireViewById<View>(R.id.iv_animation)
        val account = activity.requireViewById<View>(R.id.tv_cash_account)
        // Leaving the synchronized block lets the server answer. awaitMain then waits until the
        // account view turns visible.
        assertTrue(awaitMain { account.visibility == View.VISIBLE })
        assertFalse(dialog.isShowing)
    }
}
