/*
 * The view setup first picks a WebView client and erases web storage, cookies, history, SSL
 * choices, form data and cache. It then applies the page settings. After that it loads the base
 * URL from urlProvider with an x-api-key header from apiKeyProvider, and registers an OblaVoBridge
 * under the name Android for page scripts. Hilt fills the injected fields before onViewCreated
 * runs, so they can be used there.
 */
package sg.gov.lanmerel.parking.ui.vehicle.addVehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.keys2.ConfigSource

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager

import app.databinding.WebViewBaseBinding

import javax.inject.Inject

import app.myinfo.AuthRepository

import com.squareup.moshi.Moshi

import oblavo.OblaVoBridge

import sg.gov.lanmerel.parking.R
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel

import webview.SingPassWebViewClient

/**
 * Shows the OblaVo page in a WebView and starts each time from emptied web state.
 */
@AndroidEntryPoint(Fragment::class)
class OblaVoWebViewFragment : Hilt_OblaVoWebViewFragment() {


    private var binding: WebViewBaseBinding? = null

    /**
     * Activity-scoped, the same instance as on the other add-vehicle screens.
     */
    val viewModel: AddVehicleViewModel by activityViewModels()

    @Inject
    lateinit var helper: Moshi
    @Inject
    lateinit var urlProvider: AuthRepository
    @Inject
    lateinit var apiKeyProvider: ConfigSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sing_pass_web_view, container, false)!!
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Hilt gives fragments a context wrapped in FragmentContextWrapper, which this client
            // and the bridge both cast to; with no context a plain WebViewClient is used.
            webView.webViewClient = context?.let { SingPassWebViewClient(it as ViewComponentManager.FragmentContextWrapper) } ?: WebViewClient()
            // Static call, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)
            WebStorage.getInstance().deleteAllData()

            // Removal runs without a callback; flush then writes the cookie store out.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            webView.clearHistory()
            webView.clearSslPreferences()
            webView.clearFormData()
            webView.clearCache(true)
            with(webView.settings) {
                allowContentAccess = false
                // The page hands the vehicles to the bridge below from a script.
                javaScriptEnabled = true
                setDomStorageEnabled(true)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            val headers = HashMap<String, String>()
            // Extra headers passed to loadUrl go only with this first request, not with later
            // navigations inside the page.
            headers["x-api-key"] = apiKeyProvider.getApiKey()
            webView.loadUrl(urlProvider.getBaseUrl(), headers)
            // Skipped when the fragment has no context, in which case page scripts find no Android
            // object.
            context?.let {
                it.let { ctx ->
                    webView.addJavascriptInterface(OblaVoBridge(this@OblaVoWebViewFragment, ctx as ViewComponentManager.FragmentContextWrapper), "Android")
                }
            }
        }
    }
}
