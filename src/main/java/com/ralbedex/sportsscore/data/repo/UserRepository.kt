/*
 * Builds the rows of the user screen. An optional account header comes first, read from stored
 * JSON, followed by a fixed run of function and other items numbered by order. The operator config
 * comes lazily from the factory. Reading the account also pushes its currency into that config
 * before the remaining rows read it. The finished list is posted once to a new LiveData.
 */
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

    /**
     * Resolved on first access, which is the account step inside getUserData.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    fun getUserData(): MutableLiveData<List<UserItem>> {
        val result = MutableLiveData<List<UserItem>>()
        val userData = mutableListOf<UserItem>()
        val account = getAccountFromPreference()

        account?.run{
            // Both setters get the account currency, or an empty string when it has none. These
            // calls run before any of the later rows read operatorConfig.
            operatorConfig.setCurrencyDisplay(currency ?: "")
            operatorConfig.setDefaultPreStake(currency ?: "")
            // Index 0 puts the header first. With no stored account the list starts with the Odds
            // item instead.
            userData.add(0, UserInfoItem(
                account = this,
                isDisplayUsername = operatorConfig.isDisplayUsername
            ))
        }

        userData.add(UserFunctionItem(
            order = 1,
            functionEnum = UserFunctionEnum.Odds
        ))
        userData.add(UserFunctionItem(
            order = 2,
            functionEnum = UserFunctionEnum.Language
        ))
        userData.add(UserFunctionItem(
            order = 3,
            functionEnum = UserFunctionEnum.PresetStake
        ))
        userData.add(UserLastStakeItem(
            order = 4,
            isRememberLastStake = userSharedHelper.isRememberLastStake
        ))
        // When bonus is disabled, order 5 is skipped, so the orders run 4 then 6 rather than being
        // renumbered.
        if(operatorConfig.isBonusEnabled) {
            userData.add(UserFunctionItem(
                order = 5,
                functionEnum = UserFunctionEnum.Bonus
            ))
        }
        userData.add(UserFunctionItem(
            order = 6,
            functionEnum = UserFunctionEnum.GameResult,
            url = operatorConfig.resultsUrl
        ))
        userData.add(UserFunctionItem(
            order = 7,
            functionEnum = UserFunctionEnum.GameRules,
            url = operatorConfig.rulesUrl
        ))
        userData.add(UserFunctionItem(
                order = 8,
                functionEnum = UserFunctionEnum.Announcement
        ))
        userData.add(UserOtherItem(
            order = 9,
            otherEnum = UserOtherEnum.Mode
        ))
        userData.add(UserOtherItem(
            order = 10,
            otherEnum = UserOtherEnum.Version
        ))
        userData.add(UserOtherItem(
            order = 11,
            otherEnum = UserOtherEnum.LogOut
        ))

        // postValue applies the list on the main thread later, so the LiveData has no value at the
        // moment it is returned.
        result.postValue(userData)

        return result
    }

    /**
     * An empty stored string yields null, which means no header row. Non-empty text is parsed with
     * a new Gson on each call, and any parse exception propagates out of getUserData.
     */
    private fun getAccountFromPreference(): Account? {
        val accountJson = authSharedHelper.account
        var account: Account? = null
        if(accountJson.isNotEmpty()) {
            account = Gson().fromJson(accountJson, Account::class.java)
        }

        return account
    }

}
