package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle12
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle8
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle9
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

/**
 * 事件衍伸玩法整合
 */
class EventViewStyleUtils {
    companion object {
        /**
         * The log tag is taken from the class's simple name. Renaming the class changes the tag
         * used to filter these messages.
         */
        private val TAG = EventViewStyleUtils::class.java.simpleName
    }

    /**
     * Picks the view for one soccer market from its market type id and whether it is live. It
     * returns null when the id is on a known-but-unbuilt list or is not listed at all. In both
     * cases it only logs, so every caller must handle null. Each call builds a new view for the
     * given Context; nothing is cached.
     */
    fun getSoccerStyleView(market: Market, context: Context): StyleView? {
        // The null start value is what reaches the caller from both log-only branches. Only the
        // view-building branches assign it.
        var styleView: StyleView? = null
        // Only an explicit true counts as live. A null isLive takes the pre-match table, so an id
        // listed only in the live table gets no view when the flag is missing.
        if (market.isLive == true) {
            // Ids are matched as whole strings, so a prefixed id and its bare number are separate
            // keys. For example, "1_235" gets setStyle11 and "235" gets setStyle12 here. Kotlin's
            // when stops at the first matching branch, so an id added to a second branch in the
            // same table would never reach it. Search this table for the id before adding it.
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
                    // Each branch creates the view and then calls one configuration method inside
                    // apply. The configured view is assigned only after that call, so callers
                    // never see an unconfigured view.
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
                    styleView = MarketStyle1(context).apply {
                        setStyle12()
                    }
                }
                "60",
                "144",
                "5661",
                "5663",
                -> {
                    styleView = MarketStyle2(context).apply {
                        setStyle22()
                    }
                }
                "356",
                "359",
                "621",
                -> {
                    styleView = MarketStyle2(context).apply {
                        setStyle31()
                    }
                }
                "270",
                "271",
                "1694",
                -> {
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
                    // Live and pre-match both use MarketStyle4 with setStyle41, but with different
                    // id lists. "38", "158" and "262" appear in both tables. "703", "1681" and
                    // "2934" appear only in this live list.
                    styleView = MarketStyle4(context).apply {
                        setStyle41()
                    }
                }
                "704",
                "2_157",
                -> {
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
                    styleView = MarketStyle5(context).apply {
                        setStyle52()
                    }
                }
                "2_620",
                -> {
                    // This is the only live id routed to MarketStyle6, and it uses setType rather
                    // than a setStyle method. The pre-match "3_1850" reaches MarketStyle6 through
                    // setStyle61 instead, so the two do not share a configuration.
                    styleView = MarketStyle6(context).apply {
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
                    // MarketStyle8 is used only in the live table. Its setType argument is passed
                    // as given. Changing it affects every id in this group at once.
                    styleView = MarketStyle8(context).apply {
                        setType(5)
                    }
                }
                "272",
                "275",
                "1699",
                "1700",
                -> {
                    styleView = MarketStyle10(context).apply {
                        setStyle101()
                    }
                }
                "154",
                "155",
                "1702",
                -> {
                    // "154" and "155" reach MarketStyle12 with setStyle121 in both tables. "1702"
                    // does so only when live, and "62" and "291" only before the match.
                    styleView = MarketStyle12(context).apply {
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
                    // These ids are known but have no view yet. styleView stays null, and the log
                    // names the id so it can be raised. To support one, move its id into a branch
                    // that builds a view. Leaving it here as well would have no effect, because
                    // only one branch can match.
                    Log.e(
                        TAG, "Soccer樣式新增-Market type id " +
                                market.marketType.id + "，通知PM"
                    )
                }
                else -> { //沒做到的玩法先Log示意
                    // Any id not listed above ends here and also returns null. The log line is
                    // tagged "Live" so it can be told apart from the pre-match fallback below.
                    Log.e(TAG, "Soccer Live ${showLogString(market)}")
                }
            }
        } else {
            // This table is separate from the live one, and the same id can map to a different
            // view here. For example, "2_620" gets MarketStyle6 with setType(2) when live but
            // MarketStyle4 with setStyle42 here. Ids found only in the live table, such as "1694",
            // "1699" or "1700", fall through to the else branch here. Moving an id between tables
            // changes its view depending on the live flag.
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
                    styleView = MarketStyle5(context).apply {
                        setStyle51()
                    }
                }
                "270",
                "271",
                -> {
                    styleView = MarketStyle2(context).apply {
                        setStyle32()
                    }
                }
                "272",
                "275",
                -> {
                    styleView = MarketStyle10(context).apply {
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
                        setStyle52()
                    }
                }
                "60",
                "144",
                -> {
                    styleView = MarketStyle2(context).apply {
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
                        setStyle121()
                    }
                }
                "287",
                "621",
                "1671",
                -> {
                    styleView = MarketStyle2(context).apply {
                        setStyle31()
                    }
                }
                "76",
                "702",
                -> {
                    // This is MarketStyle11, not MarketStyle1. Its setStyle11 belongs to this
                    // class, so these ids do not share the MarketStyle1 setStyle11 layout used by
                    // "1_1" and the rest of the first branch.
                    styleView = MarketStyle11(context).apply {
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
                        setStyle71()
                    }
                }
                "1619",
                "1668",
                "1669",
                -> {
                    // MarketStyle9 appears only in the pre-match table. Its setType(2) is a call
                    // on this class and is independent of the setType(2) used for MarketStyle6 in
                    // the live table.
                    styleView = MarketStyle9(context).apply {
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
                        setStyle42()
                    }
                }
                "93",
                -> {
                    styleView = MarketStyle2(context).apply {
                        setStyle21()
                    }
                }
                "3_1850",
                -> {
                    // This is the only pre-match id that uses MarketStyle6. Live "2_620" builds
                    // the same class with a different setup call.
                    styleView = MarketStyle6(context).apply {
                        setStyle61()
                    }
                }
                "1467",
                "1468",
                "2938",
                -> {
                    // setStyle53 is used only here. No live id reaches it, so these three ids get
                    // no view while live.
                    styleView = MarketStyle5(context).apply {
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
                    // This mirrors the live placeholder list. These ids are recognised but still
                    // return null. Some prefixes used here, like "2_21" and "3_50", appear in no
                    // live branch either.
                    Log.e(
                        TAG, "Soccer樣式新增-Market type id " +
                                market.marketType.id + "，通知PM"
                    )
                }
                else -> { //沒做到的玩法先Log示意
                    // This is the pre-match fallback for unlisted ids. It returns null like the
                    // live one, and its log is tagged "Pre-match".
                    Log.e(TAG, "Soccer Pre-match ${showLogString(market)}")
                }
            }
        }
        // Returns null when no branch built a view. It never throws for an unknown id.
        return styleView
    }
}
