/*
 * Exercises each SimpleHttp method against the shared ApiServer: decoded GET, POST and form calls,
 * the raw string, and a file download. Every call runs through call, which blocks on the coroutine
 * and gathers its progress. Every call, failing or not, must report exactly 0.0 and then 1.0.
 */
package app.http.request

import app.stub.ApiServer
import com.quanetia.rebate.bean.ProductCategoryBean
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs a call; gives its result and the progress it reported. */
internal fun <R> call(block: suspend ((Double) -> Unit) -> R): Pair<R, List<Double>> {
    val progress = mutableListOf<Double>()
    // runBlocking returns only after block finishes, so progress holds every value by the time the
    // pair is built.
    return runBlocking { block { progress += it } } to progress
}

/**
 * A relative path carrying the token header. NetworkExtensionsKtTest builds its requests with it
 * too.
 */
internal fun path(path: String) = HttpRequestBuilder(path).addHeader("token", "t")

@RunWith(RobolectricTestRunner::class)
class SimpleHttpTest {
    private val http = SimpleHttp.getInstance()
    private val api = ApiServer.shared()
    private val file = File(RuntimeEnvironment.getApplication().cacheDir, "d.png")

    @Test
    fun getPostFormAndDownloadReachTheServerWithProgress() {
        val (categories, p1) = call { http.get(path("categories"), ProductCategoryBean::class.java, it) }
        assertEquals(listOf("1", "2", "3"), categories.data.map { it.id })
        val (posted, p2) = call {
            http.post(path("bind_account").addQueryParam("name", "A").addQueryParam("account", "1"), ApiResponse::class.java, it)
        }
        // api.account() reads back the account the server stored from the bind call's query
        // parameters, so each bind call replaces the previous value.
        assertEquals(200 to "1", posted.code to api.account())
        // lastHeaders holds the headers of the latest request the server received, so this reads
        // the Content-Type of the post just sent. The form check below reads it the same way.
        assertTrue(api.lastHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"))
        val (formed, p3) = call {
            http.form(path("bind_account").addQueryParam("name", "B").addQueryParam("account", "2"), ApiResponse::class.java, it)
        }
        assertEquals(200 to "2", formed.code to api.account())
        assertTrue(api.lastHeaders().getFirst("Content-Type").startsWith("application/json"))
        val (text, p4) = call { http.getResponseString(path("categories"), it) }
        assertTrue(text, text.startsWith("{\"code\":200"))
        val (done, p5) = call { http.download(HttpRequestBuilder(api.baseUrl() + "images/1001_1.png"), file.path, it) }
        assertEquals(200, done.code)
        // Bytes 1 to 3 of a PNG file's signature spell PNG, so this shows real image bytes were
        // written to the file.
        assertEquals("PNG", String(file.readBytes(), 1, 3))
        listOf(p1, p2, p3, p4, p5).forEach { assertEquals(listOf(0.0, 1.0), it) }
    }

    @Test
    fun failuresBecomeTheResponseMessage() {
        val missing = listOf(
            call { http.get(path("nowhere"), ApiResponse::class.java, it) },
            call { http.post(path("nowhere"), ApiResponse::class.java, it) },
            call { http.form(path("nowhere"), ApiResponse::class.java, it) },
        )
        // A 404 does not throw: its status line becomes the response message, and progress still
        // runs from 0.0 to 1.0.
        missing.forEach { (answer, progress) ->
            assertEquals("HTTP 404 Not Found", answer.message)
            assertEquals(listOf(0.0, 1.0), progress)
        }
        assertEquals("1001" to listOf(0.0, 1.0), call { http.getResponseString(path("nowhere"), it) })
        // The connection here fails, and download returns that failure as code -1 with the
        // exception message, which names the host and port.
        val (failed, progress) = call { http.download(HttpRequestBuilder("http://127.0.0.1:1/x"), file.path, it) }
        assertEquals(-1, failed.code)
        assertTrue(failed.message, failed.message.contains("127.0.0.1:1"))
        assertEquals(listOf(0.0, 1.0), progress)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startApi() {
            ApiServer.shared()
        }
    }
}
