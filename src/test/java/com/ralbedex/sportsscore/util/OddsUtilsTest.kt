/*
 * Plain JUnit, with no Robolectric, because only resource ids are compared and no resources are
 * read. It checks which market types follow the ODDS_STYLE setting and which stay decimal. It also
 * checks how price signs and price moves map to colour attributes and arrow resources. The @After
 * method restores decimal style, because ODDS_STYLE is static.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.DisplayOdds
import com.ralbedex.sportsscore.model.Selection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OddsUtilsTest {
    private val odds = OddsUtils.getInstance()

    /**
     * Every selection carries fixed prices in all four styles, so the returned string shows which
     * style was used; only the decimal price varies.
     */
    private fun selection(marketType: String, decimal: String = "1.85") =
        Selection(displayOdds = DisplayOdds(decimal = decimal, hk = "0.85", indo = "-1.18", malay = "0.85"))
            .apply { this.marketType = marketType }

    @After
    fun resetOddsStyle() {
        Config.ODDS_STYLE = OddsType.DECIMAL.type
    }

    @Test
    fun handicapAndTotalsFollowTheChosenStyleOtherMarketsStayDecimal() {
        // Market types "2_0" and "3_0" follow the chosen style, while "1_0" stays decimal whatever
        // the setting.
        val handicap = selection("2_0")
        val matchResult = selection("1_0")

        Config.ODDS_STYLE = OddsType.INDO.type
        assertEquals("-1.18", odds.getOdds(handicap))
        assertEquals(OddsType.INDO.type, odds.getOddsStyle(handicap))
        assertEquals("1.85", odds.getOdds(matchResult))
        assertEquals(OddsType.DECIMAL.type, odds.getOddsStyle(matchResult))

        Config.ODDS_STYLE = OddsType.HK.type
        // Under HK style, "3_0" returns the hk price.
        assertEquals("0.85", odds.getOdds(selection("3_0")))
        Config.ODDS_STYLE = OddsType.MALA.type
        assertEquals("0.85", odds.getOdds(handicap))
        // Negative Malay and Indonesian prices show in the "down" colour.
        assertEquals(R.attr.oddsDown, odds.getOddsTextColor("-0.85"))
        assertEquals(R.attr.oddsNormal, odds.getOddsTextColor("0.85"))

        Config.ODDS_STYLE = OddsType.DECIMAL.type
        assertEquals("1.85", odds.getOdds(handicap))
        // Under decimal style the sign is ignored, so even "-0.85" gets the normal colour.
        assertEquals(R.attr.oddsNormal, odds.getOddsTextColor("-0.85"))
    }

    @Test
    fun oddsMovesAreMeasuredOnDecimalOdds() {
        // checkOddsStatus compares old and new decimal prices: 1.85 to 1.90 is a rise, and the
        // reverse is a fall.
        val up = odds.checkOddsStatus(selection("2_0", "1.85"), selection("2_0", "1.90"))
        val down = odds.checkOddsStatus(selection("2_0", "1.90"), selection("2_0", "1.85"))
        val same = odds.checkOddsStatus(selection("2_0", "1.90"), selection("2_0", "1.90"))

        assertEquals(R.raw.green_arrow, odds.getArrow(up))
        assertEquals(R.attr.oddsUp, odds.getOddsColor(up))
        assertEquals(R.raw.red_arrow, odds.getArrow(down))
        assertEquals(R.attr.oddsDown, odds.getOddsColor(down))
        assertEquals(R.attr.betOddsDown, odds.getBetOddsColor(down))
        // An unchanged price gets -1, meaning no arrow resource.
        assertEquals(-1, odds.getArrow(same))
        // A first price counts as a rise.
        assertEquals(up, odds.checkOddsStatus(selection("2_0", ""), selection("2_0", "1.85")))
    }
}
