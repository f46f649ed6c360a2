/*
 * Checks the common request headers and the per-key page counters that AccountViewModel offers
 * through PageViewModel's helpers.
 */
package app.page.cache

import app.config2.UserSession
import app.home.model.AccountViewModel
import app.home.model.next
import app.stub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {
    private val model = AccountViewModel()

    @Test
    fun commonParamsReachTheServer() {
        UserSession.instance.token = "t-9"
        model.accountResult.next { model.getAccount("1") }
        val headers = ApiServer.shared().lastHeaders()
        val sent = listOf("token", "client_type", "client_version", "client_code", "channel").map { headers.getFirst(it) }
        // Every header comes from the last request the server received, which is the getAccount
        // call above.
        assertEquals(listOf("t-9", "android", "1.5.0", "6", "yyb"), sent)
    }

    @Test
    fun pageHelpersCountPagesPerKey() {
        assertEquals(1, model.getHomePage(1, "a"))
        assertTrue(model.isHomePage("a"))
        // without a page count, 20 pages
        assertTrue(model.hasNextPage("a"))
        // Each key keeps its own counter, and a key never set counts from page 1, so both keys
        // step to 2.
        assertEquals(2 to 2, model.getNextPage("a") to model.getNextPage("b"))
        assertFalse(model.isHomePage("a"))
        // With a count of 3, page 2 still has a next page, and stepping to 3 reaches the last one.
        model.updatePageCont(3, "a")
        assertTrue(model.hasNextPage("a"))
        assertEquals(3, model.getNextPage("a"))
        assertFalse(model.hasNextPage("a"))
        // A key that was never touched counts as being on its first page.
        assertTrue(model.isHomePage(PageViewModel.DEFAULT_KEY))

        // Order pages keep counters of their own, separate from the home-page counters above.
        assertEquals(4, model.getOrderPage(4, "a"))
        assertTrue(model.isOrderPage("a"))
        assertEquals(5, model.getOrderNextPage("a"))
        assertFalse(model.isOrderPage("a"))
        model.updateOrderPageCont(5, "a")
        // At page 5 of 5 there is no next order page. Key b has no count yet, so it still reports
        // one.
        assertFalse(model.hasOrderNextPage("a"))
        assertTrue(model.hasOrderNextPage("b"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
