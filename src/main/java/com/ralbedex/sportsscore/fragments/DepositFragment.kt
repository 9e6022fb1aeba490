/*
 * Shows the account's cashier page in an embedded WebView. When the view is inflated it reads a
 * JSON account record from the preference store named auth_preferences and decodes it with Gson
 * into Account. It then loads that record's cashierURL with a language parameter added. If no
 * account string is stored, the WebView is left empty.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentDepositBinding
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.util.LanguageUtil
import com.ralbedex.sportsscore.util.SharedHelper
import com.google.gson.Gson

class DepositFragment : Fragment() {

    private lateinit var binding : FragmentDepositBinding
    companion object {
        val TAG : String = DepositFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = DepositFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit, container, false)

        // Runs after the binding is assigned, so webDeposit already exists when the URL is loaded.
        openCashUrlFromPreference()

        return binding.root
    }

    private fun openCashUrlFromPreference() {

        var sharedPreferences = SharedHelper().create(requireContext(), "auth_preferences")
        var accountString = sharedPreferences.account
        // An empty string means nothing is stored, so parsing and loading are skipped.
        if (accountString.isNotEmpty()) {
            var account = Gson().fromJson(accountString, Account::class.java)

            openDepositWebView(account)
        }
    }

    private fun openDepositWebView(account : Account) {
        var cashUrl = account.cashierURL

        if ("w88" == "w88") {
            var locale = LanguageUtil.getInstance().transformLanguageISO4Code(Config.LANGUAGE)
            // The language code is joined with an ampersand, so it is added as an extra query
            // parameter after whatever cashierURL already carries.
            cashUrl = "$cashUrl&lang=$locale"
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.webDeposit.webViewClient = WebViewClient()
        // WebView starts with scripts and DOM storage turned off; these two settings turn both on
        // for the loaded page.
        binding.webDeposit.settings.javaScriptEnabled = true
        binding.webDeposit.settings.domStorageEnabled = true
        binding.webDeposit.webChromeClient = WebChromeClient()
        binding.webDeposit.loadUrl(cashUrl)
    }
}
