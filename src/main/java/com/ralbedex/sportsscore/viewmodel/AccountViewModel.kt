/*
 * Exposes login, balance and token-renewal results to the UI through three MediatorLiveData
 * objects, each fed by LiveData that AccountRepository returns. Each request method stores its
 * input, asks the repository for a new LiveData, detaches the source it attached last time and
 * attaches the new one. Observers keep one stable LiveData, and only the latest request drives it.
 * Password and JWT login share one mediator and one source slot. preferenceChanged is a flip flag
 * that observers use as a refresh signal.
 */
package com.ralbedex.sportsscore.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralbedex.sportsscore.data.repo.AccountRepository
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.AccountLogin
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.model.JwtLogin
import com.ralbedex.sportsscore.model.RenewToken

class AccountViewModel(private val accountRepository: AccountRepository) : ViewModel() {
    private var loginTokenLiveData =
        MediatorLiveData<Account>()
    private val accountLogin = MutableLiveData<AccountLogin>()
    private val jwtLoginLiveData = MutableLiveData<JwtLogin>()
    /**
     * Holds whichever repository LiveData currently feeds loginTokenLiveData, from either login
     * path, so the next login can detach it; null until the first login.
     */
    private var loginSource: LiveData<*>? = null

    private var balanceLiveData =
        MediatorLiveData<Balance>()
    private val balanceBodyLiveData = MutableLiveData<String>()
    private var balanceSource: LiveData<*>? = null

    /**
     * Toggled whenever all account-related data (user info, balance)
     * should be refreshed to display to the user
     */
    var preferenceChanged = MutableLiveData<Boolean>()

    fun login(userLogin: AccountLogin) {
        accountLogin.value = userLogin
        // The value was just set from a non-null parameter, so this block always runs; setting
        // value needs the main thread, so callers must be on it.
        accountLogin.value?.let {
            val accountDataString = accountRepository.login(it)
            // Detaching the previous source first keeps a late response from an earlier login from
            // overwriting the newer result.
            loginSource?.let { old -> loginTokenLiveData.removeSource(old) }
            loginSource = accountDataString
            loginTokenLiveData.addSource(accountDataString) { loginTokenLiveData.value = it }
            addGAEvent()
        }
    }

    /**
     * Same flow as login, but its result lands in the same mediator, so a JWT login replaces a
     * pending password login and the reverse.
     */
    fun loginByJwt(jwtLogin: JwtLogin) {
        jwtLoginLiveData.value = jwtLogin
        jwtLoginLiveData.value?.let {
            val accountDataString = accountRepository.loginByJwt(it)
            loginSource?.let { old -> loginTokenLiveData.removeSource(old) }
            loginSource = accountDataString
            loginTokenLiveData.addSource(accountDataString) { loginTokenLiveData.value = it }
            addGAEvent()
        }
    }

    /**
     * Shared by both login paths; observers see what the currently attached source last emitted.
     */
    fun getAccountLogin(): LiveData<Account> = loginTokenLiveData

    /**
     * Each new merchant code replaces the previous balance source, so only the latest request
     * updates balance.
     */
    fun requestBalance(merchantCode: String) {
        balanceBodyLiveData.value = merchantCode
        balanceBodyLiveData.value?.let {
            // Results for this merchant code reach balance observers through the mediator.
            val balanceData = accountRepository.getBalance(it)
            balanceSource?.let { old -> balanceLiveData.removeSource(old) }
            balanceSource = balanceData
            balanceLiveData.addSource(balanceData) { balanceLiveData.value = it }
        }
    }

    /**
     * Always the same mediator instance, so observers can attach once and still see every later
     * request.
     */
    val balance: LiveData<Balance> get() = balanceLiveData

    /**
     * Notify that some account-related preference has changed and
     * therefore all account data should be refreshed
     */
    fun notifyAccountPreferenceChanged() {
        // Null counts as false, so the first call sets true, the next false, and so on; observers
        // react to the change, not the value.
        val tempValue = preferenceChanged.value ?: false
        preferenceChanged.value = !tempValue
    }

    private val renewTokenLiveData =
        MediatorLiveData<RenewToken>()
    private val codeData = MutableLiveData<String>()
    private var renewSource: LiveData<*>? = null

    fun getRenewToken(): LiveData<RenewToken> = renewTokenLiveData

    /**
     * Follows the same detach-then-attach pattern as login, using renewSource as the single slot.
     */
    fun renewToken(code: String) {
        codeData.value = code
        codeData.value?.let {
            val renewToken = accountRepository.renewToken(it)
            renewSource?.let { old -> renewTokenLiveData.removeSource(old) }
            renewSource = renewToken
            renewTokenLiveData.addSource(renewToken) {
                renewTokenLiveData.value = it
            }
        }
    }

    fun addGAEvent() {
        val params = Bundle()
        params.putString("op_name", "sample")
    }

}
