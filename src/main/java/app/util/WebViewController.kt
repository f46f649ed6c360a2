/*
 * Hosts a WebView from a third-party browser SDK inside a given parent layout and wraps it in a
 * small chainable API for loading, navigation, script evaluation and lifecycle calls. Page-start,
 * progress and page-finish callbacks are forwarded to an optional PageListener and also drive a
 * once-per-page injection of a debugging console script. Requests for bundled asset URLs are
 * answered from the APK assets. Requests for static resources such as images, styles, scripts and
 * fonts are downloaded once into a disk cache keyed by URL hash and then served from it. Links
 * with non-HTTP schemes and downloads are handed to external activities.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.http.request.HttpRequestBuilder
import app.http.request.SimpleHttp
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import java.io.File

/**
 * The constructor is private, so instances come only from create(), which builds and attaches the
 * WebView at once.
 */
class WebViewController private constructor(group: ViewGroup) {

    private val webView = initWebView(group)
    private var pageChangedListener: PageListener? = null
    /**
     * True once the console script has been evaluated for the current page; onPageStarted and
     * onPageFinished clear it, so the script can run again on the next load.
     */
    private var injectState = false
    private var injectVConsole = false
    /**
     * The URL last passed to loadUrl; goBackIfPossible compares the first history entry against
     * it.
     */
    private var originalUrl = BLANK_URL

    private fun initWebView(group: ViewGroup): WebView {

        val context = group.context
        // The new WebView is appended to the parent at full width and content height; later
        // children of the group are not touched.
        val webView = ResourceReleaser.CleanupTask.createWebView(context)

        group.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageChangedListener?.onPageFinished(view, url)
                injectState = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageChangedListener?.onPageStarted(view, url, favicon)
                injectState = false
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {

                if (view != null && request != null) {
                    return if (isAssetUrl(request)) loadAssetResponse(view.context, request)
                    else if (hasCacheableExtension(request)) loadCachedResponse(view.context, request)
                    else super.shouldInterceptRequest(view, request)
                }

                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                val uri = request?.url
                if (view != null && uri != null) {
                    val scheme = uri.scheme
                    // Schemes other than http and https, such as mailto: or intent-style links,
                    // are sent to whatever browsable activity handles them. Returning true stops
                    // the WebView from loading them itself, even when no activity is found and the
                    // exception is only printed.
                    if (scheme != "http" && scheme != "https") {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component and selector means only the ACTION_VIEW URI and
                            // the BROWSABLE category choose the target activity.
                            intent.component = null
                            intent.selector = null
                            view.context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }
                }
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                super.onProgressChanged(view, newProgress)
                pageChangedListener?.onProgressChanged(view, newProgress)

                // The script is injected once progress passes 80, not on page finish, and
                // injectState keeps later progress callbacks from evaluating it twice.
                if (newProgress > 80 && injectVConsole && !injectState) {
                    view?.evaluateJavascript(
                        VConsoleLoader.readVConsoleScript(view.context)
                    ) { ignoreResult(it) }
                    injectState = true
                }
            }
        }
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            onDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        webView.setOnLongClickListener { handleLongClick(it) }

        var nightMode = NightModeHelper.isNightMode(webView.context)
        // When FORCE_DARK is supported, the SDK is switched to the system WebView so the
        // underlying android.webkit.WebView exists and can take the force-dark setting. Otherwise
        // the SDK's own day/night mode is used; it takes a "day" flag, hence the negation.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            QbSdk.forceSysWebView()
            (webView.view as? android.webkit.WebView)?.let {
                WebSettingsCompat.setForceDark(
                    it.settings,
                    if (nightMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        } else {
            QbSdk.unForceSysWebView()
            webView.setDayOrNight(!nightMode)
        }

        return webView
    }

    private fun ignoreResult(str: String?) {}

    private fun onDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        try {
            // Downloads are not saved here; the URL is passed to an external viewer such as a
            // browser. Any failure is only printed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            webView.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleLongClick(view: View): Boolean {
        val result = webView.hitTestResult
        // Long presses on images are consumed (true) and only print the image URL. Every other hit
        // type returns false, so the default long-press handling still runs.
        return when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE,
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                val url = result.extra
                println(url)
                true
            }
            else -> false
        }
    }

    private fun loadAssetResponse(context: Context, request: WebResourceRequest): WebResourceResponse? {

        try {
            val url = request.url.toString()
            val name = url.substring(url.lastIndexOf("/") + 1)
            val ext = url.substring(url.lastIndexOf(".") + 1)
            val mimeType = getMimeType(url)

            return WebResourceResponse().apply {
                this.mimeType = mimeType
                encoding = "UTF-8"
                data = context.assets.open("$ext/$name")
                // Any origin may read bundled assets, so pages loaded from other origins can fetch
                // them too.
                responseHeaders = mapOf("access-control-allow-origin" to "*")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun loadCachedResponse(context: Context, request: WebResourceRequest): WebResourceResponse? {

        try {
            val url = request.url.toString()
            // The file name is the MD5 hex of the full URL, query included, so "a.js?v=1" and
            // "a.js?v=2" are cached as separate files.
            val path =
                CacheDirHelper.getDiskCacheDir(context, "web_cache") + File.separator + url.encodeUtf8().md5().hex()
            val file = File(path)

            // Download the resource into the cache before serving it
            if (!file.exists() || !file.isFile) {
                // runBlocking holds the WebView's request thread until the download completes. The
                // page's own request headers are copied so the server sees the same request the
                // WebView would have sent.
                runBlocking {
                    val header = HttpRequestBuilder(url)
                    for ((key, value) in request.requestHeaders) {
                        header.addHeader(key, value)
                    }
                    SimpleHttp.getInstance().download(header, path, null)
                }
            }

            // Checked again after the download: if nothing was written, null is returned rather
            // than an empty response.
            if (file.exists() && file.isFile) {
                return WebResourceResponse().apply {
                    mimeType = getMimeType(url)
                    encoding = "UTF-8"
                    data = file.inputStream()
                    // Only the resource's own origin may read it: the cached body may have been
                    // fetched with the user's request headers.
                    responseHeaders = mapOf("access-control-allow-origin" to "${request.url.scheme}://${request.url.authority}")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun isAssetUrl(request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        return url.startsWith("file:///android_asset/")
    }

    private fun hasCacheableExtension(request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        val ext = getFileExtension(url)

        // Only these static-resource extensions are cached; HTML and other documents fall through
        // to the default handling.
        return ext == "ico" || ext == "bmp" || ext == "gif" || ext == "jpeg"
                || ext == "jpg" || ext == "png" || ext == "svg"	|| ext == "webp"
                || ext == "css" || ext == "js" || ext == "json"
                || ext == "eot" || ext == "otf"	|| ext == "ttf" || ext == "woff"
    }

    private fun getFileExtension(url: String?): String {

        try {
            // Null, blank and the literal "null", as well as any thrown exception, all yield an
            // empty extension.
            if (!url.isNullOrBlank() && url != "null") {
                return MimeTypeMap.getFileExtensionFromUrl(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getMimeType(url: String): String {

        try {
            val ext = getFileExtension(url)

            if (ext.isNullOrBlank() || ext == "null") {
                return DEFAULT_MIMETYPE
            } else if (ext == "json") {
                return "application/json"
            }

            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: DEFAULT_MIMETYPE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "*/*"
    }

    fun pauseView() {
        webView.onPause()
    }

    fun resumeView() {
        webView.onResume()
    }

    fun reloadPage() {
        webView.reload()
    }

    fun setPageChangedListener(onPageChangedListener: PageListener?): WebViewController {
        pageChangedListener = onPageChangedListener
        return this
    }

    fun goBackIfPossible(): Boolean {

        // goBack is triggered before the history is inspected, so the check below looks at the
        // list copied right after that call.
        val canGoBack = webView.canGoBack()
        if (canGoBack) webView.goBack()

        val list = webView.copyBackForwardList()
        // At the first history entry, false is returned when that entry has no host or is not the
        // URL last given to loadUrl. This lets the caller treat the back press as its own.
        if (list.currentIndex == 0) {
            val url = list.currentItem.url
            val host = Uri.parse(url)?.host
            if (host.isNullOrBlank()) {
                return false
            } else if (originalUrl != url) {
                return false
            }
        }

        return canGoBack
    }

    fun goForwardIfPossible(): Boolean {

        val canGoForward = webView.canGoForward()
        if (canGoForward) {
            webView.goForward()
        }

        return canGoForward
    }

    /**
     * The callback receives the script's result string, which may be null. The controller is
     * returned for chaining.
     */
    fun evaluateJs(js: String, callback: (String?) -> Unit): WebViewController {

        webView.evaluateJavascript(js) {
            callback(it)
        }

        return this
    }

    fun setInjectVConsole(inject: Boolean): WebViewController {
        injectVConsole = inject
        return this
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
        // Recorded after loadUrl is issued and without waiting for the load, so originalUrl holds
        // the requested URL even if the page later redirects.
        originalUrl = url
    }

    fun destroy() {
        // Teardown is delegated to the cleanup helper; the controller should not be used
        // afterwards.
        ResourceReleaser.CleanupTask.destroyWebView(webView)
    }

    companion object {
        private const val BLANK_URL = "about:blank"
        private const val DEFAULT_MIMETYPE = "*/*"

        fun create(parent: ViewGroup): WebViewController {
            return WebViewController(parent)
        }
    }

    /**
     * Receives the WebView's page-start, progress and page-finish events after the controller's
     * own handling. The view and url arguments may be null.
     */
    interface PageListener {
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onPageFinished(view: WebView?, url: String?)
    }
}
