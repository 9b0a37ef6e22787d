package webview

import android.content.Context
import android.webkit.WebViewClient

/**
 * The OblaVo page's client: the page and the pages it leads to open inside the app's WebView.
 */
class SingPassWebViewClient(@JvmField val context: Context) : WebViewClient()
