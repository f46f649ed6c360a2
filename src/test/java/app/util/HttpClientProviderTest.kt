/*
 * Checks that HttpClientProvider hands out one OkHttp client with a disk cache, 15 s timeouts, a
 * logging interceptor and a cookie jar. It also checks that the jar shares cookies with the web
 * view's CookieManager in both directions.
 */
package app.util

import app.http.request.HttpRequestBuilder
import app.http.request.SimpleHttp
import app.http.request.WebViewCookieJar
import app.stub.ApiServer
import com.tencent.smtt.sdk.CookieManager
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpClientProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun oneClientWithCacheCookieJarAndLogging() {
        val client = HttpClientProvider.getHttpClient(app)
        // A second call returns the same object, so the client is configured only once.
        assertSame(client, HttpClientProvider.getHttpClient(app))
        // 250 × 1024 × 1024 is 262,144,000 bytes, kept in a cache directory named okhttp.
        assertEquals("okhttp" to 250L * 1024 * 1024, client.cache!!.directory.name to client.cache!!.maxSize())
        assertEquals(listOf(15_000, 15_000, 15_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        // This is a release build: nothing of the requests reaches the log.
        assertEquals(HttpLoggingInterceptor.Level.NONE, (client.interceptors.single() as HttpLoggingInterceptor).level)
        assertTrue(client.cookieJar is WebViewCookieJar)
    }

    @Test
    fun cookieJarSharesCookiesWithTheWebView() {
        val base = ApiServer.shared().baseUrl()
        val url = (base + "categories").toHttpUrl()
        // Saving a cookie from a response writes it into CookieManager for that host.
        HttpClientProvider.getHttpClient(app).cookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "sid=1")!!))
        assertEquals("sid=1", CookieManager.getInstance().getCookie(base))
        CookieManager.getInstance().setCookie(base, "web=2")
        // This request goes through SimpleHttp. The Cookie header the server received next holds
        // both the cookie saved through the jar and the one set directly in CookieManager.
        runBlocking { SimpleHttp.getInstance().getResponseString(HttpRequestBuilder("categories")) }
        assertEquals("sid=1; web=2", ApiServer.shared().lastHeaders().getFirst("Cookie"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
