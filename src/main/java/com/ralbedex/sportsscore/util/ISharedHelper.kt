/*
 * Declares the persisted user settings the app reads and writes: login identity and token, theme,
 * league and feature filters keyed by tab position then sport id, odds and stake preferences,
 * pinned markets, favorite events and sort order. create builds a SharedHelper for a given context
 * and store name.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.UserLogin

interface ISharedHelper {
    var account: String
    var token: String
    var userLogin: UserLogin
    var themeMode: ThemeMode
    var merchantCustomerCode: String

    // 保存偏好设置
    fun setFilterLeagues(map: Map<Int, Map<String, Set<String>>>)

    // 获取偏好设置，即联赛
    fun getFilterLeagues(tabPosition: Int, sportId: String): Map<Int, Map<String, Set<String>>>

    // 保存特色玩法
    fun setFilterFeatures(map: Map<Int, Map<String, Set<String>>>)

    // 获取偏好设置，特色玩法
    fun getFilterFeatures(tabPosition: Int, sportId: String): Map<Int, Map<String, Set<String>>>

    fun clearFilter()

    // 盘口类型
    var odds: String
    var oddsAccept: String

    /**
     * Read-only here; it is changed through setLanguage.
     */
    val languageCode: String

    fun setLanguage(lang: String)

    fun removeToken()

    var singleLastStake: Double

    var comboLastStake: Double

    fun removeKey(key: String)

    // 是否开启 记忆投注额 功能
    var isRememberLastStake: Boolean

    // 投注配置
    var presetStakeMap: Map<Int, String>

    fun savePinnedMarket(sportId: String, marketId: String)
    /**
     * Pinned market ids are grouped per sport id, matching the sportId argument of
     * savePinnedMarket and removePinnedMarket.
     */
    fun getPinnedMarkets(): Map<String, MutableList<String>>
    fun removePinnedMarket(sportId: String, marketId: String)

    fun addFavorite(favoriteMap: Map<String, Event>)
    fun updateFavorite(favoriteMap: Map<String, Event>)
    val favorite: Map<String, Event>

    var eventsSortingBy: String

    fun create(context: Context, spName: String): SharedHelper
}
