package com.ralbedex.sportsscore.data.repo

import androidx.lifecycle.MutableLiveData
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.UserFunctionEnum
import com.ralbedex.sportsscore.model.UserFunctionItem
import com.ralbedex.sportsscore.model.UserInfoItem
import com.ralbedex.sportsscore.model.UserItem
import com.ralbedex.sportsscore.model.UserLastStakeItem
import com.ralbedex.sportsscore.model.UserOtherEnum
import com.ralbedex.sportsscore.model.UserOtherItem
import com.ralbedex.sportsscore.util.SharedHelper
import com.google.gson.Gson

class UserRepository(private val userSharedHelper: SharedHelper, private val authSharedHelper: SharedHelper) {

    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.operatorConfig
    }

    /**
     * The list is built synchronously, but postValue delivers it to observers later on the main
     * thread, not by the time this returns.
     */
    fun getUserData(): MutableLiveData<List<UserItem>> {
        val result = MutableLiveData<List<UserItem>>()
        val userData = mutableListOf<UserItem>()
        val account = getAccountFromPreference()

        // Side effect: a stored account overwrites the shared operator config's currencyDisplay
        // and defaultPreStake with the account currency. Its info item goes to index 0 so it heads
        // the list. Without an account the list starts with Odds.
        account?.run{
            operatorConfig.currencyDisplay = currency
            operatorConfig.defaultPreStake = currency
            userData.add(0, UserInfoItem(
                account = this,
                displayUsername = operatorConfig.isDisplayUsername
            ))
        }

        // Each entry keeps a fixed id from 1 to 11. Id 5 is left out when bonus is disabled, so
        // ids do not match list positions.
        userData.add(UserFunctionItem(
            id = 1,
            userFunctionEnum = UserFunctionEnum.Odds
        ))
        userData.add(UserFunctionItem(
            id = 2,
            userFunctionEnum = UserFunctionEnum.Language
        ))
        userData.add(UserFunctionItem(
            id = 3,
            userFunctionEnum = UserFunctionEnum.PresetStake
        ))
        userData.add(UserLastStakeItem(
            id = 4,
            enable = userSharedHelper.isRememberLastStake
        ))
        if(operatorConfig.isBonusEnabled) {
            userData.add(UserFunctionItem(
                id = 5,
                userFunctionEnum = UserFunctionEnum.Bonus
            ))
        }
        userData.add(UserFunctionItem(
            id = 6,
            userFunctionEnum = UserFunctionEnum.GameResult,
            gameUrl = operatorConfig.resultsUrl
        ))
        userData.add(UserFunctionItem(
            id = 7,
            userFunctionEnum = UserFunctionEnum.GameRules,
            gameUrl = operatorConfig.rulesUrl
        ))
        userData.add(UserFunctionItem(
                id = 8,
                userFunctionEnum = UserFunctionEnum.Announcement
        ))
        userData.add(UserOtherItem(
            id = 9,
            userOtherEnum = UserOtherEnum.Mode
        ))
        userData.add(UserOtherItem(
            id = 10,
            userOtherEnum = UserOtherEnum.Version
        ))
        userData.add(UserOtherItem(
            id = 11,
            userOtherEnum = UserOtherEnum.LogOut
        ))

        result.postValue(userData)

        return result
    }

    private fun getAccountFromPreference(): Account? {
        val accountJson = authSharedHelper.account
        var account: Account? = null
        // An empty stored string means no account, and null is returned.
        if(accountJson.isNotEmpty()) {
            account = Gson().fromJson(accountJson, Account::class.java)
        }

        return account
    }

}
