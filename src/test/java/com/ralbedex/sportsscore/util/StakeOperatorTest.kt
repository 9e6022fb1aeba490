/*
 * Tests StakeOperator, which validates a typed stake against minimum, maximum and balance,
 * converts between stake and cost under negative Malay and Indonesian odds, and narrows a bet's
 * limits with those stored in the account. Account data is read as JSON from the auth SharedHelper
 * preferences, so the test writes it there before each check. ODDS_STYLE is static and changes how
 * stakes scale, so it is reset to decimal after every test.
 */
package com.ralbedex.sportsscore.util

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.BettingItem
import com.ralbedex.sportsscore.model.CalculateBet
import com.ralbedex.sportsscore.model.Event
import com.ralbedex.sportsscore.model.Events
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class StakeOperatorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val stakes = StakeOperator.getInstance()

    @After
    fun resetOddsStyle() {
        Config.ODDS_STYLE = OddsType.DECIMAL.type
    }

    @Test
    fun stakeIsCheckedAgainstMinMaxAndBalance() {
        // The currency code is written into the limit messages.
        Config.CURRENCY = "USD"
        // Arguments are the context, minimum, maximum, balance and stake text. A stake of 5 is
        // below 10, so the message names the minimum and newStake proposes 10.
        val tooLow = stakes.checkStakeInLimit(context, 10, 500, 200.0, "5")
        assertFalse(tooLow.isInLimit)
        assertEquals(context.getString(R.string.error_msg_place_bet_Deposit_amount_is_too_low, "10", "USD"), tooLow.msg)
        assertEquals(10.0, tooLow.newStake, 0.0)

        // 600 is above 500, so newStake is clamped to the maximum.
        val tooHigh = stakes.checkStakeInLimit(context, 10, 500, 200.0, "600")
        assertFalse(tooHigh.isInLimit)
        assertEquals(context.getString(R.string.error_msg_place_bet_DespositeBig, "500", "USD"), tooHigh.msg)
        assertEquals(500.0, tooHigh.newStake, 0.0)

        // Within the limits but above the balance: refused, and no stake is proposed.
        val overBalance = stakes.checkStakeInLimit(context, 10, 500, 200.0, "300")
        assertFalse(overBalance.isInLimit)
        assertEquals(context.getString(R.string.error_msg_bs_insufficient_balance), overBalance.msg)
        // -1 signals that no replacement stake is offered.
        assertEquals(-1.0, overBalance.newStake, 0.0)

        assertTrue(stakes.checkStakeInLimit(context, 10, 500, 200.0, "150").isInLimit)
        // A stake text that does not parse as a number is refused.
        assertFalse(stakes.checkStakeInLimit(context, 10, 500, 200.0, ".").isInLimit)
        // With a minimum of 0, even a stake of 150 inside the other limits fails.
        assertFalse(stakes.checkStakeInLimit(context, 0, 500, 200.0, "150").isInLimit)
    }

    @Test
    fun negativeMalayAndIndonesianOddsScaleStakeAndCost() {
        Config.ODDS_STYLE = OddsType.MALA.type
        // At Malay -0.5 a stake costs half of itself, so a minimum cost of 10 needs a stake of 20.
        assertEquals(20, stakes.getMinStake(-0.5, 10.0))
        // At positive odds the cost equals the stake, so the minimum stake equals the minimum cost
        // of 10.
        assertEquals(10, stakes.getMinStake(0.8, 10.0))
        // Cost at -0.8 is 100 × 0.8 = 80.
        assertEquals(80.0, stakes.getCost(OddsType.MALA.type, 100.0, -0.8), 0.0)
        // The negative case returns 100 × 0.8 × 1.8 = 144, and the positive case returns 100 × 1.8
        // = 180.
        assertEquals(144.0, stakes.getPotReturn(100.0, -0.8, 1.8), 1e-9)
        assertEquals(180.0, stakes.getPotReturn(100.0, 0.8, 1.8), 1e-9)

        Config.ODDS_STYLE = OddsType.INDO.type
        // At Indonesian -2.0 a stake costs twice itself, so a maximum cost of 100 allows a stake
        // of 50.
        assertEquals(50, stakes.getMaxStake(-2.0, 100.0))
        // Passing the decimal style makes the cost equal the stake, even with a negative price.
        assertEquals(100.0, stakes.getCost(OddsType.DECIMAL.type, 100.0, -0.8), 0.0)

        Config.ODDS_STYLE = OddsType.DECIMAL.type
        // The maximum is cut to a whole stake: 99.9 gives 99.
        assertEquals(99, stakes.getMaxStake(1.85, 99.9))
        // 10 / 3 = 3.333…, kept to two decimals as 3.33.
        assertEquals(3.33, stakes.getBetReceipt(10.0, 3.0), 0.0)
    }

    @Test
    fun accountLimitsNarrowTheBetLimits() {
        // The account JSON read by getNewMax and the other limit methods lives in these auth
        // preferences.
        val helper = SharedHelper().create(context, Config.AuthPreferencesName)
        // Each item has the bet's own limits of 1 to 1000 and one event of the given sport.
        val item = { sportId: String ->
            BettingItem(
                bet = CalculateBet.Bet(maxStake = 1000.0, minStake = 1.0),
                events = Events(Events.Data(events = mutableListOf(Event(sportId = sportId))))
            )
        }

        // An empty account leaves the bet's own limits unchanged.
        helper.account = ""
        assertEquals(1000.0, stakes.getNewMax(helper, item("1")), 0.0)
        assertEquals(1.0, stakes.getNewMin(helper, item("1")), 0.0)

        helper.account = Gson().toJson(
            Account(
                limitData = Account.LimitData(
                    maxBet = "300", minBet = "5",
                    sport = listOf(Account.SportLimitData(id = 1, maxBet = "100", minBet = "20"))
                )
            )
        )
        // A sport's own limits come before the account-wide ones; the stricter side wins.
        assertEquals(100.0, stakes.getNewMax(helper, item("1")), 0.0)
        assertEquals(20.0, stakes.getNewMin(helper, item("1")), 0.0)
        // Sport "2" has no entry of its own, so the account-wide 300 and 5 apply, being stricter
        // than the bet's 1000 and 1.
        assertEquals(300.0, stakes.getNewMax(helper, item("2")), 0.0)
        assertEquals(5.0, stakes.getNewMin(helper, item("2")), 0.0)
        // Combos use only the account-wide limits.
        assertEquals(300.0, stakes.getComboNewMax(helper, item("1")), 0.0)
        assertEquals(5.0, stakes.getComboNewMin(helper, item("1")), 0.0)
        // Without account-wide limits, combos keep the bet's own.
        helper.account = Gson().toJson(Account(limitData = Account.LimitData(maxBet = "", minBet = "")))
        // Blank account limits fall back to the bet's own 1000 and 1.
        assertEquals(1000.0, stakes.getComboNewMax(helper, item("1")), 0.0)
        assertEquals(1.0, stakes.getComboNewMin(helper, item("1")), 0.0)
    }
}
