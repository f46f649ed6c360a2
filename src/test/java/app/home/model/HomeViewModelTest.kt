/*
 * Drives HomeViewModel's category, product-page and product-detail loads against the shared
 * ApiServer and reads each LiveData result through next, which other test files also import. Each
 * test gets a fresh model, and the token is set again before every test because the first test
 * clears it.
 */
package app.home.model

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.config2.UserSession
import app.stub.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The value this LiveData gets after [action], waiting for the request (5 s at most). */
internal fun <T> LiveData<T>.next(action: () -> Unit): T {
    val values = mutableListOf<T>()
    val observer = Observer<T> { values += it }
    observeForever(observer)
    // observeForever delivers any value the LiveData already holds right away, so the list is
    // cleared after subscribing and before action runs. Only values that action produces remain.
    values.clear()
    action()
    // 100 rounds of 50 ms give the 5 s limit. Each round idles the main looper so posted values
    // get delivered, and rounds after the first value do nothing.
    repeat(100) {
        if (values.isEmpty()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
    removeObserver(observer)
    // single fails the test when no value arrived, or when more than one did.
    return values.single()
}

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * JUnit builds a new test instance for each method, so page state never carries over between
     * tests.
     */
    private val model = HomeViewModel()

    @Before
    fun signIn() {
        UserSession.instance.token = "t"
    }

    @Test
    fun correctCategoryKeepsOnlyA200Answer() {
        val ok = model.categoryResult.next { model.loadCategories() }
        assertEquals(listOf("数码", "美妆", "食品"), ok.data.map { it.name })
        UserSession.instance.token = null
        // With no token the server answers 401. The failed answer is still emitted, but
        // correctCategory keeps the very object from the earlier 200 answer.
        assertEquals(401, model.categoryResult.next { model.loadCategories() }.code)
        assertSame(ok, model.correctCategory)
    }

    @Test
    fun productPagesPerCategoryWithThePageCount() {
        val first = model.productResult.next { model.reloadProducts("1") }.getValue("1")
        assertEquals(21 to 20, first.data.total to first.data.data.size)
        assertTrue(model.isHomePage("1"))
        // 21 products make 2 pages of 20
        assertTrue(model.hasNextPage("1"))
        // The second page holds the one remaining product, id 1021, so the model is past its first
        // page and has no next page.
        val more = model.productResult.next { model.loadMoreProducts("1") }.getValue("1")
        assertEquals(listOf("1021"), more.data.data.map { it.id })
        assertFalse(model.isHomePage("1"))
        assertFalse(model.hasNextPage("1"))
        // Pages are tracked per category key: reloading category 2 puts it on its first page and
        // leaves category 1 where it was.
        val other = model.productResult.next { model.reloadProducts("2") }.getValue("2")
        assertEquals(3, other.data.data.size)
        assertTrue(model.isHomePage("2"))
        assertFalse(model.isHomePage("1"))
    }

    @Test
    fun productDetailIsParsedOrNull() {
        val product = model.productDetailResult.next { model.loadProductDetail("1002") }!!
        assertEquals("降噪头戴耳机" to "34.50", product.title to product.sale_price)
        // The link is built on the server's base URL, so it is compared with that URL rather than
        // with a fixed host.
        assertEquals("1.73" to ApiServer.shared().baseUrl() + "pages/product/1002", product.user_repay_value to product.link)
        assertEquals(listOf("1002_1.png", "1002_2.png"), product.images.map { it!!.substringAfterLast('/') })
        assertEquals("示例品牌", product.paramList.single { it.key == "品牌" }.value)
        assertEquals(3, product.paramList.size)
        assertTrue(product.description.startsWith("降噪头戴耳机"))
        // An unknown product id makes the model emit null.
        assertNull(model.productDetailResult.next { model.loadProductDetail("404") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
