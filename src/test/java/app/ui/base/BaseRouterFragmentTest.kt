/*
 * Opens the settings page and feeds handleResult one ApiResponse per code. For 200 it expects the
 * success block to run, for 401 and 500 the login page to open, and for any other code a toast
 * showing the message.
 */
package app.ui.base

import app.config2.Destination
import app.http.request.ApiResponse
import com.quanetia.rebate.ui.activity.LoginActivity
import com.quanetia.rebate.ui.activity.nextStarted
import com.quanetia.rebate.ui.activity.page
import com.quanetia.rebate.ui.activity.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseRouterFragmentTest {
    @Test
    fun handleResultRunsSuccessOn200OpensLoginOn401And500AndShowsTheMessageOtherwise() {
        val page = route(Destination.SETTING).get().page() as BaseRouterFragment
        val succeeded = mutableListOf<Int>()
        for (code in listOf(200, 401, 500, 400)) {
            page.handleResult(ApiResponse(code, "refused $code")) { succeeded += it.code }
            if (code == 401 || code == 500) {
                assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
            }
        }
        assertEquals(listOf(200), succeeded)
        // No further started activity may remain once the two login intents have been read inside
        // the loop.
        assertNull(nextStarted())
        assertEquals("refused 400", ShadowToast.getTextOfLatestToast())
    }
}
