/*
 * Checks the operator settings through the shared W88OperatorConfig instance. It covers the
 * factory's choice of operator, the currency symbol and preset stakes that follow the account
 * currency with fallbacks for unknown codes, the timezone and time format, and the flags and sport
 * lists that differ between operator configs.
 */
package com.ralbedex.sportsscore.config

import com.ralbedex.sportsscore.config.operator.DefaultOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.config.operator.W88OperatorConfig
import com.ralbedex.sportsscore.config.operator.WltNewOperatorConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OperatorConfigTest {
    /**
     * The instance outlives each test, so the After method sets the currency back to USD and calls
     * setDefaultPreStake again, keeping one test's currency out of the next.
     */
    private val config = W88OperatorConfig.instance

    @After
    fun resetSharedConfig() {
        config.setCurrencyDisplay("USD")
        config.setDefaultPreStake("")
    }

    @Test
    fun activeOperatorIsW88() {
        assertSame(config, OperatorConfigFactory.instance.getOperatorConfig())
        assertEquals("41", config.opId)
        assertEquals("w88", config.opName)
    }

    @Test
    fun currencyDisplayFollowsTheAccountCurrency() {
        config.setCurrencyDisplay("KRW")
        assertEquals("₩", config.currencyDisplay.displayText)
        assertTrue(config.currencyDisplay.isBeforeNumber)

        // An unknown code such as "XYZ" falls back to the dollar sign.
        config.setCurrencyDisplay("XYZ")
        assertEquals("$", config.currencyDisplay.displayText)
    }

    @Test
    fun presetStakesFollowTheCurrencyAndFallBackForAnUnknownOne() {
        config.setDefaultPreStake("USD")
        assertEquals(mapOf(1 to "1", 2 to "3", 3 to "15", 4 to "70"), config.defaultPreStake)

        config.setDefaultPreStake("IDR")
        assertEquals("200000", config.defaultPreStake[4])

        // An unknown currency falls back to 5, 10, 50 and 100, which are not the USD stakes.
        config.setDefaultPreStake("XYZ")
        assertEquals(mapOf(1 to "5", 2 to "10", 3 to "50", 4 to "100"), config.defaultPreStake)
    }

    @Test
    fun timezoneAndTimeFormatComeFromTheTables() {
        assertEquals("GMT+8", config.defaultTimezone)
        assertEquals(8, config.defaultEarlyTimezone)
        assertEquals("dd/MM/yyyy HH:mm:ss", config.timeFormat)
    }

    @Test
    fun operatorsDifferWhereTheirConfigsSaySo() {
        assertTrue(config.isCashOutEnabled)
        assertFalse(WltNewOperatorConfig.instance.isCashOutEnabled)
        // The fixture sport lists are operator specific; sizes of 18, 15 and 11 pin each
        // operator's table.
        assertEquals(18, config.supportSportsFixture.size)
        assertEquals(15, WltNewOperatorConfig.instance.supportSportsFixture.size)
        assertEquals(11, DefaultOperatorConfig.instance.supportSportsFixture.size)
        assertEquals("in", config.supportedLang[5])
    }
}
