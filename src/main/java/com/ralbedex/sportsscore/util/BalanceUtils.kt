/*
 * Keeps one shared BalanceUtils that holds login data and the merchant customer code and passes
 * account work to an AccountViewModel. After setAccountViewModel, setMerchantCustomerCode and one
 * of setUserInfo or setJwtInfo, login sends the login request and restarts the periodic balance
 * timer. startRenewTokenCounter does the same for the token-renewal timer.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.model.AccountLogin
import com.ralbedex.sportsscore.model.JwtLogin
import com.ralbedex.sportsscore.viewmodel.AccountViewModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BalanceUtils {

    /**
     * Must be assigned before setUserInfo or convertCurrencyFormat are called, or the lateinit
     * access throws.
     */
    lateinit var operatorConfig: BaseOperatorConfig
    private var accountViewModel: AccountViewModel? = null
    private var merchantCustomerCode: String = ""
    private var accountInfo: AccountLogin? = null
    private var jwtInfo: JwtLogin? = null

    private val balanceTimer: TimerUtil by lazy {
        //Request balance each 30 seconds
        TimerUtil(30, 1000L) {
            // Ticks do nothing until setMerchantCustomerCode has set a non-empty code.
            if (merchantCustomerCode.isNotEmpty())
                requestBalance(merchantCustomerCode)
        }
    }

    private val renewTokenTimer: TimerUtil by lazy {
        //Renew token each 45 minutes
        TimerUtil(45 * 60, 1000L) {
            if (merchantCustomerCode.isNotEmpty())
                renewToken(merchantCustomerCode)
        }
    }

    fun setAccountViewModel(viewModel: AccountViewModel) {
        this.accountViewModel = viewModel
    }

    private fun requestBalance(merchantCustomerCode: String) {
        this.accountViewModel?.requestBalance(merchantCustomerCode)
    }

    fun login() {
        // Username and password credentials take precedence over a JWT when both are set.
        if (accountInfo != null)
            this.accountViewModel?.login(accountInfo!!)
        else if (jwtInfo != null)
            this.accountViewModel?.loginByJwt(jwtInfo!!)

        // The balance timer is stopped and started again only when some credential exists, so a
        // call with neither does nothing.
        if (accountInfo != null || jwtInfo != null) {
            stopCounter()
            balanceTimer.startCounter()
        }
    }

    fun stopCounter() {
        balanceTimer.stopCounter()
    }

    fun stopCounterToken() {
        renewTokenTimer.stopCounter()
    }

    fun requestBalance() {
        // The countdown is reset so a manual refresh is not closely followed by a timer-driven
        // one.
        balanceTimer.reset()
        if (merchantCustomerCode.isNotEmpty())
            requestBalance(merchantCustomerCode)
    }

    fun setMerchantCustomerCode(code: String) {
        // Also written to the global Config so code outside this class sees the same code.
        Config.MERCHANT_CUSTOMER_CODE = code
        this.merchantCustomerCode = code
    }

    fun startRenewTokenCounter() {
        // Any running renewal cycle is stopped first, so repeated calls do not stack timers.
        stopCounterToken()
        renewTokenTimer.startCounter()
    }

    fun setUserInfo(name: String, password: String) {
        accountInfo = AccountLogin(name, password, operatorConfig.opName, operatorConfig.opId)
    }

    fun setJwtInfo(jwt: String) {
        jwtInfo = JwtLogin(jwt)
    }

    private fun renewToken(code: String) {
        accountViewModel?.renewToken(code)
    }

    fun convertCurrencyFormat(value: Double): String {
        val currencySymbol = operatorConfig.currencyDisplay.displayText
        // US symbols fix the separators: with display text EUR placed before the number, 1234.5
        // formats as "EUR 1,234.50", and placed after it, as "1,234.50 EUR".
        val formatSymbol = DecimalFormatSymbols(Locale.US)
        val df = if (operatorConfig.currencyDisplay.isBeforeNumber) {
            DecimalFormat("$currencySymbol #,##0.00", formatSymbol)
        } else {
            DecimalFormat("#,##0.00 $currencySymbol", formatSymbol)
        }
        return df.format(value)
    }

    /////////////////////////// Handle GA ///////////////////////////
    fun addGALoginEvent() {
        this.accountViewModel?.addGAEvent()
    }

    companion object {
        val TAG = BalanceUtils::class.java.simpleName

        /**
         * The instance is created lazily on first access through the holder object and reused
         * afterwards.
         */
        internal val instance: BalanceUtils by lazy { HOLDER.INSTANCE }
        fun getInstance() = instance
    }

    private object HOLDER {
        val INSTANCE = BalanceUtils()
    }
}
