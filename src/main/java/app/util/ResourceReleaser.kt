package app.util

import android.content.Context
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView

/**
 * Creates the pages' WebViews and releases them.
 */
object ResourceReleaser {
    object CleanupTask {
        fun createWebView(context: Context): WebView {
            return WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
        }

        fun destroyWebView(webView: WebView) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }
}
