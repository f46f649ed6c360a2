/*
 * Robolectric tests of the search page, which each test opens with route(Destination.SEARCH) after
 * signing in through UserSession and resetting the analytics shadow. The page talks to the shared
 * ApiServer, which is started once per class; the tests read back its product results and recorded
 * request headers. Helpers type into the search field and send Enter as a full key press. They
 * also force the product RecyclerView through layout until the expected rows exist, so titles can
 * be read from its children. The tests cover keyboard focus, the cancel/search/clear toggling,
 * keyword search with its logged event, the empty-result tip and leaving the page.
 */
package com.quanetia.rebate.ui.fragment

import android.graphics.PixelFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.Destination
import app.config2.UserSession
import app.stub.ApiServer
import app.util.ShadowMobclickAgent
import com.quanetia.rebate.R
import com.quanetia.rebate.ui.activity.RouterActivity
import com.quanetia.rebate.ui.activity.awaitMain
import com.quanetia.rebate.ui.activity.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class], instrumentedPackages = ["com.umeng.analytics"])
class SearchFragmentTest {
    companion object {
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun api() {
            // Started once for the whole class. shared() also sets rebate.api.url to this server's
            // address, and @BeforeClass runs before any @Before opens a page.
            server = ApiServer.shared()
        }
    }

    private lateinit var page: RouterActivity

    @Before
    fun openSearch() {
        // A non-empty token and a phone number; the phone appears again in every logged search
        // event checked below.
        UserSession.instance.token = "t"
        UserSession.instance.phone = "13800000000"
        // Clears the recorded analytics events so each test's event list starts empty, which the
        // event-count and empty-list checks rely on.
        ShadowMobclickAgent.reset()
        page = route(Destination.SEARCH).get()
    }

    private fun view(id: Int) = page.requireViewById<View>(id)

    private fun shows(id: Int) = view(id).visibility == View.VISIBLE

    private fun type(text: String) = page.requireViewById<EditText>(R.id.edittext_search).setText(text)

    private fun pressEnter() {
        // Down then up, as a real key press delivers them, so a listener on either action sees the
        // Enter.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            view(R.id.edittext_search).dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_ENTER))
        }
    }

    /** The product titles the list shows, once it has laid out [count] of them. */
    private fun titles(count: Int): List<String> {
        val list = page.requireViewById<RecyclerView>(R.id.rv_product)
        // Rows exist only after layout, so each check lays the list out at a fixed 480x1600 and
        // compares its child count. The assertion fails unless awaitMain reports that exactly
        // count rows appeared.
        assertTrue(awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 1600)
            list.childCount == count
        })
        return (0 until count).map { list.getChildAt(it).requireViewById<TextView>(R.id.tv_product_title).text.toString() }
    }

    @Test
    fun opensWithTheKeyboardOnTheSearchField() {
        assertTrue(view(R.id.edittext_search).isFocused)
        assertTrue(shadowOf(page.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun typingSwapsCancelForSearchAndShowsTheClearIcon() {
        type("耳")
        // The order is cancel, search, clear icon: any text swaps cancel for search and shows the
        // clear icon, and an empty field restores the first state.
        assertEquals(listOf(false, true, true), listOf(R.id.textview_cancel, R.id.textview_search, R.id.iv_empty).map(::shows))
        type("")
        assertEquals(listOf(true, false, false), listOf(R.id.textview_cancel, R.id.textview_search, R.id.iv_empty).map(::shows))
    }

    @Test
    fun searchOrEnterSendsTheKeywordListsTheProductsAndLogsTheSearch() {
        // The keyword is padded with spaces, yet the logged content below is the trimmed keyword.
        type(" 耳机 ")
        view(R.id.textview_search).performClick()
        assertEquals(listOf("无线蓝牙耳机", "降噪头戴耳机"), titles(2))
        assertEquals(listOf("search_product" to mapOf("phone" to "13800000000", "content" to "耳机")), ShadowMobclickAgent.events)

        type("手环")
        pressEnter()
        assertEquals(listOf("运动手环"), titles(1))
        assertEquals("search_product" to mapOf("phone" to "13800000000", "content" to "手环"), ShadowMobclickAgent.events.last())
        // Two searches give exactly two events, one per search; typing logs nothing.
        assertEquals(2, ShadowMobclickAgent.events.size)
        // A search that finds products leaves the no-result tip hidden.
        assertFalse(shows(R.id.linearlayout_tips))
    }

    @Test
    fun noProductFoundShowsTheTipOverTheEarlierResults() {
        type("耳机")
        view(R.id.textview_search).performClick()
        // Waits for the first results, so the tip is later checked against a list that already
        // holds rows.
        titles(2)
        type("火星土豆")
        view(R.id.textview_search).performClick()
        assertTrue(awaitMain { shows(R.id.linearlayout_tips) })
        val root = page.window.decorView
        // Lays out the whole window at 480x800 so the tip and the list get real bounds to compare.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val tip = view(R.id.linearlayout_tips)
        val list = view(R.id.rv_product)
        // The tip, opaque and drawn after the list, covers all of it.
        assertSame(list.parent, tip.parent)
        assertTrue((tip.parent as ViewGroup).indexOfChild(tip) > (tip.parent as ViewGroup).indexOfChild(list))
        assertEquals(listOf(list.left, list.top, list.right, list.bottom), listOf(tip.left, tip.top, tip.right, tip.bottom))
        // The non-zero height keeps the equal-bounds check from passing on two empty views.
        assertTrue(list.height > 0 && tip.background.opacity == PixelFormat.OPAQUE)
    }

    @Test
    fun blankInputSendsNothing() {
        // ApiServer replaces its recorded headers object on every JSON request, so finding the
        // same object afterwards means no request arrived.
        val lastRequest = server.lastHeaders()
        type("   ")
        view(R.id.textview_search).performClick()
        pressEnter()
        // Gives a request sent in the background time to reach the server before the comparison.
        Thread.sleep(300)
        assertSame(lastRequest, server.lastHeaders())
        assertEquals(emptyList<Any>(), ShadowMobclickAgent.events)
    }

    @Test
    fun clearIconEmptiesTheField() {
        type("耳机")
        view(R.id.iv_empty).performClick()
        assertEquals("", page.requireViewById<EditText>(R.id.edittext_search).text.toString())
    }

    @Test
    fun cancelAndBackLeaveThePage() {
        view(R.id.textview_cancel).performClick()
        assertTrue(page.isFinishing)
        // The first page is finishing, so a fresh one is routed to test the back button.
        page = route(Destination.SEARCH).get()
        view(R.id.textview_back).performClick()
        assertTrue(page.isFinishing)
    }
}
