package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle12
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

// Picks a style view for live and pre-match basketball markets by market type id.
class EventViewStyleUtils {

    /**
     * Holds only the log tag. The lookup itself is an instance method, so callers need an instance
     * even though it keeps no state.
     */
    companion object{
        /**
         * Resolves to "EventViewStyleUtils" and prefixes every error line written by the lookup.
         */
        private val TAG = EventViewStyleUtils::class.java.simpleName
    }

    /**
     * Returns a newly built view on every call, and nothing is cached. Null means the market has
     * no style here, so callers must handle null. Ids are compared as exact strings with no
     * trimming. The same id can map differently in each branch: "3_660" gets setStyle51 when live
     * but setStyle52 before the match, so change each branch separately.
     */
    fun getBasketballStyleView(market: Market, context: Context): StyleView? {
        // isLive() is nullable, so comparing it with true sends both false and null into the
        // pre-match table.
        if (market.isLive() == true) {
            // Kotlin's when takes the first matching branch. If an id is listed twice, the later
            // entry is unreachable and does nothing, so look for an id before adding it. Prefixed
            // ids such as "2_652" are separate keys from "652" and never fall back to it.
            return when (market.marketType.id) {
                "186" -> MarketStyle4(context).apply { setStyle41() }
                "658" -> MarketStyle10(context).apply { setStyle101() }
                "659" -> MarketStyle6(context).apply { setStyle61() }
                "662" -> MarketStyle4(context).apply { setStyle41() }
                "663" -> MarketStyle4(context).apply { setStyle41() }
                "664" -> MarketStyle4(context).apply { setStyle41() }
                "665" -> MarketStyle4(context).apply { setStyle41() }
                "666" -> MarketStyle4(context).apply { setStyle41() }
                "667" -> MarketStyle4(context).apply { setStyle41() }
                "668" -> MarketStyle4(context).apply { setStyle41() }
                "669" -> MarketStyle10(context).apply { setStyle101() }
                "670" -> MarketStyle4(context).apply { setStyle41() }
                "671" -> MarketStyle4(context).apply { setStyle41() }
                "672" -> MarketStyle4(context).apply { setStyle41() }
                "673" -> MarketStyle4(context).apply { setStyle41() }
                "674" -> MarketStyle4(context).apply { setStyle41() }
                "675" -> MarketStyle4(context).apply { setStyle41() }
                "685" -> MarketStyle1(context).apply { setStyle12() }
                "686" -> MarketStyle7(context).apply { setStyle71() }
                "687" -> MarketStyle10(context).apply { setStyle101() }
                "692" -> MarketStyle1(context).apply { setStyle12() }
                "693" -> MarketStyle1(context).apply { setStyle12() }
                "694" -> MarketStyle1(context).apply { setStyle12() }
                "695" -> MarketStyle1(context).apply { setStyle12() }
                "2202" -> MarketStyle12(context).apply { setStyle121() }
                "2115",
                "2116",
                "2119",
                "2117" -> {
                    // These live ids are recognised but have no style yet. They get this distinct
                    // message instead of the generic else log, which lets them be told apart from
                    // ids that are not known at all.
                    Log.e(TAG, "Basketball樣式新增-Market type id ${market.marketType.id}，通知PM")
                    // Returning null means no view is drawn for these markets, just as for unknown
                    // ids.
                    null
                }
                "1_39" -> MarketStyle4(context).apply { setStyle42() }
                "2_39" -> MarketStyle5(context).apply { setStyle52() }
                "3_39"-> MarketStyle5(context).apply { setStyle51() }
                "1_652" -> MarketStyle4(context).apply { setStyle42() }
                "1_653" -> MarketStyle4(context).apply { setStyle42() }
                "1_654" -> MarketStyle4(context).apply { setStyle42() }
                "1_655" -> MarketStyle4(context).apply { setStyle42() }
                "1_656" -> MarketStyle4(context).apply { setStyle42() }
                "1_657" -> MarketStyle4(context).apply { setStyle42() }
                "2_652" -> MarketStyle5(context).apply { setStyle52() }
                "2_653" -> MarketStyle5(context).apply { setStyle52() }
                "2_654" -> MarketStyle5(context).apply { setStyle52() }
                "2_655" -> MarketStyle5(context).apply { setStyle52() }
                "2_656" -> MarketStyle5(context).apply { setStyle52() }
                "2_657" -> MarketStyle5(context).apply { setStyle52() }
                "2_660" -> MarketStyle5(context).apply { setStyle52() }
                "3_628" -> MarketStyle5(context).apply { setStyle51() }
                "3_639" -> MarketStyle5(context).apply { setStyle51() }
                "3_652" -> MarketStyle5(context).apply { setStyle51() }
                "3_653" -> MarketStyle5(context).apply { setStyle51() }
                "3_654" -> MarketStyle5(context).apply { setStyle51() }
                "3_655" -> MarketStyle5(context).apply { setStyle51() }
                "3_656" -> MarketStyle5(context).apply { setStyle51() }
                "3_657" -> MarketStyle5(context).apply { setStyle51() }
                "3_660" -> MarketStyle5(context).apply { setStyle51() }
                "3_677" -> MarketStyle5(context).apply { setStyle51() }
                "3_678" -> MarketStyle5(context).apply { setStyle51() }
                "3_682" -> MarketStyle6(context).apply { setStyle61() }
                "1_2061" -> MarketStyle4(context).apply { setStyle42() }
                "2_2125" -> MarketStyle5(context).apply { setStyle52() }
                "2_2126" -> MarketStyle5(context).apply { setStyle52() }
                "2_2128" -> MarketStyle5(context).apply { setStyle52() }
                "2_2129" -> MarketStyle5(context).apply { setStyle52() }
                "2_2130" -> MarketStyle5(context).apply { setStyle52() }
                "2_2131" -> MarketStyle5(context).apply { setStyle52() }
                "3_1928" -> MarketStyle5(context).apply { setStyle51() }
                "3_2125" -> MarketStyle5(context).apply { setStyle51() }
                "3_2126" -> MarketStyle5(context).apply { setStyle51() }
                "3_2128" -> MarketStyle5(context).apply { setStyle51() }
                "3_2129" -> MarketStyle5(context).apply { setStyle51() }
                "3_2130" -> MarketStyle5(context).apply { setStyle51() }
                "3_2131" -> MarketStyle5(context).apply { setStyle51() }
                else -> {
                    // Every unmatched id logs at error level each time a view is requested, so one
                    // unmapped market can log repeatedly.
                    Log.e(TAG, "Basketball Live ${showLogString(market)}")
                    // Null is the only fallback, and no default style is ever substituted.
                    null
                }
            }
        } else{
            // This table is used for both non-live and unknown live state. Some entries differ
            // from the live table for the same key: "3_2125" uses setStyle52 here but setStyle51
            // there, and "3_2126" uses setStyle51 in both. "2201" is the pre-match counterpart
            // position of the live "2202" for MarketStyle12, but the keys are not shared.
            return when (market.marketType.id) {
                "186" -> MarketStyle4(context).apply { setStyle41() }
                "1_0" -> MarketStyle4(context).apply { setStyle42() }
                "1_3" -> MarketStyle4(context).apply { setStyle42() }
                "2_0" -> MarketStyle5(context).apply { setStyle52() }
                "2_3" -> MarketStyle5(context).apply { setStyle52() }
                "3_0" -> MarketStyle5(context).apply { setStyle51() }
                "3_3" -> MarketStyle5(context).apply { setStyle51() }
                "626" -> MarketStyle10(context).apply { setStyle101() }
                "627" -> MarketStyle2(context).apply { setStyle31() }
                "630" -> MarketStyle4(context).apply { setStyle41() }
                "631" -> MarketStyle4(context).apply { setStyle41() }
                "632" -> MarketStyle4(context).apply { setStyle41() }
                "633" -> MarketStyle4(context).apply { setStyle41() }
                "634" -> MarketStyle4(context).apply { setStyle41() }
                "635" -> MarketStyle4(context).apply { setStyle41() }
                "637" -> MarketStyle4(context).apply { setStyle41() }
                "638" -> MarketStyle4(context).apply { setStyle41() }
                "644" -> MarketStyle7(context).apply { setStyle71() }
                "645" -> MarketStyle1(context).apply { setStyle12() }
                "646" -> MarketStyle10(context).apply { setStyle101() }
                "651" -> MarketStyle1(context).apply { setStyle12() }
                "1336" -> MarketStyle4(context).apply { setStyle41() }
                "2018" -> MarketStyle1(context).apply { setStyle12() }
                "2045" -> MarketStyle4(context).apply { setStyle41() }
                "2046" -> MarketStyle4(context).apply { setStyle41() }
                "2047" -> MarketStyle4(context).apply { setStyle41() }
                "2048" -> MarketStyle4(context).apply { setStyle41() }
                "2049" -> MarketStyle4(context).apply { setStyle41() }
                "2050" -> MarketStyle4(context).apply { setStyle41() }
                "2051" -> MarketStyle4(context).apply { setStyle41() }
                "2052" -> MarketStyle4(context).apply { setStyle41() }
                "2106" -> MarketStyle1(context).apply { setStyle12() }
                "2107" -> MarketStyle1(context).apply { setStyle12() }
                "2201" -> MarketStyle12(context).apply { setStyle121() }
                "4027" -> MarketStyle4(context).apply { setStyle41() }
                "5237" -> MarketStyle7(context).apply { setStyle71() }
                "5238" -> MarketStyle7(context).apply { setStyle71() }
                "5278" -> MarketStyle7(context).apply { setStyle71() }
                "1_623" -> MarketStyle4(context).apply { setStyle42() }
                "1_624" -> MarketStyle4(context).apply { setStyle42() }
                "1_625" -> MarketStyle4(context).apply { setStyle42() }
                "1_647" -> MarketStyle4(context).apply { setStyle42() }
                "1_649" -> MarketStyle4(context).apply { setStyle42() }
                "1_650" -> MarketStyle4(context).apply { setStyle42() }
                "2_623" -> MarketStyle5(context).apply { setStyle52() }
                "2_624" -> MarketStyle5(context).apply { setStyle52() }
                "2_625" -> MarketStyle5(context).apply { setStyle52() }
                "2_628" -> MarketStyle5(context).apply { setStyle52() }
                "2_660" -> MarketStyle5(context).apply { setStyle52() }
                "3_623" -> MarketStyle5(context).apply { setStyle51() }
                "3_624" -> MarketStyle5(context).apply { setStyle51() }
                "3_625" -> MarketStyle5(context).apply { setStyle51() }
                "3_628" -> MarketStyle5(context).apply { setStyle51() }
                "3_639" -> MarketStyle5(context).apply { setStyle51() }
                "3_640" -> MarketStyle5(context).apply { setStyle51() }
                "3_641" -> MarketStyle5(context).apply { setStyle51() }
                "3_642" -> MarketStyle5(context).apply { setStyle51() }
                "3_660" -> MarketStyle5(context).apply { setStyle52() }
                "3_677" -> MarketStyle5(context).apply { setStyle51() }
                "1_2061" -> MarketStyle4(context).apply { setStyle42() }
                "1_2062" -> MarketStyle4(context).apply { setStyle42() }
                "1_2063" -> MarketStyle4(context).apply { setStyle42() }
                "2_2036" -> MarketStyle5(context).apply { setStyle52() }
                "2_2037" -> MarketStyle5(context).apply { setStyle52() }
                "2_2038" -> MarketStyle5(context).apply { setStyle52() }
                "2_2039" -> MarketStyle5(context).apply { setStyle52() }
                "2_2061" -> MarketStyle5(context).apply { setStyle52() }
                "2_2062" -> MarketStyle5(context).apply { setStyle52() }
                "2_2063" -> MarketStyle5(context).apply { setStyle52() }
                "2_2125" -> MarketStyle5(context).apply { setStyle52() }
                "2_2126" -> MarketStyle5(context).apply { setStyle52() }
                "3_2036" -> MarketStyle5(context).apply { setStyle51() }
                "3_2037" -> MarketStyle5(context).apply { setStyle51() }
                "3_2038" -> MarketStyle5(context).apply { setStyle51() }
                "3_2039" -> MarketStyle5(context).apply { setStyle51() }
                "3_2042" -> MarketStyle5(context).apply { setStyle51() }
                "3_2043" -> MarketStyle5(context).apply { setStyle51() }
                "3_2044" -> MarketStyle5(context).apply { setStyle51() }
                "3_2061" -> MarketStyle5(context).apply { setStyle51() }
                "3_2062" -> MarketStyle5(context).apply { setStyle51() }
                "3_2063" -> MarketStyle5(context).apply { setStyle51() }
                "3_2125" -> MarketStyle5(context).apply { setStyle52() }
                "3_2126" -> MarketStyle5(context).apply { setStyle51() }
                "1720" -> MarketStyle4(context).apply { setStyle41() }
                "643",
                "1721",
                "2030",
                "2032",
                "2033",
                "2034",
                "2170",
                "2171",
                "2172",
                "2173",
                "2174",
                "2175",
                "2176",
                "2177",
                "2178",
                "2179" -> {
                    // These pre-match ids are known but have no style yet. Like the live list,
                    // they are kept apart from the else branch so their log line differs. "643"
                    // and "1721" sit beside mapped neighbours such as "644" and "1720", so moving
                    // an id between this list and a styled branch changes only that one id.
                    Log.e(TAG, "Basketball樣式新增-Market type id ${market.marketType.id}，通知PM")
                    // Null here gives the same visible result as an unknown id. Only the log text
                    // tells the two cases apart.
                    null
                }
                else -> {
                    // The "Pre-match" label separates this from the live fallback log, because the
                    // two tables share some keys but map them differently.
                    Log.e(TAG, "Basketball Pre-match ${showLogString(market)}")
                    // As in the live branch, unmapped pre-match markets produce no view.
                    null
                }
            }
        }
    }

}
