/*
 * Validates bet stakes and computes bet-slip money figures: cost, potential return and bet
 * receipt, adjusted for the configured odds style. With MALA or INDO styles and non-positive odds,
 * cost is stake times the absolute odds, and potential return is that cost times the true odds.
 * Stake limits start from the bet's own values and are narrowed by limits in the account JSON held
 * by SharedHelper, with a per-sport entry taking precedence over the account-wide one.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import android.widget.TextView
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.CalculateBet
import com.google.gson.Gson
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.truncate

/**
 * update bet values
 * cost
 * potReturn
 * betReceipt
 * */
class StakeOperator private constructor() {
    /**
     * Checks run min, then max, then balance, so a stake that is both too low and over the balance
     * gets the minimum message. Only the min and max failures suggest a newStake. A stake that is
     * empty, blank or "." with nonzero limits returns the result as constructed.
     */
    fun checkStakeInLimit(context: Context, min: Int, max: Int, balance: Double, stake: String): CheckStakeResult {
        val result = CheckStakeResult()

        if ((max == 0 || min == 0) || !checkStakeContent(stake)) {
            if (max == 0 || min == 0) {
                result.isInLimit = false
                result.msg = "TBD - max or min is 0."
            }
        } else {
            val minMsg = context.getString(R.string.error_msg_place_bet_Deposit_amount_is_too_low, min.toString(), Config.CURRENCY)
            val maxMsg = context.getString(R.string.error_msg_place_bet_DespositeBig, max.toString(), Config.CURRENCY)
            val sufficientBalance = context.getString(R.string.error_msg_bs_insufficient_balance)

            if (stake.toFloat() < min) {
                result.isInLimit = false
                result.msg = minMsg
                result.newStake = min.toDouble()
            } else if (stake.toFloat() > max) {
                result.isInLimit = false
                result.msg = maxMsg
                result.newStake = max.toDouble()
            } else if (stake.toFloat() > balance) {
                result.isInLimit = false
                result.msg = sufficientBalance
            } else result.isInLimit = true
        }

        return result
    }

    /**
     * Screens out input that the later toFloat calls could not read as a number: empty, whitespace
     * only, or a lone decimal point.
     */
    private fun checkStakeContent(stake: String): Boolean = stake.isNotEmpty() &&
            !stake.isBlank() &&
            stake != "."

    /**
     * For MALA with odds below zero the minimum is divided by the absolute odds. A rounded-up
     * minimum of 10 at odds -0.5 gives 10 / -0.5 = -20, negated to 20, and a stake of 20 costs 20
     * × 0.5 = 10.
     */
    fun getMinStake(odds: Double, min: Double): Int {
        return if (Config.ODDS_STYLE == OddsType.MALA.type && odds < 0) {
            var secondDecimalMin = Utils.getSecondDecimalWithDouble(min)
            secondDecimalMin = ceil(secondDecimalMin)
            secondDecimalMin /= odds
            secondDecimalMin *= -1
            ceil(secondDecimalMin).toInt()
        } else ceil(min).toInt()
    }

    /**
     * For INDO with odds below zero, a rounded-up max of 100 at odds -0.8 gives 100 / 0.8 = 125
     * after truncation.
     */
    fun getMaxStake(odds: Double, max: Double): Int {
        return if (Config.ODDS_STYLE == OddsType.INDO.type && odds < 0)
            truncate((-1) * ceil(Utils.getSecondDecimalWithDouble(max)) / odds).toInt()
        else truncate(max).toInt()
    }

    private fun getCost(bettingItem: BettingItem?) {
        if (bettingItem == null) return

        val oddsString = bettingItem.bet.displayOdds
        val odds = Utils.getSecondDecimalPlace(oddsString)
        bettingItem.cost = getCost(Config.ODDS_STYLE, bettingItem.stake, odds) * bettingItem.bet.numberOfBetsByType
    }

    /**
     * Zero odds also take the first branch, since the test is !(odds > 0). Example: MALA, stake
     * 100, odds -0.8 gives 100 × -0.8 × -1 = 80.
     */
    fun getCost(oddsStyle: String, stake: Double, odds: Double): Double {
        return if ((oddsStyle == OddsType.MALA.type || oddsStyle == OddsType.INDO.type) && !(odds > 0))
            Utils.bigDecimalMultiply(stake, odds, -1.0)
        else stake
    }

    private fun getTrueOdds(bet: CalculateBet.Bet): Double {
        return if (bet.trueOddsComboBonusIncluded != 0.0)
            bet.trueOddsComboBonusIncluded
        else bet.trueOdds
    }

    fun getPotReturnBigDecimal(bet: CalculateBet.Bet, odds: Double): Double {
        val trueOdds = getTrueOdds(bet)
        return Utils.bigDecimalMultiply(bet.stake, trueOdds)
    }

    private fun getPotReturn(bettingItem: BettingItem?) {
        if (bettingItem == null) return

        val odds = Utils.getSecondDecimalPlace(bettingItem.bet.displayOdds)
        val trueOdds = getTrueOdds(bettingItem.bet)
        bettingItem.potReturn = getPotReturn(bettingItem.stake, odds, trueOdds)
    }

    /**
     * Example: MALA, stake 100, odds -0.8, true odds 2.25 gives cost 80, so the return is 80 ×
     * 2.25 = 180. In other styles cost equals stake, so both branches agree.
     */
    fun getPotReturn(stake: Double, odds: Double, trueOdds: Double): Double {
        return if (odds > 0)
            Utils.bigDecimalMultiply(stake, trueOdds)
        else {
            val cost = getCost(Config.ODDS_STYLE, stake, odds)
            Utils.bigDecimalMultiply(cost, trueOdds)
        }
    }

    // betReceipt = cost / |displayOdds|, floored to 3 places with the last digit dropped
    fun getBetReceipt(cost: Double, displayOdds: Double): Double {

        // Building from cost.toString() keeps the double's printed digits rather than its exact
        // binary value, and both operands are then rounded half-up to five places.
        var bd1: BigDecimal = BigDecimal(cost.toString()).setScale(5, BigDecimal.ROUND_HALF_UP)
        var bd2: BigDecimal = BigDecimal(Math.abs(displayOdds).toString()).setScale(5, BigDecimal.ROUND_HALF_UP)
        val betReceipt: Double
        // Example: cost 10 at odds 3 floors to "3.333", and dropping the last character gives
        // 3.33. Cost 80 at odds -0.8 gives "100.000", then 100.00.
        var re = bd1.divide(bd2, 3, BigDecimal.ROUND_FLOOR).toString()
        re = re.removeRange(re.lastIndex, re.lastIndex+1)
        betReceipt = re.toString().toDouble()

        return betReceipt
    }

    fun calculateCostAndPotReturn(bettingItem: BettingItem?, tvPotReturn: TextView? = null) {
        getCost(bettingItem)
        getPotReturn(bettingItem)
        tvPotReturn?.text = Utils.getSecondDecimalPlace(bettingItem!!.potReturn)
    }

    /**
     * Keeps the smaller of the account limit and the bet's max, so "500" against 1000 gives 500.
     * The elvis falls back to the account-wide maxBet only when the sport entry is missing or its
     * maxBet is null. An empty sport value returns the bet's max.
     */
    fun getNewMax(authHelper: SharedHelper, bettingItem: BettingItem): Double {
        val account = getAccount(authHelper)
        if (null == account?.limitData) {
            return bettingItem.bet.maxStake
        }
        val sportListData = getMapSportLimitData(account!!, bettingItem)
        val loginMax = sportListData?.maxBet ?: account?.limitData?.maxBet
        if (null == loginMax ||
            loginMax.isNullOrEmpty() ||
            loginMax.isNullOrBlank()) {
            return bettingItem.bet.maxStake
        }
        return min(loginMax.toDouble(), bettingItem.bet.maxStake)
    }
    /**
     * Uses the same lookup as getNewMax but keeps the larger value, so "20" against 10 gives 20.
     */
    fun getNewMin(authHelper: SharedHelper, bettingItem: BettingItem): Double {
        val account = getAccount(authHelper)
        if (null == account?.limitData) {
            return bettingItem.bet.minStake
        }
        val sportListData = getMapSportLimitData(account!!, bettingItem)
        val loginMin = sportListData?.minBet ?: account?.limitData?.minBet
        if (null == loginMin ||
            loginMin.isNullOrEmpty() ||
            loginMin.isNullOrBlank()) {
            return bettingItem.bet.minStake
        }
        Log.d("Poman", "getNewMin loginMin $loginMin, cal ${bettingItem.bet.minStake}")
        return kotlin.math.max(loginMin.toDouble(), bettingItem.bet.minStake)
    }

    fun getComboNewMax(authHelper: SharedHelper, bettingItem: BettingItem): Double {
        val account = getAccount(authHelper)
        if (null == account?.limitData) {
            return bettingItem.bet.maxStake
        }
        val loginMax = account?.limitData!!.maxBet
        if (loginMax.isNullOrBlank()) {
            return bettingItem.bet.maxStake
        }
        return min(loginMax.toDouble(), bettingItem.bet.maxStake)
    }

    fun getComboNewMin(authHelper: SharedHelper, bettingItem: BettingItem): Double {
        val account = getAccount(authHelper)
        if (null == account?.limitData) {
            return bettingItem.bet.minStake
        }
        val loginMin = account?.limitData!!.minBet
        if (loginMin.isNullOrBlank()) {
            return bettingItem.bet.minStake
        }
        Log.d("Poman", "getComboNewMin login ${loginMin.toDouble()} / cal ${bettingItem.bet.minStake}")
        return kotlin.math.max(loginMin.toDouble(), bettingItem.bet.minStake)
    }

    /**
     * Matches an entry whose id, as a string, equals the first event's sportId, so the item needs
     * at least one event; the first match wins.
     */
    private fun getMapSportLimitData(account: Account, bettingItem: BettingItem): Account.SportLimitData? {
        return account?.limitData!!.sport.find {
            it.id.toString() == bettingItem.events.data.events[0].sportId
        }
    }
    /**
     * The account is parsed afresh with Gson on each limit lookup. An empty stored string gives
     * null, which callers treat as having no account limits.
     */
    private fun getAccount(authHelper: SharedHelper): Account? {
        val accJson = authHelper.account
        val account = if (accJson.length > 0) {
            Gson().fromJson<Account>(accJson, Account::class.java)
        } else null
        Log.d("Poman", "getAccount ${account?.limitData}")
        return account
    }
    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still build a single
         * instance.
         */
        internal val instance: StakeOperator by lazy { StakeOperator() }
        fun getInstance() = instance
    }
}
