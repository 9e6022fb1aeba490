/*
 * Maps a bet's status text and profit text to display values: theme color attributes, localized
 * labels, a settled flag and a status icon drawable chosen per app language. Each method is a
 * stateless lookup over the string constants in the companion object, so one shared lazy instance
 * serves all callers. Status values are matched exactly and case-sensitively. Anything unmatched
 * falls through to a neutral color, the raw text, true for settled, or -1 for the icon.
 */
package com.ralbedex.sportsscore.data.dao

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.dao.base.MyBetDao
import com.ralbedex.sportsscore.enum_.LanguageType

class SettledBetDaoImp: MyBetDao() {

    companion object {
        val TAG = SettledBetDaoImp::class.java.simpleName

        /**
         * Shared instance, created on first access; lazy uses synchronized initialization by
         * default, so it is built only once even when several threads reach it.
         */
        val instance: SettledBetDaoImp by lazy { SettledBetDaoImp() }

        /**
         * Status strings as they arrive in bet data; the methods below compare against them
         * exactly, so a change in case or spelling sends a status to each method's fallback.
         */
        private const val cashOut = "CashOut"
        private const val halfWon = "HalfWon"
        private const val halfLost = "HalfLost"
        private const val won = "Won"
        private const val lost = "Lost"
        private const val draw = "Draw"
        private const val cancelled = "Cancelled"
        private const val open = "Open"
    }

    /**
     * Unparseable or empty profit text counts as 0.0 and gets the neutral color; for example
     * "12.5" gives oddsUp, "-3" gives statusLost and "abc" gives secondText.
     */
    fun getProfitColor(profit: String): Int {
        val profitDouble = profit.toDoubleOrNull() ?: 0.0
        return when {
            profitDouble > 0.0 -> R.attr.oddsUp
            profitDouble < 0.0 -> R.attr.statusLost
            else -> R.attr.secondText
        }
    }

    /**
     * Half results share the color of their full result; every other status, including draw, cash
     * out and cancelled, gets the neutral color.
     */
    fun getStatusColor(status: String): Int {
        return when (status) {
            won, halfWon -> R.attr.oddsUp
            lost, halfLost -> R.attr.statusLost
            else -> R.attr.secondText
        }
    }

    /**
     * Cash out, half won and half lost are matched against localized resource strings, while the
     * rest are matched against the English constants, so for those three the input must be the
     * localized text; an unknown status is returned unchanged.
     */
    fun getStatus(context: Context, status: String): String {
        return when {
            status == context.getString(R.string.my_bet_status_cashout) -> context.getString(R.string.settled_status_cash_out_space)
            status == context.getString(R.string.my_bet_status_half_won) -> context.getString(R.string.settled_status_half_won_space)
            status == context.getString(R.string.my_bet_status_half_lost) -> context.getString(R.string.settled_status_half_lost_space)
            status == won -> context.getString(R.string.settled_status_won)
            status == lost -> context.getString(R.string.settled_status_lost)
            status == draw -> context.getString(R.string.settled_status_draw)
            // Both the short form Cancel and the constant Cancelled map to the same label.
            status == "Cancel" || status == cancelled -> context.getString(R.string.settled_status_cancel)
            status == open -> context.getString(R.string.settled_status_open)
            else -> status
        }
    }

    /**
     * Only the exact status Open counts as unsettled; any other text, including an empty one, is
     * treated as settled.
     */
    fun getIsSettled(status: String): Boolean {
        return when (status) {
            open -> false
            else -> true
        }
    }

    /**
     * Picks the icon first by status, then by Config.LANGUAGE, which is read at call time so a
     * language change affects the next call; languages without their own drawable get the _en
     * variant, and an unknown status returns -1, which callers must check before using it as a
     * resource id.
     */
    fun getStatusIcon(status: String): Int {
        Log.d("BetDebug", "getStatusIcon $status")
        return when (status) {
            // Cash out is accepted in two spellings, unlike the other statuses.
            cashOut, "Cashout" -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_cashout_ch
                    LanguageType.KO.type -> R.drawable.ic_cashout_kr
                    LanguageType.IN.type -> R.drawable.ic_cashout_in
                    LanguageType.TH.type -> R.drawable.ic_cashout_th
                    LanguageType.VI.type -> R.drawable.ic_cashout_vn
                    LanguageType.JA.type -> R.drawable.ic_cashout_jp
                    else -> R.drawable.ic_cashout_en
                }
            }
            halfWon -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_halfwon_ch
                    LanguageType.KO.type -> R.drawable.ic_halfwon_kr
                    LanguageType.IN.type -> R.drawable.ic_halfwon_in
                    LanguageType.TH.type -> R.drawable.ic_halfwon_th
                    LanguageType.VI.type -> R.drawable.ic_halfwon_vn
                    LanguageType.JA.type -> R.drawable.ic_halfwon_jp
                    else -> R.drawable.ic_halfwon_en
                }
            }
            halfLost -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_halflost_ch
                    LanguageType.KO.type -> R.drawable.ic_halflost_kr
                    LanguageType.IN.type -> R.drawable.ic_halflost_in
                    LanguageType.TH.type -> R.drawable.ic_halflost_th
                    LanguageType.VI.type -> R.drawable.ic_halflost_vn
                    LanguageType.JA.type -> R.drawable.ic_halflost_jp
                    else -> R.drawable.ic_halflost_en
                }
            }
            won -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_won_ch
                    LanguageType.KO.type -> R.drawable.ic_won_kr
                    LanguageType.IN.type -> R.drawable.ic_won_in
                    LanguageType.TH.type -> R.drawable.ic_won_th
                    LanguageType.VI.type -> R.drawable.ic_won_vn
                    LanguageType.JA.type -> R.drawable.ic_won_jp
                    else -> R.drawable.ic_won_en
                }
            }
            lost -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_lost_ch
                    LanguageType.KO.type -> R.drawable.ic_lost_kr
                    LanguageType.IN.type -> R.drawable.ic_lost_in
                    LanguageType.TH.type -> R.drawable.ic_lost_th
                    LanguageType.VI.type -> R.drawable.ic_lost_vn
                    LanguageType.JA.type -> R.drawable.ic_lost_jp
                    else -> R.drawable.ic_lost_en
                }
            }
            draw -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_draw_ch
                    LanguageType.KO.type -> R.drawable.ic_draw_kr
                    LanguageType.IN.type -> R.drawable.ic_draw_in
                    LanguageType.TH.type -> R.drawable.ic_draw_th
                    LanguageType.VI.type -> R.drawable.ic_draw_vn
                    LanguageType.JA.type -> R.drawable.ic_draw_jp
                    else -> R.drawable.ic_draw_en
                }
            }
            cancelled -> {
                when(Config.LANGUAGE) {
                    LanguageType.ZH.type -> R.drawable.ic_cancelled_ch
                    LanguageType.KO.type -> R.drawable.ic_cancelled_kr
                    LanguageType.IN.type -> R.drawable.ic_cancelled_in
                    LanguageType.TH.type -> R.drawable.ic_cancelled_th
                    LanguageType.VI.type -> R.drawable.ic_cancelled_vn
                    LanguageType.JA.type -> R.drawable.ic_cancelled_jp
                    else -> R.drawable.ic_cancelled_en
                }
            }
            else -> -1
        }
    }
}
