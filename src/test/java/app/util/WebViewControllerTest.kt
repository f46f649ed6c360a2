/*
 * Drives the app's web view wrapper under Robolectric, both through WebActivity and directly
 * through WebViewController. The app's WebView wraps a platform WebView, so each test digs that
 * out of the view tree and works through its Robolectric shadow. Through the shadow it reads the
 * clients the wrapper installed and calls them as the engine would. The stub API server, started
 * once for the class, supplies the pages and the image.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import android.widget.TextView
import app.stub.ApiServer
import com.quanetia.rebate.R
import com.quanetia.rebate.ui.activity.WebActivity
import com.tencent.smtt.sdk.WebView
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewControllerTest {
    companion object {
        lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // Runs once before any test; the base URL ends in a slash, which the paths appended
            // below rely on.
            api = ApiServer.shared()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search of the view tree for the first wrapper WebView; returns the platform view
     * it wraps, or null if there is none.
     */
    private fun systemWebView(group: ViewGroup): android.webkit.WebView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is WebView) return child.view as android.webkit.WebView
            if (child is ViewGroup) systemWebView(child)?.let { return it }
        }
        return null
    }

    /**
     * A plain GET for a sub-resource, with a gesture and a token header, which is enough for the
     * clients' callbacks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("token" to "t")
    }

    /**
     * WebActivity reads its address from the url extra and its title from the title extra.
     */
    private fun startWebActivity(url: String) = Robolectric.buildActivity(
        WebActivity::class.java, Intent().putExtra("url", url).putExtra("title", "关于我们")
    ).setup()

    @Test
    fun pageLoadsUnderItsTitlePausesWithItAndBackGoesBackInThePageFirst() {
        val page = api.baseUrl() + "pages/1"
        val host = startWebActivity(page)
        val activity = host.get()
        assertEquals("关于我们", activity.requireViewById<TextView>(R.id.tv_title).text.toString())
        val webView = systemWebView(activity.requireViewById(android.R.id.content))!!
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // Pausing and resuming the activity must be passed on to the web view.
        host.pause()
        assertTrue(shadowOf(webView).wasOnPauseCalled())
        host.resume()
        assertTrue(shadowOf(webView).wasOnResumeCalled())

        // The pages as the engine would enter them in the history: the first, then a link followed.
        shadowOf(webView).pushEntryToHistory(page)
        shadowOf(webView).pushEntryToHistory(api.baseUrl() + "pages/2")
        // With two history entries, the first back press steps the page back and keeps the
        // activity; the second, with no history left, finishes it.
        activity.onBackPressed()
        assertEquals(page, webView.url)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun interceptsAssetsAndCachesStaticResourcesOnce() {
        val activity = startWebActivity("about:blank").get()
        val webView = systemWebView(activity.requireViewById(android.R.id.content))!!
        val client = shadowOf(webView).webViewClient

        // Asset URLs are answered from the app's assets, byte for byte.
        val asset = client.shouldInterceptRequest(webView, request("file:///android_asset/js/vconsole.min.js"))!!
        assertArrayEquals(app.assets.open("js/vconsole.min.js").readBytes(), asset.data.readBytes())

        val image = api.baseUrl() + "images/logo.png"
        val first = client.shouldInterceptRequest(webView, request(image))!!
        // Static resources are cached under web_cache, in a file named by the hex MD5 of the full
        // URL.
        val cached = File(CacheDirHelper.getDiskCacheDir(app, "web_cache"), image.encodeUtf8().md5().hex())
        assertArrayEquals(cached.readBytes(), first.data.readBytes())
        assertEquals(0x89.toByte(), cached.readBytes()[0])
        // Only the resource's own origin may read the cached body.
        assertEquals(api.baseUrl().removeSuffix("/"), first.responseHeaders["access-control-allow-origin"])
        // Served from the cache from now on: what the file holds is what the page gets.
        cached.writeText("cached")
        assertEquals("cached", String(client.shouldInterceptRequest(webView, request(image))!!.data.readBytes()))

        // Page URLs aren't intercepted; null leaves the engine to load them itself.
        assertNull(client.shouldInterceptRequest(webView, request(api.baseUrl() + "pages/1")))
    }

    @Test
    fun handsOtherSchemesAndDownloadsToOtherApps() {
        val activity = startWebActivity("about:blank").get()
        val webView = systemWebView(activity.requireViewById(android.R.id.content))!!
        val client = shadowOf(webView).webViewClient

        // An https link stays in the web view (false). Any other scheme starts an ACTION_VIEW
        // activity with the same URL and overrides the load (true).
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.test/a")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("weixin://dl/business")))
        val scheme = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, scheme.action)
        assertEquals("weixin://dl/business", scheme.dataString)

        // A download isn't fetched here; its URL is opened in another app.
        shadowOf(webView).downloadListener.onDownloadStart(api.baseUrl() + "app.apk", "ua", "", "application/octet-stream", 10)
        assertEquals(api.baseUrl() + "app.apk", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun forwardsPageEventsEvaluatesJsAndInjectsVConsoleOncePerPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = FrameLayout(activity)
        val events = mutableListOf<String>()
        // Built directly on a plain layout rather than through WebActivity, with vConsole
        // injection turned on.
        val controller = WebViewController.create(group).setInjectVConsole(true)
            .setPageChangedListener(object : WebViewController.PageListener {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { events += "started $url" }
                override fun onProgressChanged(view: WebView?, newProgress: Int) { events += "progress $newProgress" }
                override fun onPageFinished(view: WebView?, url: String?) { events += "finished $url" }
            })
        val webView = systemWebView(group)!!
        val shadow = shadowOf(webView)

        // evaluateJs passes the script through unchanged.
        controller.evaluateJs("1 + 1") {}
        assertEquals("1 + 1", shadow.lastEvaluatedJavascript)

        shadow.webViewClient.onPageStarted(webView, "https://example.test/", null)
        shadow.webChromeClient.onProgressChanged(webView, 50)
        // At 50 % nothing is injected; at 90 % the vConsole script, ending in its constructor
        // call, is evaluated.
        assertEquals("1 + 1", shadow.lastEvaluatedJavascript)
        shadow.webChromeClient.onProgressChanged(webView, 90)
        assertTrue(shadow.lastEvaluatedJavascript.endsWith("new VConsole();"))
        controller.evaluateJs("2", {})
        // Reaching 100 % after the injection doesn't inject again, so the last script is still the
        // one evaluated by hand.
        shadow.webChromeClient.onProgressChanged(webView, 100)
        assertEquals("2", shadow.lastEvaluatedJavascript)
        shadow.webViewClient.onPageFinished(webView, "https://example.test/")
        // Every start, progress and finish event reaches the listener in order, with the progress
        // values.
        assertEquals(
            listOf("started https://example.test/", "progress 50", "progress 90", "progress 100", "finished https://example.test/"),
            events
        )

        controller.loadUrl("https://example.test/1")
        shadow.pushEntryToHistory("https://example.test/1")
        shadow.pushEntryToHistory("https://example.test/2")
        // From the newest entry, back succeeds and forward then returns to that entry; once there,
        // forward is refused.
        assertTrue(controller.goBackIfPossible())
        assertTrue(controller.goForwardIfPossible())
        assertEquals("https://example.test/2", webView.url)
        assertFalse(controller.goForwardIfPossible())
    }
}
