/*
 * Builds the display view for one betting market, sport by sport. Each public method reads
 * market.isLive and picks the live table only when the flag is exactly true; any other value takes
 * the non-live table. It then matches market.marketType.id as a whole string against hard-coded id
 * lists. A match creates a new instance of one of the MarketStyle classes with the given Context,
 * calls one setter on it and hands it back. An unmatched id yields null, with or without a Log.e
 * line depending on the sport, so callers must handle null. Nothing is kept between calls except
 * the log TAG.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle12
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle13
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle8
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle9
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

// Picks the style view for water polo, rugby union and boxing markets,
// for live and non-live events.
object EventViewStyleUtils {

    /**
     * Log tag shared by every Log.e call in the object. It resolves to the object's simple class
     * name, so all style messages from every sport can be filtered under one tag.
     */
    private val TAG = EventViewStyleUtils::class.java.simpleName

    /**
     * Water polo lookup. The live table accepts only the _39 ids and the non-live table only the
     * _0 ids with the same 1_, 2_ and 3_ prefixes, and both tables map those prefixes to the same
     * three setups. For example, a live 2_39 and a non-live 2_0 both come back as a MarketStyle5
     * set up with setStyle52.
     */
    fun getWaterPoloStyleView(market: Market, context: Context) : StyleView? {
        // Starts as null and is reassigned only inside a matched branch, so an unmatched id
        // returns null after its log line.
        var styleView: StyleView? = null
        // when on the flag with a true branch and an else branch: false, and any other value that
        // is not true, go to the non-live table.
        when(market.isLive){
            true -> {
                // Ids are compared as whole strings, so 1_39 here and 1_0 below are unrelated
                // keys. An id is styled only if it is listed in the table for the live state it
                // arrives with.
                when(market.marketType.id){
                    "1_39" -> {
                        // After this assignment the local var is smart-cast to MarketStyle1, which
                        // lets the next line call setStyle11 without a cast. Every branch of this
                        // method and the next two relies on the same pattern.
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "2_39" -> {
                        // MarketStyle5 serves both the 2_ and the 3_ id; only the setter differs,
                        // setStyle52 for 2_39 and setStyle51 for 3_39 just below.
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    else -> {
                        // Logs the whole marketType object through string interpolation, not only
                        // its id, and leaves styleView null, so the caller gets no view for this
                        // market.
                        Log.e(TAG, "WaterPolo 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                // Non-live table, also reached by any flag value other than true. It mirrors the
                // live table with _0 in place of _39.
                when(market.marketType.id){
                    "1_0" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "2_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    else -> {
                        // Same text as the live log, so the message alone does not say which table
                        // the market was looked up in.
                        Log.e(TAG, "WaterPolo 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        // Single exit: the view built by the matched branch, or null when no branch matched.
        return styleView
    }

    /**
     * Rugby union lookup. Unlike water polo, several ids collapse onto one setup. The
     * MarketStyle4/setStyle42 setup is keyed differently by table: bare 19 and 20 when live, 1_19
     * and 1_20 when not. A non-live market with a bare 19 is therefore logged, not styled.
     */
    fun getRugbyUnionStyleView(market: Market, context: Context) : StyleView? {
        var styleView: StyleView? = null
        when(market.isLive){
            true -> {
                // Live ids 1_1, 1_2 and 1_39 share one setup, and the 2_ and 3_ triples do the
                // same. For example, a live 3_2 gives MarketStyle5 with setStyle51.
                when(market.marketType.id){
                    "1_1", "1_2", "1_39" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "2_1", "2_2", "2_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_1", "3_2", "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "19", "20" -> {
                        // Bare 19 and 20 match only in this live table. The non-live table expects
                        // them with a 1_ prefix.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    else -> {
                        // Unknown live rugby union id: logged with the whole marketType, and the
                        // method returns null.
                        Log.e(TAG, "RugbyUnion 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                // Non-live ids use 1_0, 2_0 and 3_0 where the live table has the _39 forms. 110
                // and 166 have no live entry at all.
                when(market.marketType.id){
                    "1_0", "1_1", "1_2" -> {
                        styleView = MarketStyle1(context)
                        styleView.setStyle11()
                    }
                    "110" -> {
                        // Same class as the 1_ branch above, but configured with setStyle12
                        // instead of setStyle11.
                        styleView = MarketStyle1(context)
                        styleView.setStyle12()
                    }
                    "166" -> {
                        // MarketStyle11 is configured through a method named setStyle11. Setter
                        // names do not track the class number, so check which setters a class
                        // declares before reusing one elsewhere.
                        styleView = MarketStyle11(context)
                        styleView.setStyle11()
                    }
                    "2_0", "2_1", "2_2" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0", "3_1", "3_2" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "1_19", "1_20" -> {
                        // Prefixed form of the live bare 19/20 keys. It leads to the same
                        // MarketStyle4/setStyle42 setup.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    else -> {
                        // Unknown non-live rugby union id; the message is identical to the live
                        // one.
                        Log.e(TAG, "RugbyUnion 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        // Returns the branch's view, or null after a log.
        return styleView
    }

    /**
     * Boxing lookup. Here 1_ ids build MarketStyle4 with setStyle42, while water polo and rugby
     * union send 1_ ids to MarketStyle1, so each sport decides the style for a prefix. Some setups
     * are reached under different keys per table: live 2563 and non-live 1494 both give
     * MarketStyle4/setStyle41, and live 2564 and non-live 1496/1497 give MarketStyle7/setStyle71.
     */
    fun getBoxingStyleView(market: Market, context: Context) : StyleView? {
        var styleView: StyleView? = null
        when(market.isLive){
            true -> {
                when(market.marketType.id){
                    "1_39" -> {
                        // A live 1_39 market becomes a MarketStyle4 configured by setStyle42.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    "2_39" -> {
                        // 2_39 and 3_39 both use MarketStyle5 and differ only in the setter,
                        // setStyle52 versus setStyle51.
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_39" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "2563" -> {
                        // Same class as the 1_39 branch with a different setter. The non-live key
                        // for this setup is 1494.
                        styleView = MarketStyle4(context)
                        styleView.setStyle41()
                    }
                    "2564" -> {
                        // MarketStyle7 with setStyle71. The non-live keys for the same setup are
                        // 1496 and 1497.
                        styleView = MarketStyle7(context)
                        styleView.setStyle71()
                    }
                    else -> {
                        // Unknown live boxing id: logged, and styleView stays null.
                        Log.e(TAG, "Boxing 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
            else -> {
                // Non-live boxing table. Besides the _0 ids it holds 3_2355, 1494, 1496 and 1497.
                when(market.marketType.id){
                    "1_0" -> {
                        // Non-live 1_0 gets the same MarketStyle4/setStyle42 setup as live 1_39.
                        styleView = MarketStyle4(context)
                        styleView.setStyle42()
                    }
                    "2_0" -> {
                        styleView = MarketStyle5(context)
                        styleView.setStyle52()
                    }
                    "3_0", "3_2355" -> {
                        // Reached by 3_0 and by 3_2355; both build MarketStyle5 with setStyle51.
                        styleView = MarketStyle5(context)
                        styleView.setStyle51()
                    }
                    "1494" -> {
                        // 1494 is the non-live key for MarketStyle4/setStyle41; live markets use
                        // 2563 for this setup.
                        styleView = MarketStyle4(context)
                        styleView.setStyle41()
                    }
                    "1497", "1496" -> {
                        // 1496 and 1497 share one branch; their label order does not matter.
                        styleView = MarketStyle7(context)
                        styleView.setStyle71()
                    }
                    else -> {
                        // Unknown non-live boxing id: logged with the whole marketType, and the
                        // result is null.
                        Log.e(TAG, "Boxing 樣式缺少-Market type ${market.marketType}，通知PM")
                    }
                }
            }
        }
        // Returns the branch's view or null.
        return styleView
    }

/**
 *  動態組版邏輯判斷
 */
    /**
     * 取得橄欖球聯盟賽事樣式
     */
    fun getRugbyLeagueStyleView(market: Market, context: Context): StyleView? {
        // Rugby league lookup. The live table holds the single id 1_39, which builds MarketStyle7
        // with setStyle71; every other live id is logged and gives null. The non-live table is
        // wider and mixes bare and prefixed ids inside one branch.
        var styleView: StyleView? = null

        // Comparing with == true sends every value other than true to the non-live table.
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39" -> {
                    // also runs the setter on the new view and still evaluates to that view, so
                    // the assignment receives the configured instance.
                    styleView = MarketStyle7(context).also { it.setStyle71() }
                }

                else -> {
                    // Any live id except 1_39 lands here; the message prints the whole marketType.
                    Log.e(TAG, "RugbyLeague 樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        } else {
            // Non-live examples: 994 gives MarketStyle2 with setStyle31, and 995 or 996 gives
            // MarketStyle10 with setStyle102. 2_1022 shares the 2_0 setup (MarketStyle5,
            // setStyle52), but 3_1022 builds MarketStyle5/setStyle51 while 3_0 builds
            // MarketStyle4/setStyle41.
            when (market.marketType.id) {
                "1_0", "1_1141" -> styleView = MarketStyle1(context).also { it.setStyle11() }
                "2_0", "2_1022", "2_1141" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "3_0", "1009", "3_1141" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "994" -> styleView = MarketStyle2(context).also { it.setStyle31() }
                "1044" -> styleView = MarketStyle1(context).also { it.setStyle12() }
                "3_1022" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "995", "996" -> styleView = MarketStyle10(context).also { it.setStyle102() }
                "166" -> styleView = MarketStyle11(context).also { it.setStyle11() }
                "1_1020", "1_1021", "1_1027", "1_1028" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                else -> {
                    // Unknown non-live rugby league id: logged, and styleView stays null.
                    Log.e(TAG, "RugbyLeague 樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        }

        // Returns the view built by a one-line branch, or null.
        return styleView
    }

    /**
     * 取得排球賽事樣式
     */
    fun getVolleyballStyleView(market: Market, context: Context): StyleView? {
        // Volleyball lookup, built like rugby league. styleView stays null unless a branch assigns
        // it, and ids with no branch are logged before null is returned.
        var styleView: StyleView? = null

        if (market.isLive == true) {
            // Live table. The 1_, 2_ and 3_ forms of 438 to 442 and of 39 go to
            // MarketStyle4/setStyle42, MarketStyle5/setStyle52 and MarketStyle5/setStyle51 in that
            // order. 3_469 is the one 3_ id sent to MarketStyle4 with setStyle41, and bare 451 to
            // 455 use MarketStyle10 with setStyle101.
            when (market.marketType.id) {
                "451", "452", "453", "454", "455" -> styleView = MarketStyle10(context).also { it.setStyle101() }
                "456", "3_438", "3_439", "3_440", "3_441", "3_442", "457", "458", "459", "460", "3_39" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "3_469", "445", "446", "447", "448", "449", "437" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "2_438", "2_439", "2_440", "2_441", "2_442", "2_39" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "1_438", "1_439", "1_440", "1_441", "1_442", "1_39" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                else -> {
                    // Unknown live volleyball id: logged with the whole marketType, and the result
                    // is null.
                    Log.e(TAG, "Volleyball樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        } else {
            // Non-live table. 1_0 and the 1_ forms of 462 and 1662 to 1665 give
            // MarketStyle4/setStyle42. Bare 468 joins the 3_ ids on MarketStyle5/setStyle51, and
            // 464 is the only entry for MarketStyle7, set with setStyle72.
            when (market.marketType.id) {
                "1_0", "1_462", "1_1665", "1_1664", "1_1662", "1_1663" -> styleView = MarketStyle4(context).also { it.setStyle42() }
                "464" -> styleView = MarketStyle7(context).also { it.setStyle72() }
                "3_0", "468", "3_462", "3_470", "3_1662", "3_1665", "3_1664", "3_1663" -> styleView = MarketStyle5(context).also { it.setStyle51() }
                "461" -> styleView = MarketStyle4(context).also { it.setStyle41() }
                "186" -> {
                    // 186 is a listed id with no style: it is logged under the 樣式新增 text with the
                    // id alone, and styleView stays null. This separates it in the log from ids
                    // that are not listed.
                    Log.e(TAG, "Volleyball樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                "2_0", "2_1665", "2_462", "2_1662", "2_470", "2_1664", "2_1663" -> styleView = MarketStyle5(context).also { it.setStyle52() }
                "467" -> styleView = MarketStyle10(context).also { it.setStyle101() }
                else -> {
                    // Any non-live id that is not listed ends here, and the message prints the
                    // whole marketType.
                    Log.e(TAG, "Volleyball樣式缺少-Market type ${market.marketType}，通知PM")
                }
            }
        }

        // Returns the configured view or null.
        return styleView
    }

/**
 * Maps a market's type id to a new, configured StyleView, per sport, with separate tables for live
 * and pre-match markets.
 */
    //桌球
    fun getTableTennisStyleView(market: Market, context: Context): StyleView? {
        // Table tennis lookup. It uses apply where rugby league used also; apply runs the setter
        // with the new view as receiver and returns that view, so the result is the same.
        var styleView: StyleView? = null
        if (market.isLive == true) {
            // Live table. 3_39 builds MarketStyle5 with setStyle52, the setter given to 2_39. Of
            // the 4597 pair, 2_4597 takes setStyle51 and 3_4597 takes setStyle52. The mapping is
            // per id, so the prefix of a new id does not by itself tell which setter it needs.
            when (market.marketType.id) {
                "1_39" -> {
                    // A live 1_39 market becomes MarketStyle4 with setStyle42.
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "2_39", "3_39", "3_4597" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "2_4597" -> {
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }
                else -> {
                    // Unknown live table tennis id: logged with the whole marketType, and null is
                    // returned.
                    Log.e(
                        TAG,
                        "TableTennis樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        } else {
            // Non-live table. 2_0 and 3_0 share MarketStyle5/setStyle52, and 3_4708 and 3_4709
            // build MarketStyle4 with setStyle41.
            when (market.marketType.id) {
                "1_0" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "2_0", "3_0" -> {
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "3_4708", "3_4709" -> {
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                else -> {
                    // Unknown non-live table tennis id: logged, and the method returns null.
                    Log.e(
                        TAG,
                        "TableTennis樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        }
        // Returns the view or null.
        return styleView
    }



    //手球
    fun getHandballStyleView(market: Market, context: Context): StyleView? {
        // Handball lookup. The live table spreads bare ids over several classes. The non-live
        // table adds a separate log case for ids that are listed but have no style yet, so those
        // never reach the generic log.
        var styleView: StyleView? = null
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1549", "1550", "1545", "1546", "435", "432", "431", "1548" -> {
                    // Bare live ids here get MarketStyle1 with setStyle12, while 1_39 and 1_423
                    // further down get MarketStyle1 with setStyle11.
                    styleView = MarketStyle1(context).apply { setStyle12() }
                }
                "1563", "1565", "1567" -> {
                    // MarketStyle2 with setStyle32. Live 434 below builds the same class with
                    // setStyle21.
                    styleView = MarketStyle2(context).apply { setStyle32() }
                }
                "2_423", "2_39" -> {
                    // 2_423 and 2_39 are the only live 2_ ids given setStyle52. The 2_ forms of
                    // 1534 and 1535 go to setStyle51 instead.
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "434" -> {
                    styleView = MarketStyle2(context).apply { setStyle21() }
                }
                "436", "1560" -> {
                    // 436 and 1560 build MarketStyle7 with setStyle71.
                    styleView = MarketStyle7(context).apply { setStyle71() }
                }
                "1537", "1538" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "429", "1547", "1540", "1542", "1539" -> {
                    // Five bare ids share MarketStyle10 with setStyle101.
                    styleView = MarketStyle10(context).apply { setStyle101() }
                }
                "1_39", "1_423" -> {
                    // The prefixed 1_ ids use setStyle11, unlike the bare MarketStyle1 ids above,
                    // which use setStyle12.
                    styleView = MarketStyle1(context).apply { setStyle11() }
                }
                "1541", "428" -> {
                    // 1541 and 428 build MarketStyle4 with setStyle41; 1537 and 1538 above use the
                    // same class with setStyle42.
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                "2_1534", "2_1535", "3_1535", "3_1534", "3_39", "3_423" -> {
                    // Both the 2_ and 3_ forms of 1534 and 1535 land on setStyle51, together with
                    // 3_39 and 3_423.
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }
                else -> {
                    // Unknown live handball id: logged with the whole marketType, and null is
                    // returned.
                    Log.e(
                        TAG,
                        "Handball樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        } else {
            // Non-live table. 421 is the one bare id that shares the 1_0 setup, MarketStyle1 with
            // setStyle11.
            when (market.marketType.id) {
                "1_409", "1_410", "421", "1_0" -> {
                    styleView = MarketStyle1(context).apply { setStyle11() }
                }
                "2_0", "2_409", "2_410", "2_1502", "2_1503" -> {
                    // The 2_ forms of 0, 409, 410, 1502 and 1503 build MarketStyle5 with
                    // setStyle52. The 3_ forms of the same numbers are handled two branches below.
                    styleView = MarketStyle5(context).apply { setStyle52() }
                }
                "1505", "1504" -> {
                    styleView = MarketStyle4(context).apply { setStyle42() }
                }
                "1513", "1559" -> {
                    // 1513 and 1559 use MarketStyle10 with setStyle102, while 415, 1506, 1507 and
                    // 1517 use the same class with setStyle101.
                    styleView = MarketStyle10(context).apply { setStyle102() }
                }
                "418", "417", "422",
                "1515", "1514", "1525", "1524", "1526", "1531", "1530", "1532", "1533", "1528", "1529", "1672" -> {
                    // The largest non-live MarketStyle1/setStyle12 group; its labels span two
                    // source lines but form one branch.
                    styleView = MarketStyle1(context).apply { setStyle12() }
                }
                "420" -> {
                    // 420 alone builds MarketStyle2 with setStyle31.
                    styleView = MarketStyle2(context).apply { setStyle31() }
                }
                "1564", "1562", "1566" -> {
                    styleView = MarketStyle2(context).apply { setStyle32() }
                }
                "3_416", "3_1508" -> {
                    // 3_416 and 3_1508 are the only handball ids that build MarketStyle6,
                    // configured with setStyle61.
                    styleView = MarketStyle6(context).apply { setStyle61() }
                }
                "3_1502", "3_0", "3_409", "3_410", "3_1503" -> {
                    // The 3_ counterparts of the 2_ list above, set up with setStyle51.
                    styleView = MarketStyle5(context).apply { setStyle51() }
                }

                "1510", "1509", "414" -> {
                    // 1510, 1509 and 414 build MarketStyle4 with setStyle41.
                    styleView = MarketStyle4(context).apply { setStyle41() }
                }
                "415", "1506", "1507", "1517" -> {
                    styleView = MarketStyle10(context).apply { setStyle101() }
                }
                "109", "190", "2229", "8", "193", "2931", "111", "184" -> {
                    // Listed ids with no style: logged with the id alone under the 樣式新增 text, so
                    // they show apart from unknown ids in the log. The result is still null.
                    Log.e(
                        TAG,
                        "Handball樣式新增-Market type id ${market.marketType.id}，通知PM"
                    )
                }
                else -> {
                    // Any other non-live id is logged with the whole marketType.
                    Log.e(
                        TAG,
                        "Handball樣式缺少-Market type ${market.marketType}，通知PM"
                    )
                }
            }
        }
        // Returns the view or null.
        return styleView
    }

/**
 * Each match builds a new view instance, so nothing is cached between calls.
 */
    // Picks the football market style view from the market type id, separately for live and non-live markets.
    fun getFootballStyleView(market: Market, context: Context): StyleView? {
        // Live:true
        if (market.isLive == true) {
            // Football returns straight from each matched branch instead of assigning a variable.
            // An unmatched live id only logs, then leaves the if and reaches the final return
            // null. For example, a live 3_505 returns MarketStyle5 set with setStyle51, while
            // 1_505 returns MarketStyle4 with setStyle42.
            when (market.marketType.id) {
                "549", "530", "2348" -> return MarketStyle4(context).apply { setStyle41() }
                "537", "544" -> return MarketStyle10(context).apply { setStyle101() }
                "546", "1_565", "1_566", "1_567" -> return MarketStyle1(
                    context
                ).apply {
                    // 546 and 1_565 to 1_567 use MarketStyle1 with setStyle12, not the
                    // MarketStyle4 setup used by most other football 1_ ids.
                    setStyle12()
                }
                "2247", "1_39", "1_504", "1_505", "1_506", "1_507", "1_508", "1_509" -> return MarketStyle4(
                    context
                ).apply {
                    // 2247 is the only bare id in this group; it shares the 1_ setup, MarketStyle4
                    // with setStyle42.
                    setStyle42()
                }
                "2204" -> return MarketStyle7(context).apply { setStyle71() }
                "2_39","2_569", "2_570", "2_571", "2_572", "2_573", "2_575", "2_504", "2_505", "2_506", "2_507", "2_508", "2_509" -> return MarketStyle5(
                    context
                ).apply {
                    // This 2_ list and the 3_ list below cover the same numbers: 39, 569 to 573,
                    // 575 and 504 to 509. A number added to one list is not matched in its other
                    // prefixed form unless it is added to the other list too.
                    setStyle52()
                }
                "3_39","3_569", "3_570", "3_571", "3_572", "3_573", "3_575", "3_504", "3_505", "3_506", "3_507", "3_508", "3_509" -> return MarketStyle5(
                    context
                ).apply {
                    // Same numbers as the 2_ list, configured with setStyle51 instead of
                    // setStyle52.
                    setStyle51()
                }
                "3_550", "3_553", "3_554", "3_555" -> return MarketStyle6(
                    context
                ).apply {
                    // Only the 3_ forms of 550 and 553 to 555 map to MarketStyle6. No other form
                    // of these numbers is listed in the live table.
                    setStyle61()
                }
                else -> Log.e(
                    TAG,
                    "Football樣式缺少-Market type " + market.marketType + "，通知PM"
                )
            }
            // Live:false
        } else {
            // Non-live football table. 9, 99, 2888 and 2891 are logged as listed but unstyled,
            // then fall through to return null.
            when (market.marketType.id) {
                "9", "99", "2888", "2891" -> {
                    Log.e(
                        TAG,
                        "Football樣式新增-Market type id " + market.marketType.id + "，通知PM"
                    )
                }
                "118", "1393" -> return MarketStyle11(context).apply {
                    // MarketStyle11 with setStyle11, reached by 118 and 1393.
                    setStyle11()
                }
                "1_0", "1_471", "1_473", "1_482", "1_483", "1_484", "1_485", "1_486", "1_487", "1_488", "1_489", "1_2337", "1_2339", "1_2340" -> return MarketStyle4(
                    context
                ).apply {
                    // 1_0 and many 1_ ids share MarketStyle4/setStyle42. The numbers 471 and 473
                    // appear here and again in both the 2_ and the 3_ list below.
                    setStyle42()
                }
                "2_0", "2_471", "2_473", "2_115", "2_577", "2_576", "2_579" -> return MarketStyle5(
                    context
                ).apply {
                    // The 2_ and 3_ lists cover the same numbers, 0, 471, 473, 115, 576, 577 and
                    // 579, in a different order; they differ only in the setter.
                    setStyle52()
                }
                "3_0", "3_471", "3_473", "3_576", "3_577", "3_115", "3_579" -> return MarketStyle5(
                    context
                ).apply {
                    // 3_ forms of the numbers above, configured with setStyle51.
                    setStyle51()
                }

                "500", "501", "502", "558", "559", "560", "561" -> return MarketStyle1(
                    context
                ).apply {
                    // Bare 500 to 502 and 558 to 561 build MarketStyle1 with setStyle12.
                    setStyle12()
                }
                "490", "491", "492", "493", "503" -> return MarketStyle4(context).apply {
                    // 490 to 493 and 503 build MarketStyle4 with setStyle41, the same setup that
                    // 85 gets two branches down.
                    setStyle41()
                }
                "494", "495", "496", "497", "498" -> return MarketStyle10(
                    context
                ).apply {
                    // 494 to 498 build MarketStyle10 with setStyle101.
                    setStyle101()
                }
                "85" -> return MarketStyle4(context).apply { setStyle41() }
                "3_478", "3_479", "3_480", "3_481" -> return MarketStyle6(
                    context
                ).apply {
                    // The 3_ forms of 478 to 481 are the only non-live football ids for
                    // MarketStyle6.
                    setStyle61()
                }
                "2203", "5235", "5236" -> return MarketStyle7(context).apply { setStyle71() }
                else -> Log.e(
                    TAG,
                    "Football樣式缺少-Market type " + market.marketType + "，通知PM"
                )
            }
        }
        // Reached only by ids that matched no returning branch in either table, after their log
        // line.
        return null
    }

    // Picks the ice hockey market style view by market type id, with separate
    // tables for live and non-live markets. Unknown ids are logged and yield null.
    fun getIceHockeyStyleView(market: Market, context: Context): StyleView? {
        // Ice hockey returns the if/when expression itself, so every branch must produce a
        // StyleView?; matched branches yield the view that apply returns.
        return if (market.isLive == true) {
            // Live table example: 2_1263 and 2_1269 sit in the setStyle51 list with the 3_ ids,
            // while 2_1258 sits in the setStyle52 list, so the prefix alone does not decide the
            // setter. 2215 is the only live id for MarketStyle5 with setStyle53, and 1_39 builds
            // MarketStyle13 with its setStyle() setter.
            when (market.marketType.id) {
                "1271", "1297", "1298", "1299" -> MarketStyle2(context).apply { setStyle21() }
                "1272", "1294", "1295", "1296" -> MarketStyle4(context).apply { setStyle42() }
                "1273", "1276", "1279", "1285", "1286", "1289", "1290", "1319", "1320" ->
                    MarketStyle4(context).apply { setStyle41() }
                "1274", "1281", "1282", "1283", "1284", "1300", "1301", "1302", "1305", "1306",
                "1307", "1308", "1309", "1310", "1311", "1312", "1313", "1314", "1315", "1316",
                "1317", "1318", "5302", "5303" -> MarketStyle1(context).apply { setStyle12() }
                "1275", "1288" -> MarketStyle7(context).apply { setStyle71() }
                "1277", "1287" -> MarketStyle10(context).apply { setStyle101() }
                "1280" -> MarketStyle10(context).apply { setStyle102() }
                "2212", "2213", "2214", "2216" -> MarketStyle2(context).apply { setStyle22() }
                "2215" -> MarketStyle5(context).apply { setStyle53() }
                "1_39" -> MarketStyle13(context).apply { setStyle() }
                "2_39", "2_1258", "2_1259", "2_1260", "2_1267", "2_1303", "2_1946", "2_1947" ->
                    MarketStyle5(context).apply { setStyle52() }
                "3_39", "2_1263", "2_1269", "3_1258", "3_1259", "3_1260", "3_1267", "3_1303" ->
                    MarketStyle5(context).apply { setStyle51() }
                "1_1258", "1_1259", "1_1260", "1_1267", "1_1321" -> MarketStyle1(context).apply { setStyle11() }
                "3_1266", "3_1268", "3_1291", "3_1292", "3_1293" -> MarketStyle6(context).apply { setStyle61() }
                else -> {
                    // Log.e returns an Int, so this branch ends with an explicit null below.
                    // Without it the when would not type-check as the StyleView? being returned.
                    Log.e(TAG, "IceHockey樣式缺少-Market type ${market.marketType}，通知PM")
                    null
                }
            }
        } else {
            // Non-live table. 1_0 builds MarketStyle13 with setStyle(), the same setup as live
            // 1_39. 1_1254 joins bare 1205 to 1208 on MarketStyle4/setStyle42, and 76 builds
            // MarketStyle11 with setStyle11.
            when (market.marketType.id) {
                "76" -> MarketStyle11(context).apply { setStyle11() }
                "1_0" -> MarketStyle13(context).apply { setStyle() }
                "2_0", "2_1249", "2_1250", "2_1251", "2_1254", "2_1944", "2_1945" ->
                    MarketStyle5(context).apply { setStyle52() }
                "3_0", "3_1236", "3_1249", "3_1250", "3_1251", "3_1254", "3_1262", "3_5077", "3_5080", "3_5081" ->
                    MarketStyle5(context).apply { setStyle51() }
                "1205", "1206", "1207", "1208", "1_1254" -> MarketStyle4(context).apply { setStyle42() }
                "1209", "1210", "1211", "1212" -> MarketStyle2(context).apply { setStyle21() }
                "1213", "1218", "1227", "1228", "1229", "1230", "1234", "1252", "1257" ->
                    MarketStyle4(context).apply { setStyle41() }
                "1214", "1215", "1216", "1217", "1222", "1223", "1224", "1225", "1237", "1238",
                "1239", "1240", "1241", "1242", "1243", "1244", "5300", "5301" ->
                    MarketStyle1(context).apply { setStyle12() }
                "1226", "1233", "1256", "2205", "5966", "5967" -> MarketStyle7(context).apply { setStyle71() }
                "1231", "1253" -> MarketStyle10(context).apply { setStyle101() }
                "1232" -> MarketStyle2(context).apply { setStyle32() }
                "1261" -> MarketStyle2(context).apply { setStyle31() }
                "1270" -> MarketStyle10(context).apply { setStyle102() }
                "2207", "2208", "2209", "2210" -> MarketStyle2(context).apply { setStyle22() }
                "2224" -> MarketStyle5(context).apply { setStyle53() }
                "1_94", "1_1249", "1_1250", "1_1251" -> MarketStyle1(context).apply { setStyle11() }
                "3_1245", "3_1246", "3_1247", "3_1248", "3_1255" -> MarketStyle6(context).apply { setStyle61() }
                else -> {
                    // Same pattern as the live branch: log the whole marketType, then yield null
                    // as the branch value.
                    Log.e(TAG, "IceHockey樣式缺少-Market type ${market.marketType}，通知PM")
                    null
                }
            }
        }
    }

    // Picks and builds the style view for a market from its live state and
    // market type id; null when the market type has no style.
    fun getESportsStyleView(market: Market, context: Context): StyleView? {
        // E-sports uses both patterns: the live table assigns view and falls through to return
        // view, while the non-live table returns from each branch. Neither when has an else, so an
        // unknown id is not logged and the method returns null.
        var view: StyleView? = null
        if (market.isLive == true) {
            // Only the three _39 ids are styled for live markets: 1_39 as MarketStyle13, 2_39 and
            // 3_39 as MarketStyle5 with setStyle52 and setStyle51.
            when (market.marketType.id) {
                "1_39" -> {view = MarketStyle13(context).apply { setStyle() } }
                "2_39" -> { view = MarketStyle5(context).apply { setStyle52() } }
                "3_39" -> { view = MarketStyle5(context).apply { setStyle51() } }
            }

        } else {
            // Non-live table. The numbers 1375 to 1377 and 1431 to 1434 appear in 1_, 2_ and 3_
            // form. 1522 appears only as 2_ and 3_, and 1520 and 1521 only as 1_.
            when (market.marketType.id) {
                "1_0" -> return MarketStyle13(context).apply { setStyle() }
                "2_0","2_1375","2_1376","2_1377","2_1431","2_1432","2_1433","2_1434","2_1522" -> {
                    // The 2_ ids, 2_0 included, return MarketStyle5 with setStyle52.
                    return MarketStyle5(context).apply { setStyle52() }
                }
                "3_0","3_1375","3_1376","3_1377","3_1431","3_1432","3_1433","3_1434","3_1522" -> {
                    // The 3_ ids return MarketStyle5 with setStyle51, one setter apart from the 2_
                    // list.
                    return MarketStyle5(context).apply { setStyle51() }
                }
                "1_1375","1_1376","1_1377","1_1431","1_1432","1_1433","1_1434","1_1520","1_1521" -> {
                    // 1_ ids other than 1_0 build MarketStyle4 with setStyle42, while 1_0 above
                    // builds MarketStyle13.
                    return MarketStyle4(context).apply { setStyle42() }
                }
            }
        }
        // Non-null only after a live match; non-live matches have already returned.
        return view
    }

    // Picks a cricket market style view from the market's live flag and market type id;
    // unknown or missing ids give null.
    fun getCricketStyleView(market: Market, context: Context): StyleView? {
        // Cricket assigns the new instance to a StyleView? variable, then casts it explicitly to
        // the class built on the line before calling that class's setter. Both the live and
        // non-live whens end in else -> null, a value that is discarded, so an unknown id leaves
        // styleView null and nothing is logged.
        var styleView: StyleView? = null
        if (market.isLive == true) {
            // Live table. The long branch below collects bare and 3_ ids that all become
            // MarketStyle5 with setStyle51. Both 2988 and 3_2988 are in it, so both forms reach
            // the same setup.
            when (market.marketType.id) {
                "1868", "1869",
                -> {
                    // Kotlin accepts a trailing comma after the last label of a when branch, which
                    // is why several label lists here end with a comma.
                    styleView = MarketStyle7(context)
                    (styleView as MarketStyle7).setStyle71()
                }

                "1983", "2988", "3_39",
                "3_2987", "3_2988", "3_2996", "3_2997", "3_2998", "3_2999", "3_3000", "3_3001", "3_3002", "3_3003", "3_3004", "3_3005", "3_3006", "3_3007",
                "3_3008", "3_3009", "3_3010", "3_3011", "3_3012", "3_3015", "3_3016", "3_3017", "3_3018", "3_3019", "3_3020", "3_3021", "3_3022", "3_3023",
                "3_3024", "3_3025", "3_3026", "3_3027", "3_3028", "3_3029", "3_3030", "3_3031", "3_3032", "3_3033", "3_3034", "3_3035", "3_3036", "3_3037",
                "3_3038", "3_3039", "3_3040", "3_3041", "3_3042", "3_3043", "3_3044", "3_3045", "3_3046", "3_3047", "3_3048", "3_3049", "3_3050", "3_3051",
                "3_3052", "3_3053", "3_3054", "3_3055", "3_3056",
                "3424", "3425", "3426", "3427", "3430", "3431", "3432", "3433", "3434", "3435", "3436", "3437", "3438", "3439", "3440", "3441", "3442", "3452",
                "3443", "3444", "3445", "3446", "3447", "3448", "3449", "3450", "3451", "3453", "3454", "3455", "3456", "3457", "3458", "3459", "3460", "3461",
                "3462", "3463", "3464", "3465", "3466", "3467", "3468", "3469", "3470", "3471", "3472", "3473", "3474", "3475", "3476", "3477", "3478", "3479",
                "3418", "3419", "3420", "3421", "3422", "3423",
                "3_3377", "3_3378", "3_3379", "3_3380", "3_3381", "3_3382",
                "3_3383", "3_3384", "3_3385", "3_3386", "3_3387", "3_3388", "3_3389", "3_3390", "3_3391", "3_3392", "3_3393", "3_3394", "3_3395", "3_3396", "3_3397", "3_3398", "3_3399", "3_3400",
                "3_3401", "3_3402", "3_3403", "3_3404", "3_3405", "3_3406", "3_3407", "3_3408", "3_3409", "3_3410", "3_3411", "3_3412", "3_3413", "3_3414", "3_3415", "3_3416", "3_3417", "3_3355",
                "3_3356", "3_3357", "3_3358", "3_3359", "3_3360", "3_3361", "3_3362", "3_3363", "3_3364", "3_3365", "3_3366", "3_3367", "3_3368", "3_3369", "3_3370", "3_3371", "3_3372", "3_3373",
                "3_3541", "3_3542", "3_3543", "3_3544", "3_3545", "3_3546", "3_3547", "3_3548", "3_3549", "3_3550", "3_3551", "3_3552", "3_3553", "3_3554", "3_3555", "3_3556", "3_3557", "3_3558",
                "3_3599", "3_3600", "3_3601", "3_3602", "3_3603", "3_3604", "3_3605", "3_3606", "3_3607", "3_3608", "3_3609", "3_3610", "3_3611", "3_3612", "3_3613", "3_3614", "3_3615", "3_3616", "3_3617", "3_3618",

                "3_4346", "3_4347", "3_4348", "3_4349", "3_4350", "3_4351", "3_4352", "3_4353", "3_4354", "3_4355", "3_4356", "3_4357", "3_4358", "3_4359", "3_4360", "3_4361",
                "3_4362", "3_4363", "3_4364", "3_4365", "3_4366", "3_4367", "3_4368", "3_4369", "3_4370", "3_4371", "3_4372", "3_4373", "3_4374", "3_4375", "3_4376", "3_4377",
                "3_4378", "3_4379", "3_4380", "3_4381", "3_4382", "3_4383", "3_4384", "3_4385", "3_4386", "3_4387",
                -> {
                    // Reached by every id in the long list above: bare ids in the 3418 to 3479
                    // span and 3_ ids drawn from several numeric spans. Not every number inside a
                    // span is listed, so check the list itself before assuming an id is covered.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle51()
                }

                "1_1769",
                -> {
                    // 1_1769 is the only live cricket id for MarketStyle1 with setStyle11.
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle11()
                }

                "1_588", "1_587" -> {
                    // 1_588 and 1_587 build MarketStyle4 with setStyle42. Only 1_587 also appears
                    // in the non-live table, with the same setup.
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle42()
                }

                "1_39" -> {
                    // Live 1_39 builds MarketStyle13 with setStyle(), the same setup as non-live
                    // 1_0.
                    styleView = MarketStyle13(context)
                    (styleView as MarketStyle13).setStyle()
                }

                "2_39",
                -> {
                    // 2_39 is the only live 2_ id for cricket.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle52()
                }

                "3480", "3481", "3482", "3483", "3484", "3485", "3486", "3487", "3488", "3489", "3490", "3491", "3492", "3493", "3494", "3496", "3497", "3498", "3499", "3500", "3501", "3502", "3503", "3504", "3505", "3506", "3507",
                "3508", "3509", "3510", "3511", "3512", "3513", "3514", "3515", "3516", "3517", "3518", "3519", "3520", "3521", "3522", "3523", "3524", "3525", "3526", "3527", "3528", "3529", "3530", "3531", "3532", "3533", "3534", "3535", "3536", "3537", "3538", "3539", "3540",
                "3141", "3142", "3143", "3144", "3145", "3146", "3147", "3148", "3149", "3150", "3151", "3152", "3153", "3154", "3155", "3156", "3157", "3158", "3159", "3160", "3161", "3162", "3163", "3164", "3165", "3166", "3167", "3168",
                "3169", "3170", "3171", "3172", "3173", "3174", "3175", "3176", "3177", "3178", "3179", "3180", "3181", "3182", "3183", "3184", "3185", "3186", "3187", "3188", "3189", "3190", "3191", "3192", "3193", "3194", "3195", "3196",
                "3197", "3198", "3199", "3200", "3201", "3202", "3203", "3204", "3205", "3206", "3207", "3208", "3209", "3210", "3211", "3212", "3213", "3214", "3215", "3216", "3217", "3218", "3219", "3220", "3221", "3222", "3223", "3224",
                "3225", "3226", "3227", "3228", "3229", "3230", "3231", "3232", "3233", "3234", "3235", "3236", "3237", "3238", "3239", "3240", "3241", "3242",
                "4145",
                -> {
                    // Large group of bare ids in the 3141 to 3242 and 3480 to 3540 spans, plus
                    // 4145, built as MarketStyle4 with setStyle41. As with the MarketStyle5 group,
                    // the spans are not listed number by number without exception.
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle41()
                }

                else -> null
            }
        } else {
            // Non-live table. 186 shares MarketStyle4/setStyle41 with 584, 585 and the bare 579x
            // and 581x ids in this first branch.
            when (market.marketType.id) {
                "5793", "584",
                "186", "5795", "585", "5811", "5812",
                -> {
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle41()
                }

                "1_0" -> {
                    // Non-live 1_0 builds MarketStyle13 with setStyle().
                    styleView = MarketStyle13(context)
                    (styleView as MarketStyle13).setStyle()
                }

                "2_0", "2_1615", "2_1628" -> {
                    // 2_0, 2_1615 and 2_1628 build MarketStyle5 with setStyle52.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle52()
                }

                "1618", "1622", "1623", "1624", "1625", "4111", "583",
                "5815", "5816", "5817", "5818",
                -> {
                    // Bare ids for MarketStyle7 with setStyle71, including 583, 4111 and 5815 to
                    // 5818.
                    styleView = MarketStyle7(context)
                    (styleView as MarketStyle7).setStyle71()
                }

                "3_0", "3_592", "3_1630", "3_1611", "3_1613", "3_1614",
                "3_1959", "3_1961", "3_1962", "3_1963", "3_1964", "3_1965", "3_1966",
                "3_3137", "3_3138", "3_3139", "3_3140",
                -> {
                    // 3_ ids for MarketStyle5 with setStyle51. 3_1959 to 3_1966 are the same
                    // labels that baseball's live table sends to this setup.
                    styleView = MarketStyle5(context)
                    (styleView as MarketStyle5).setStyle51()
                }

                "1_1616", "1_1617", "1_1629", "5814",
                -> {
                    // 5814 is the one bare id in this MarketStyle1/setStyle11 group. 5792, two
                    // branches down, builds the same class with setStyle12.
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle11()
                }

                "1_587" -> {
                    // 1_587 gets the same MarketStyle4/setStyle42 setup as in the live table.
                    styleView = MarketStyle4(context)
                    (styleView as MarketStyle4).setStyle42()
                }

                "5792" -> {
                    // 5792 alone builds MarketStyle1 with setStyle12.
                    styleView = MarketStyle1(context)
                    (styleView as MarketStyle1).setStyle12()
                }

                else -> null
            }
        }

        // Returns the configured view, or null when the else branch left it untouched.
        return styleView
    }

    /**
     * Baseball lookup. The id is read with ?.let, so a null marketType.id skips the when entirely
     * and the method returns null without logging. Neither when has an else, so an unknown id is
     * also silent.
     */
    fun getBaseballStyleView(market: Market, context: Context): StyleView? {
        // styleView is captured by and reassigned inside the let lambda, which rules out smart
        // casts on it. Each branch therefore configures the new view through apply before it is
        // assigned.
        var styleView: StyleView? = null
        // == true sends every value other than true to the non-live table.
        if(market.isLive == true) {
            // Only a non-null id enters the when; the let result is discarded.
            market.marketType.id?.let { marketTypeId ->
                when(marketTypeId) {
                    "1_362", "1_39", "1_1", "1_363", "1_364","1_365", "1_366","1_367", "1_368","1_369", "1_370" -> {
                        // 1_ ids, including 1_1 and 1_362 to 1_370, build MarketStyle4 with
                        // setStyle42.
                        styleView = MarketStyle4(context).apply {
                            setStyle42()
                        }
                    }
                    "1913", "1914", "1915", "1916", "1917", "1918", "1949", "1950", "1951", "1952", "1953", "1954", "1955" -> {
                        // Bare 1913 to 1918 and 1949 to 1955 build MarketStyle1 with setStyle12.
                        styleView = MarketStyle1(context).apply {
                            setStyle12()
                        }
                    }
                    "2_1", "2_39", "2_362", "2_363", "2_364", "2_365", "2_366", "2_367", "2_368", "2_369", "2_370", "2_1910", "2_1911", "2_1912", "2_1168", "2_1171", "2_1174" -> {
                        // 2_ ids for MarketStyle5 with setStyle52, including 2_1168, 2_1171 and
                        // 2_1174, whose 3_ counterparts use nearby numbers rather than the same
                        // ones.
                        styleView = MarketStyle5(context).apply {
                            setStyle52()
                        }
                    }
                    "3_1910", "3_1911", "3_1912", "3_39", "3_1", "3_362", "3_363", "3_364", "3_365", "3_366", "3_367", "3_368", "3_369", "3_370", "3_1958", "3_1959", "3_1960", "3_1961", "3_1962", "3_1963", "3_1964", "3_1965", "3_1966", "3_1169", "3_1172", "3_1175" -> {
                        // 3_ ids for MarketStyle5 with setStyle51, including 3_1958 to 3_1966 with
                        // no 2_ form and 3_1169, 3_1172 and 3_1175.
                        styleView = MarketStyle5(context).apply {
                            setStyle51()
                        }
                    }
                    "81" -> {
                        // 81 is the only live baseball id for MarketStyle4 with setStyle41.
                        styleView = MarketStyle4(context).apply {
                            setStyle41()
                        }
                    }
                    "377" -> {
                        // 377 builds MarketStyle2 with setStyle31, and 376 below the same class
                        // with setStyle32.
                        styleView = MarketStyle2(context).apply {
                            setStyle31()
                        }
                    }
                    "376" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle32()
                        }
                    }
                    "274" -> {
                        // 274 builds MarketStyle10 with setStyle101.
                        styleView = MarketStyle10(context).apply {
                            setStyle101()
                        }
                    }
                    "2200" -> {
                        // 2200 builds MarketStyle7 with setStyle71; the non-live keys for this
                        // setup are 1367 and 2199.
                        styleView = MarketStyle7(context).apply {
                            setStyle71()
                        }
                    }
                    "3_1358" -> {
                        // 3_1358 builds MarketStyle6 configured with setType(2), not with
                        // setStyle61, which non-live 3_1906 and 3_2066 use.
                        styleView = MarketStyle6(context).apply {
                            setType(2)
                        }
                    }
                    "2168" -> {
                        // 2168 is the only live baseball id for MarketStyle12, configured with
                        // setStyle121.
                        styleView = MarketStyle12(context).apply {
                            setStyle121()
                        }
                    }
                }
            }
        } else {
            // Same null-id and no-else behaviour as the live branch.
            market.marketType.id?.let { marketTypeId ->
                when(marketTypeId) {
                    "1_0", "1_3264", "1_3302", "1_20", "1_19" -> {
                        // 1_0, 1_3264, 1_3302, 1_20 and 1_19 build MarketStyle4 with setStyle42.
                        styleView = MarketStyle4(context).apply {
                            setStyle42()
                        }
                    }
                    "1783", "1785", "1878", "1882", "1883", "1881", "1880" -> {
                        // Bare ids for MarketStyle1 with setStyle12.
                        styleView = MarketStyle1(context).apply {
                            setStyle12()
                        }
                    }
                    "2_3302", "2_3264", "2_0", "2_1790", "2_1789", "2_1791", "2_1782" -> {
                        // The 2_ forms of 3302, 3264, 0, 1789 to 1791 and 1782 build MarketStyle5
                        // with setStyle52.
                        styleView = MarketStyle5(context).apply {
                            setStyle52()
                        }
                    }
                    "3_362","3_378", "3_380", "3_379", "3_3302", "3_3264", "3_0", "3_1874", "3_1908", "3_1782" -> {
                        // 3_362 is listed here as well as in the live table, so that id gets
                        // MarketStyle5/setStyle51 in either state.
                        styleView = MarketStyle5(context).apply {
                            setStyle51()
                        }
                    }
                    "361","1787", "2186", "1781", "2185", "2184", "2187" -> {
                        // 361 and the bare 178x and 218x ids build MarketStyle4 with setStyle41.
                        styleView = MarketStyle4(context).apply {
                            setStyle41()
                        }
                    }
                    "1365", "1875", "1876", "1877" -> {
                        // 1365 and 1875 to 1877 build MarketStyle2 with setStyle31, and 1364 below
                        // the same class with setStyle32.
                        styleView = MarketStyle2(context).apply {
                            setStyle31()
                        }
                    }
                    "1364" -> {
                        styleView = MarketStyle2(context).apply {
                            setStyle32()
                        }
                    }
                    "1366" -> {
                        // 1366 builds MarketStyle10 with setStyle101.
                        styleView = MarketStyle10(context).apply {
                            setStyle101()
                        }
                    }
                    "1367", "2199" -> {
                        // 1367 and 2199 build MarketStyle7 with setStyle71.
                        styleView = MarketStyle7(context).apply {
                            setStyle71()
                        }
                    }
                    "3_1906", "3_2066" -> {
                        // 3_1906 and 3_2066 build MarketStyle6 with setStyle61.
                        styleView = MarketStyle6(context).apply {
                            setStyle61()
                        }
                    }
                }
            }
        }
        // Returns the view assigned inside the let, or null.
        return styleView
    }

    /**
     * Tennis lookup. A matched id is assigned to styleView, which is smart-cast on the next line
     * to call the class's setter. Listed-but-unstyled ids and unknown ids are logged in two
     * different ways, and both return null.
     */
    fun getTennisStyleView(market: Market, context: Context): StyleView? {
        var styleView: StyleView? = null
        if (market.isLive == true) {
            // Live table. 1_39 and the 1_716 to 1_719 and 1_731 to 1_735 ids join bare ids such as
            // 707 to 710 on MarketStyle4/setStyle42.
            when (market.marketType.id) {
                "712", "736", "1325", "1637", "1639", "1643", "1644", "1648", "1652" -> {
                    // Bare live ids such as 712 and 736 build MarketStyle4 with setStyle41.
                    styleView = MarketStyle4(context)
                    styleView.setStyle41()
                }
                "707", "708", "709", "710",
                "1322", "1323", "1329", "1330", "1331", "1361", "1362", "1363",
                "1_39",
                "1_716", "1_717", "1_718", "1_719",
                "1_731", "1_732", "1_733", "1_734", "1_735" -> {
                    styleView = MarketStyle4(context)
                    styleView.setStyle42()
                }
                "2_39", "2_714", "2_1660" -> {
                    // 2_39, 2_714 and 2_1660 build MarketStyle5 with setStyle52.
                    styleView = MarketStyle5(context)
                    styleView.setStyle52()
                }
                "3_737", "3_1655" -> {
                    // 3_737 and 3_1655 are the only live tennis ids for MarketStyle6, configured
                    // with setStyle61.
                    styleView = MarketStyle6(context)
                    styleView.setStyle61()
                }
                "3_39", "3_714", "3_721", "3_722", "3_723", "3_724", "3_725", "3_1371", "3_3578" -> {
                    // 3_ ids for MarketStyle5 with setStyle51. 3_714 is the counterpart of 2_714
                    // above.
                    styleView = MarketStyle5(context)
                    styleView.setStyle51()
                }
                "713", "1478" -> {
                    styleView = MarketStyle1(context)
                    // 713 and 1478 build MarketStyle1 with setStyle12.
                    styleView.setStyle12()
                }
                "726", "727", "728", "729", "730", "715", "1650", "5623", "5625", "5626", "5627", "3580" -> {
                    // Bare ids for MarketStyle7 with setStyle71, including 3580 and 5623 to 5627
                    // without 5624.
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "711", "1324" -> {
                    styleView = MarketStyle10(context)
                    // 711 and 1324 build MarketStyle10 with setStyle101.
                    styleView.setStyle101()
                }
                "3286", "3287", "3288", "3289", "3290", "3296", "3297", "3298", "3299", "3300" -> {
                    // Known market types without a style yet: log them and return no view
                    Log.e(TAG, "樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                else -> Log.e(TAG, "Tennis Live ${showLogString(market)}")
            }
        } else {
            // Non-live table. Unknown ids end in a log that carries showLogString's details.
            when (market.marketType.id) {
                "1_0", "1_740", "1_741", "1_742" -> {
                    // 1_0 and 1_740 to 1_742 build MarketStyle4 with setStyle42.
                    styleView = MarketStyle4(context)
                    styleView.setStyle42()
                }
                "2_0", "2_738", "2_1659" -> {
                    // 2_0, 2_738 and 2_1659 build MarketStyle5 with setStyle52.
                    styleView = MarketStyle5(context)
                    styleView.setStyle52()
                }
                "3_759" -> {
                    // 3_759 is the only non-live tennis id for MarketStyle6.
                    styleView = MarketStyle6(context)
                    styleView.setStyle61()
                }
                "3_0", "3_113", "3_738", "3_740", "3_743", "3_744", "3_745", "3_1656" -> {
                    // 3_ ids for MarketStyle5 with setStyle51; 3_738 and 3_740 pair with 2_738 and
                    // 1_740.
                    styleView = MarketStyle5(context)
                    styleView.setStyle51()
                }
                "739" -> {
                    // 739 and, two branches down, 748 to 750 and 1649 reach the same
                    // MarketStyle7/setStyle71 setup through separate branches.
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "1635", "1636", "1640", "1641", "1647", "1651" -> {
                    // Bare ids for MarketStyle4 with setStyle41.
                    styleView = MarketStyle4(context)
                    styleView.setStyle41()
                }
                "748", "749", "750", "1649" -> {
                    styleView = MarketStyle7(context)
                    styleView.setStyle71()
                }
                "2_45", "2_48", "2_53", "2_54", "2_55", "2_58", "2_68", "3_48", "3_58", "3281", "3291", "758", "1_45" -> {
                    // Known market types without a style yet: log them and return no view
                    Log.e(TAG, "樣式新增-Market type id ${market.marketType.id}，通知PM")
                }
                else -> Log.e(TAG, "Tennis Pre-match ${showLogString(market)}")
            }
        }
        // Returns the view or null.
        return styleView
    }

// Picks a style view for live and pre-match basketball markets by market type id.
    /**
     * Returns a newly built view on every call, and nothing is cached. Null means the market has
     * no style here, so callers must handle null. Ids are compared as exact strings with no
     * trimming. Each branch has its own table, so change each branch separately.
     */
    fun getBasketballStyleView(market: Market, context: Context): StyleView? {
        // Each side of the if returns its when expression, so every branch must produce a
        // StyleView?: styled ids give the apply result, and each log branch ends in null.
        if (market.isLive == true) {
            // Live example: 2_652 gives MarketStyle5 with setStyle52, 3_652 the same class with
            // setStyle51, and 1_652 gives MarketStyle4 with setStyle42. 3_682 is the only live
            // basketball id for MarketStyle6, and 2202 the only one for MarketStyle12.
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
                    // Listed live ids 2115, 2116, 2117 and 2119 are logged with the 樣式新增 text and
                    // the id alone.
                    Log.e(TAG, "Basketball樣式新增-Market type id ${market.marketType.id}，通知PM")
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
                    // Unknown live ids go through showLogString, so the message also carries the
                    // market type name and the event id.
                    Log.e(TAG, "Basketball Live ${showLogString(market)}")
                    null
                }
            }
        } else{
            // This table is used for both non-live and unknown live state. "2201" is the
            // pre-match counterpart position of the live "2202" for MarketStyle12, but the keys
            // are not shared.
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
                "3_660" -> MarketStyle5(context).apply { setStyle51() }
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
                "3_2125" -> MarketStyle5(context).apply { setStyle51() }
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
                    // Listed non-live ids with no style: logged with the id alone, and null is
                    // returned as the branch value.
                    Log.e(TAG, "Basketball樣式新增-Market type id ${market.marketType.id}，通知PM")
                    null
                }
                else -> {
                    // Unknown non-live ids: logged through showLogString, then null.
                    Log.e(TAG, "Basketball Pre-match ${showLogString(market)}")
                    null
                }
            }
        }
    }

/**
 * 事件衍伸玩法整合
 */
    fun getSoccerStyleView(market: Market, context: Context): StyleView? {
        // Soccer lookup. A matched id assigns a view configured through apply. A large group of
        // listed ids is only logged with the 樣式新增 text, and every other id goes through
        // showLogString; both cases leave styleView null.
        var styleView: StyleView? = null
        if (market.isLive == true) {
            // Live table. Label lists end with trailing commas, which Kotlin accepts. If an id
            // were listed twice, the first branch holding it would win.
            when (market.marketType.id) {
                "1_1",
                "1_2",
                "1_13",
                "1_14",
                "1_20",
                "1_39",
                "1_235",
                "303",
                "1682",
                "1683",
                "1684",
                "1685",
                "1686",
                "1687",
                "1688",
                "1689",
                "1691",
                "1692",
                -> {
                    // 1_ ids, plus bare 303 and ids from 1682 to 1692, build MarketStyle1 with
                    // setStyle11.
                    styleView = MarketStyle1(context).apply {
                        setStyle11()
                    }
                }
                "61",
                "145",
                "235",
                "236",
                "237",
                "238",
                "239",
                "240",
                "241",
                "242",
                "243",
                "244",
                "1469",
                "1470",
                "1471",
                "1472",
                "1679",
                -> {
                    // Bare 235 here gets setStyle12, while 1_235 above gets setStyle11, because
                    // the prefix makes them separate keys.
                    styleView = MarketStyle1(context).apply {
                        setStyle12()
                    }
                }
                "60",
                "144",
                "5661",
                "5663",
                -> {
                    // 60, 144, 5661 and 5663 build MarketStyle2 with setStyle22.
                    styleView = MarketStyle2(context).apply {
                        setStyle22()
                    }
                }
                "356",
                "359",
                "621",
                -> {
                    // 356, 359 and 621 build MarketStyle2 with setStyle31; non-live 621 gets the
                    // same setup.
                    styleView = MarketStyle2(context).apply {
                        setStyle31()
                    }
                }
                "270",
                "271",
                "1694",
                -> {
                    // 270, 271 and 1694 use MarketStyle2 with setStyle32.
                    styleView = MarketStyle2(context).apply {
                        setStyle32()
                    }
                }
                "38",
                "158",
                "262",
                "274",
                "276",
                "278",
                "357",
                "703",
                "1681",
                "1693",
                "1703",
                "2934",
                "2937",
                -> {
                    // Bare ids for MarketStyle4 with setStyle41.
                    styleView = MarketStyle4(context).apply {
                        setStyle41()
                    }
                }
                "704",
                "2_157",
                -> {
                    // 2_157 builds MarketStyle4 with setStyle42 rather than the
                    // MarketStyle5/setStyle52 setup used by the other live 2_ ids.
                    styleView = MarketStyle4(context).apply {
                        setStyle42()
                    }
                }
                "3_1",
                "3_2",
                "3_7",
                "3_13",
                "3_14",
                "3_39",
                "3_52",
                "3_201",
                "3_249",
                "3_257",
                "3_358",
                -> {
                    // 3_ ids for MarketStyle5 with setStyle51, including 3_1, 3_2 and 3_39.
                    styleView = MarketStyle5(context).apply {
                        setStyle51()
                    }
                }
                "2_1",
                "2_2",
                "2_13",
                "2_14",
                "2_39",
                "2_596",
                "2_597",
                "2_598",
                "2_599",
                "2_600",
                "2_601",
                "2_602",
                "2_603",
                "2_604",
                "2_605",
                "2_606",
                "2_607",
                "2_608",
                "2_609",
                "2_610",
                "2_611",
                "2_612",
                "2_613",
                "2_614",
                "2_2220",
                -> {
                    // 2_ ids for MarketStyle5 with setStyle52, including the 2_596 to 2_614 run
                    // and 2_2220.
                    styleView = MarketStyle5(context).apply {
                        setStyle52()
                    }
                }
                "2_620",
                -> {
                    styleView = MarketStyle6(context).apply {
                        // 2_620 builds MarketStyle6 with setType(2) when live, while non-live
                        // 2_620 builds MarketStyle4 with setStyle42.
                        setType(2)
                    }
                }
                "156",
                "259",
                "390",
                "391",
                "392",
                "393",
                "394",
                "395",
                "705",
                "706",
                "1337",
                "1344",
                "1345",
                "1346",
                "1347",
                "1348",
                "1349",
                "1350",
                "1351",
                "1352",
                "1353",
                "1385",
                "1389",
                "1441",
                "1442",
                "1443",
                "1444",
                -> {
                    styleView = MarketStyle7(context).apply {
                        // Bare ids for MarketStyle7 with setStyle71.
                        setStyle71()
                    }
                }
                "360",
                "371",
                "372",
                "373",
                "374",
                "375",
                "1383",
                "1387",
                -> {
                    styleView = MarketStyle8(context).apply {
                        // MarketStyle8, configured with setType(5), is built only in this branch.
                        setType(5)
                    }
                }
                "272",
                "275",
                "1699",
                "1700",
                -> {
                    styleView = MarketStyle10(context).apply {
                        // 272, 275, 1699 and 1700 build MarketStyle10 with setStyle101; non-live
                        // keeps only 272 and 275 for this setup.
                        setStyle101()
                    }
                }
                "154",
                "155",
                "1702",
                -> {
                    styleView = MarketStyle12(context).apply {
                        // 154, 155 and 1702 build MarketStyle12 with setStyle121.
                        setStyle121()
                    }
                }
                "1354",
                "1355",
                "1448",
                "1450",
                "1452",
                "1454",
                "1456",
                "1458",
                "1460",
                "1462",
                "1464",
                "1466",
                "1696",
                "1707",
                "1708",
                "1709",
                "1712",
                "1713",
                "1714",
                "1715",
                "1716",
                "1717",
                "1718",
                "1795",
                "1797",
                "1798",
                "1799",
                "1800",
                "1801",
                "1802",
                "1803",
                "1804",
                "1805",
                "1806",
                "1807",
                "1808",
                "1809",
                "1810",
                "1811",
                "1812",
                "1887",
                "1980",
                "2017",
                "2071",
                "2072",
                "2073",
                "2074",
                "2075",
                "2087",
                "2088",
                "2089",
                "2090",
                "2091",
                "2092",
                "2093",
                "2094",
                "2095",
                "2096",
                "2097",
                "2098",
                "2099",
                "2100",
                "2101",
                "2102",
                "2103",
                "2104",
                "2105",
                "2146",
                "1_169",
                "2_169",
                "3_169",
                "1_1369",
                "1_1374",
                "1_1378",
                "1_1379",
                "1_1380",
                "1_1381",
                "1_1394",
                "1_1395",
                "1_1396",
                "1_1397",
                "1_1398",
                "1_1399",
                "1_1400",
                "1_1401",
                "1_1402",
                "1_1403",
                "1_1404",
                "1_1405",
                "1_1406",
                "1_1407",
                "1_1408",
                "1_1409",
                "1_1410",
                "1_1411",
                "1_1412",
                "1_1413",
                "1_1414",
                "1_1415",
                "1_1416",
                "1_1417",
                "1_1418",
                "1_1419",
                "1_1420",
                "1_1421",
                "1_1422",
                "1_1423",
                "1_1424",
                "1_1425",
                "1_1426",
                "1_1427",
                "1_1428",
                "1_1429",
                "1_1430",
                "1_1436",
                "1_1437",
                "1_1706",
                "1_1752",
                "1_2145",
                "1_2165",
                "1_2166",
                "2_1369",
                "2_1374",
                "2_1378",
                "2_1379",
                "2_1380",
                "2_1381",
                "2_1394",
                "2_1395",
                "2_1396",
                "2_1397",
                "2_1398",
                "2_1399",
                "2_1400",
                "2_1401",
                "2_1402",
                "2_1403",
                "2_1404",
                "2_1405",
                "2_1406",
                "2_1407",
                "2_1408",
                "2_1409",
                "2_1410",
                "2_1411",
                "2_1412",
                "2_1413",
                "2_1414",
                "2_1415",
                "2_1416",
                "2_1417",
                "2_1418",
                "2_1419",
                "2_1420",
                "2_1421",
                "2_1422",
                "2_1423",
                "2_1424",
                "2_1425",
                "2_1426",
                "2_1427",
                "2_1428",
                "2_1429",
                "2_1430",
                "2_1436",
                "2_1437",
                "2_1633",
                "2_1752",
                "2_2145",
                "3_1369",
                "3_1374",
                "3_1378",
                "3_1379",
                "3_1380",
                "3_1381",
                "3_1394",
                "3_1395",
                "3_1396",
                "3_1397",
                "3_1398",
                "3_1399",
                "3_1400",
                "3_1401",
                "3_1402",
                "3_1403",
                "3_1404",
                "3_1405",
                "3_1406",
                "3_1407",
                "3_1408",
                "3_1409",
                "3_1410",
                "3_1411",
                "3_1412",
                "3_1413",
                "3_1414",
                "3_1415",
                "3_1416",
                "3_1417",
                "3_1418",
                "3_1419",
                "3_1420",
                "3_1421",
                "3_1422",
                "3_1423",
                "3_1424",
                "3_1425",
                "3_1426",
                "3_1427",
                "3_1428",
                "3_1429",
                "3_1430",
                "3_1436",
                "3_1437",
                "3_1446",
                "3_1633",
                "3_1697",
                "3_1698",
                "3_1710",
                "3_1752",
                "3_1975",
                "3_1981",
                -> {
                    // These listed live ids have no style: the log prints the id alone and
                    // styleView stays null. 1_169, 2_169 and 3_169 are all in this group, so no
                    // prefixed form of 169 gets a view.
                    Log.e(
                        TAG, "Soccer樣式新增-Market type id " +
                                market.marketType.id + "，通知PM"
                    )
                }
                else -> { //沒做到的玩法先Log示意
                    // Unknown live ids: logged with name and event id through showLogString, then
                    // null is returned.
                    Log.e(TAG, "Soccer Live ${showLogString(market)}")
                }
            }
        } else {
            // Non-live table. The same id can map differently from the live table.
            when (market.marketType.id) {
                "1_0",
                "1_1",
                "1_2",
                "1_10",
                "1_14",
                "1_20",
                "1_22",
                "1_41",
                "1_117",
                "1_121",
                "1_141",
                "1_235",
                "1_617",
                "1_618",
                "1_619",
                "1670",
                -> {
                    // 1670 is the only bare id in this MarketStyle1/setStyle11 group.
                    styleView = MarketStyle1(context).apply {
                        setStyle11()
                    }
                }
                "61",
                "145",
                "235",
                "1473",
                "1474",
                "1475",
                "1476",
                -> {
                    styleView = MarketStyle1(context).apply {
                        // 61, 145 and 235 keep the live MarketStyle1/setStyle12 setup, joined here
                        // by 1473 to 1476.
                        setStyle12()
                    }
                }
                "288",
                "289",
                "298",
                "1447",
                "1449",
                "1451",
                "1453",
                "1455",
                "1457",
                "1459",
                "1461",
                "1463",
                "1465",
                "3_0",
                "3_1",
                "3_2",
                "3_7",
                "3_10",
                "3_11",
                "3_14",
                "3_22",
                "3_41",
                "3_52",
                "3_117",
                "3_141",
                "3_200",
                "3_201",
                "3_257",
                "3_615",
                "3_617",
                "3_618",
                "3_619",
                "3_1971",
                "3_1972",
                "3_1973",
                "3_1974",
                "3_2113",
                -> {
                    // Bare 288, 289, 298 and the odd numbers 1447 to 1465 share
                    // MarketStyle5/setStyle51 with the 3_ ids in this branch.
                    styleView = MarketStyle5(context).apply {
                        setStyle51()
                    }
                }
                "270",
                "271",
                -> {
                    styleView = MarketStyle2(context).apply {
                        // 270 and 271 keep MarketStyle2 with setStyle32, as in the live table.
                        setStyle32()
                    }
                }
                "272",
                "275",
                -> {
                    styleView = MarketStyle10(context).apply {
                        // 272 and 275 build MarketStyle10 with setStyle101.
                        setStyle101()
                    }
                }
                "2_0",
                "2_1",
                "2_2",
                "2_10",
                "2_14",
                "2_22",
                "2_40",
                "2_41",
                "2_117",
                "2_121",
                "2_141",
                "2_617",
                "2_618",
                "2_619",
                "2_2219",
                "3_1445",
                "3_3569",
                -> {
                    styleView = MarketStyle5(context).apply {
                        // 3_1445 and 3_3569 sit in this setStyle52 list with the 2_ ids, not in
                        // the setStyle51 list above.
                        setStyle52()
                    }
                }
                "60",
                "144",
                -> {
                    styleView = MarketStyle2(context).apply {
                        // 60 and 144 build MarketStyle2 with setStyle22, as in the live table.
                        setStyle22()
                    }
                }
                "38",
                "158",
                "262",
                "267",
                "273",
                "274",
                "276",
                "277",
                "278",
                "280",
                "285",
                "292",
                "293",
                "294",
                "295",
                "296",
                "297",
                "616",
                "698",
                "699",
                "700",
                "1333",
                "1334",
                "2935",
                "2936",
                "1_167",
                "3_121",
                "3_1969",
                "3_1970",
                -> {
                    styleView = MarketStyle4(context).apply {
                        // Bare ids for MarketStyle4 with setStyle41, plus 1_167, 3_121, 3_1969 and
                        // 3_1970.
                        setStyle41()
                    }
                }
                "62",
                "154",
                "155",
                "291",
                "1871",
                -> {
                    styleView = MarketStyle12(context).apply {
                        // 62, 154, 155, 291 and 1871 build MarketStyle12 with setStyle121.
                        setStyle121()
                    }
                }
                "287",
                "621",
                "1671",
                -> {
                    styleView = MarketStyle2(context).apply {
                        // 287, 621 and 1671 build MarketStyle2 with setStyle31.
                        setStyle31()
                    }
                }
                "76",
                "702",
                -> {
                    styleView = MarketStyle11(context).apply {
                        // 76 and 702 build MarketStyle11 with setStyle11; ice hockey's non-live 76
                        // gets the same setup.
                        setStyle11()
                    }
                }
                "89",
                "119",
                "120",
                "279",
                "281",
                "282",
                "284",
                "286",
                "1572",
                "1610",
                "2144",
                "2189",
                "2190",
                "2192",
                "2193",
                "2194",
                "2196",
                "2197",
                "5237",
                "5238",
                "5278",
                -> {
                    styleView = MarketStyle7(context).apply {
                        // Bare ids for MarketStyle7 with setStyle71, among them 5237, 5238 and
                        // 5278, which basketball's non-live table also sends to this setup.
                        setStyle71()
                    }
                }
                "1619",
                "1668",
                "1669",
                -> {
                    styleView = MarketStyle9(context).apply {
                        // MarketStyle9, configured with setType(2), is built only in this branch.
                        setType(2)
                    }
                }
                "696",
                "697",
                "701",
                "1620",
                "1621",
                "2_12",
                "2_15",
                "2_157",
                "2_179",
                "2_620",
                "1_1477",
                -> {
                    styleView = MarketStyle4(context).apply {
                        // 2_ ids such as 2_157 and 2_620, with bare and 1_ ids, build MarketStyle4
                        // with setStyle42.
                        setStyle42()
                    }
                }
                "93",
                -> {
                    styleView = MarketStyle2(context).apply {
                        // 93 is the only soccer id for MarketStyle2 with setStyle21.
                        setStyle21()
                    }
                }
                "3_1850",
                -> {
                    styleView = MarketStyle6(context).apply {
                        // 3_1850 is the only soccer id for MarketStyle6 with setStyle61.
                        setStyle61()
                    }
                }
                "1467",
                "1468",
                "2938",
                -> {
                    styleView = MarketStyle5(context).apply {
                        // 1467, 1468 and 2938 build MarketStyle5 with setStyle53.
                        setStyle53()
                    }
                }
                "185",
                "186",
                "250",
                "622",
                "1390",
                "1391",
                "1392",
                "2188",
                "2191",
                "2195",
                "3128",
                "3562",
                "3563",
                "3880",
                "3881",
                "3978",
                "2_21",
                "2_31",
                "2_59",
                "2_174",
                "2_175",
                "2_176",
                "2_177",
                "2_178",
                "2_180",
                "2_181",
                "2_182",
                "3_50",
                "3_51",
                "3_56",
                "3_57",
                "3_65",
                "3_96",
                "1_2147",
                "1_2148",
                -> {
                    // Listed non-live ids with no style: logged with the id alone, and styleView
                    // stays null.
                    Log.e(
                        TAG, "Soccer樣式新增-Market type id " +
                                market.marketType.id + "，通知PM"
                    )
                }
                else -> { //沒做到的玩法先Log示意
                    // Unknown non-live ids: logged through showLogString, then null is returned.
                    Log.e(TAG, "Soccer Pre-match ${showLogString(market)}")
                }
            }
        }
        // Returns the view built in a matched branch, or null.
        return styleView
    }

    /**
     * Snooker and pool lookup. Each match returns at once, and with no else branch an unknown id
     * is not logged before return null. Every styled id builds MarketStyle4 except live 1_39
     * (MarketStyle1) and non-live 1848 and 1862 (MarketStyle7).
     */
    fun getSnookerPoolStyleView(market: Market, context: Context): StyleView? {
        // == true sends every value other than true to the non-live table.
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39" -> return MarketStyle1(context).apply {
                    setStyle12()
                }
                "2_39",
                "3_39",
                "2_1753",
                "3_1753" -> return MarketStyle4(context).apply {
                    // 2_ and 3_ ids share one setup here, MarketStyle4 with setStyle41, unlike
                    // most sports, which split them between MarketStyle5's setStyle52 and
                    // setStyle51.
                    setStyle41()
                }
                "1_1753" -> return MarketStyle4(context).apply {
                    // 1_1753 uses setStyle42 while 2_1753 and 3_1753 use setStyle41.
                    setStyle42()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0",
                "1498",
                "1751",
                "1_1723" -> return MarketStyle4(context).apply {
                    // 1_0, 1_1723 and bare 1498 and 1751 build MarketStyle4 with setStyle42.
                    setStyle42()
                }
                "2_0",
                "3_0",
                "1500",
                "1518",
                "1726",
                "1732",
                "1733",
                "2_1723",
                "3_1723" -> return MarketStyle4(context).apply {
                    // 2_ and 3_ ids and several bare ids share MarketStyle4 with setStyle41.
                    setStyle41()
                }
                "1848",
                "1862" -> return MarketStyle7(context).apply {
                    setStyle71()
                }
            }
        }
        // Reached by any id that matched no returning branch; nothing is logged.
        return null
    }

    /**
     * Badminton: live 1_39/2_39 and non-live 1_0/2_0 all get MarketStyle4 with setStyle41.
     * Anything else, any 3_ id included, returns null without a log.
     */
    fun getBadmintonStyleView(market: Market, context: Context): StyleView? {
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39",
                "2_39" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0",
                "2_0" -> return MarketStyle4(context).apply {
                    setStyle41()
                }
            }
        }
        // Null for every id not listed above.
        return null
    }

    /**
     * MMA: only the 1_ and 3_ ids are styled, so a 2_39 or 2_0 market returns null without a log.
     */
    fun getMMAStyleView(market: Market, context: Context): StyleView? {
        if (market.isLive == true) {
            when (market.marketType.id) {
                "1_39" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
                "3_39" -> return MarketStyle5(context).apply {
                    setStyle51()
                }
            }
        } else {
            when (market.marketType.id) {
                "1_0" -> return MarketStyle4(context).apply {
                    setStyle42()
                }
                "3_0" -> return MarketStyle5(context).apply {
                    setStyle51()
                }
            }
        }
        // Null for every id not listed above.
        return null
    }

    /**
     * Builds the text for the unknown-id logs in tennis, basketball and soccer from the market
     * type id, its name and the market's eventId. It is called only inside those Log.e statements.
     */
    private fun showLogString(market: Market): String {
        return "未知的market type id ${market.marketType.id}, name ${market.marketType.name}, event id ${market.eventId}"
    }
}
