/*
 * Builds one over/under market of type "3_2125" for sport "2", renders it once as live and once as
 * pre-match through the layout that EventViewUtils picks, and checks that both show the same
 * texts. The view needs a started activity, because it is set as that activity's content before
 * its data is bound.
 */
package com.ralbedex.sportsscore.util

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.ralbedex.sportsscore.AppRun
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.DisplayOdds
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.model.Selection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralbedex.sportsscore.config.Config as AppConfig

/** The event detail's market layouts, picked by sport and market type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventViewUtilsTest {

    @Test
    fun aPreMatchBasketballOverUnderShowsItsLinesAsTheLiveOneDoes() {
        // Fixes the odds style, because the compared texts include the displayed prices.
        AppConfig.ODDS_STYLE = OddsType.DECIMAL.type
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun shown(isLive: Boolean): List<String> {
            // Four selections: Over and Under at 2.5 in group 1, and at 1.5 in group 2, all priced
            // 1.90.
            val lines = listOf(2.5 to 1, 1.5 to 2).flatMap { (points, group) ->
                listOf("Over", "Under").map { type ->
                    Selection(id = "$type$points", betslipLine = "$type $points", outcomeType = type, points = points, group = group,
                        displayOdds = DisplayOdds(decimal = "1.90"))
                }
            }
            val market = Market(id = "m$isLive", sportId = "2", isLive = isLive, marketType = Market.MarketType("3_2125"), selections = lines.toMutableList())
            // The non-null assertion makes the test fail here if no layout is found for this sport
            // and market type.
            val view = EventViewUtils.newInstance().getStyleByMarketId(activity, market)!!
            activity.setContentView(view)
            view.setData(market)
            return AppRun.shownTexts(view)
        }
        // The whole text lists are compared, so the order of the lines must match as well as their
        // content.
        assertEquals(shown(true), shown(false))
    }
}
