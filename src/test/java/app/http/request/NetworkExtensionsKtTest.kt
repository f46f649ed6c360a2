/*
 * Calls the CoroutineScope extension helpers through their static Java names, with the runBlocking
 * scope as receiver and the continuation passed by hand. It checks that progress is reported only
 * where a callback is actually used.
 */
package app.http.request

import app.stub.ApiServer
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkExtensionsKtTest {
    @Test
    fun helpersCallSimpleHttpAndLeaveOutProgressByMask() = runBlocking {
        val progress = mutableListOf<Double>()
        val record: (Double) -> Unit = { progress += it }
        // The helper either returns its result at once or suspends and resumes the continuation
        // later. suspendCoroutineUninterceptedOrReturn covers both cases.
        val answer = suspendCoroutineUninterceptedOrReturn<ApiResponse> {
            NetworkExtensionsKt.getResponse(this, path("categories"), record, it)
        }
        assertEquals(200 to "success", answer.code to answer.message)
        assertEquals(listOf(0.0, 1.0), progress)

        val text = suspendCoroutineUninterceptedOrReturn<String> {
            // In a $default call the mask marks defaulted parameters by position. Here 2 marks the
            // second one, the progress callback, so record is passed but not used. downloadFile's
            // 4 marks its third parameter the same way.
            NetworkExtensionsKt.`fetchString$default`(this, path("nowhere"), record, it, 2, null)
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "p.html")
        val saved = suspendCoroutineUninterceptedOrReturn<ApiResponse> {
            NetworkExtensionsKt.`downloadFile$default`(this, HttpRequestBuilder(ApiServer.shared().baseUrl() + "pages/a"), file.path, record, it, 4, null)
        }
        assertEquals("1001", text)
        assertEquals(200, saved.code)
        assertTrue(file.readText().contains("<h1>pages/a</h1>"))
        // The list still holds only the first call's two values, so neither masked call reported
        // progress.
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
