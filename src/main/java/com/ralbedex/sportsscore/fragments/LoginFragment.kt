/*
 * Shows a web sign-in page in a WebView with JavaScript and DOM storage on, and hides the bottom
 * navigation while it is open. The page hands back an account as JSON through the bridge object
 * registered as "Android". The bridge moves the work to the UI thread and accepts the account only
 * while the WebView's current URL shares scheme, host and port with LOGIN_ORIGIN. On success the
 * host MainActivity stores the account and switches to the sports tab.
 */
package com.ralbedex.sportsscore.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentLoginBinding
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.enum_.LanguageType
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.LanguageUtil
import com.google.gson.Gson

class LoginFragment : Fragment() {
    private lateinit var binding: FragmentLoginBinding

    /**
     * Must be assigned before onResume runs; nothing in this class sets it.
     */
    lateinit var balanceUtils: BalanceUtils
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.d(TAG, "WebView start loading url $url")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d(TAG, "WebView loading is finished. ${view?.progress}");

        }
    }

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName
        /**
         * Used both to build the URL that is loaded and as the reference origin in isLoginPage, so
         * both always point at the same server.
         */
        private val LOGIN_ORIGIN = Config.serverUrl("https://m.sportsdata.example")
    }

    class LoginPageInterface(val fragment: Fragment) {
        // Called by the login page with the signed-in account as JSON
        @JavascriptInterface
        fun showToast(msg: String) {
            val account: Account = Gson().fromJson(msg, Account::class.java)
            if (fragment is LoginFragment) {
                // Bridge methods run on a WebView background thread, not the UI thread. Posting to
                // the root view makes reading webViewLogin.url and calling into the activity
                // happen on the UI thread.
                fragment.binding.root.post(Runnable {
                    val frag = fragment as LoginFragment
                    // Only the origin is checked, not the path: a page at LOGIN_ORIGIN/anything
                    // passes, while http instead of https, or another host, is logged and dropped.
                    if (frag.isLoginPage(frag.binding.webViewLogin.url)) {
                        frag.saveAccountAndEntrySport(account)
                    } else {
                        Log.w(TAG, "Ignoring account from page outside the login origin")
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before initView, because initView reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        setStatusTransparent()
        hideBottomNavigation()
        binding.webViewLogin.webViewClient = webViewClient
        binding.webViewLogin.settings.javaScriptEnabled = true
        binding.webViewLogin.settings.domStorageEnabled = true
        binding.webViewLogin.webChromeClient = WebChromeClient()
        // Page scripts reach this object as window.Android, so the page calls
        // Android.showToast(json).
        binding.webViewLogin.addJavascriptInterface(LoginPageInterface(this), "Android")
        Log.d("LoginDebug", "initView Config.LANGUAGE ${Config.LANGUAGE}")
        val lang = LanguageUtil.getInstance().transformLanguageISO4Code(Config.LANGUAGE)
        // The lang value comes after the '#', so it is part of the client-side route and is not
        // sent to the server as a query.
        binding.webViewLogin.loadUrl("$LOGIN_ORIGIN/pwa-sso/web/#/esports?lang=$lang")
    }

    private fun isLoginPage(url: String?): Boolean {
        // A WebView with nothing loaded yet reports a null URL, so no account is accepted.
        if (url == null) return false
        val loaded = Uri.parse(url)
        val login = Uri.parse(LOGIN_ORIGIN)
        return loaded.scheme == login.scheme &&
            loaded.host == login.host &&
            loaded.port == login.port
    }

    private fun saveAccountAndEntrySport(account: Account) {
        if(activity is MainActivity) {
            // The language is checked before setAccount and setNavigation run, so what follows
            // sees the updated Config.LANGUAGE.
            checkLanguage()
            (activity as MainActivity).setAccount(account)
            (activity as MainActivity).setNavigation(BottomNavMenu.SPORTS.menu.toInt())
        }
    }

    // Khmer falls back to English after login
    private fun checkLanguage() {
        if(Config.LANGUAGE == LanguageType.KH.type)
            Config.LANGUAGE = LanguageType.EN.type
    }

    private fun setStatusTransparent() {
        if(activity != null && activity is MainActivity)
            (activity as MainActivity).setStatusBarTransparent()
    }

    private fun hideBottomNavigation() {
        if(activity is MainActivity)
            (activity as MainActivity).showBottomNavBar(false)
    }

    override fun onResume() {
        super.onResume()
        // Both balance counters are stopped whenever this screen comes to the front.
        balanceUtils.stopCounter()
        balanceUtils.stopCounterToken()
    }
}
