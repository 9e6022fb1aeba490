package com.ralbedex.sportsscore.util

import android.content.Context
import android.util.Log
import com.ralbedex.sportsscore.model.Market
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle1
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle10
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle11
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle13
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle2
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle4
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle5
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle6
import com.ralbedex.sportsscore.view.eventViewMarketStyle.MarketStyle7
import com.ralbedex.sportsscore.view.eventViewMarketStyle.StyleView

class EventViewStyleUtils {

    companion object {
        /**
         * The tag is the class's simple name, "EventViewStyleUtils".
         */
        private val TAG = EventViewStyleUtils::class.java.simpleName
    }

    // Picks the ice hockey market style view by market type id, with separate
    // tables for live and non-live markets. Unknown ids are logged and yield null.
    fun getIceHockeyStyleView(market: Market, context: Context): StyleView? {
        // A null isLive fails this check, so such markets are looked up in the non-live table. An
        // id listed in only one table yields null in the other.
        return if (market.isLive == true) {
            // Matching is on the exact id string, so the prefixed forms and bare numbers are
            // separate keys. Each hit builds a new view bound to the given context. The setter
            // chosen picks the layout variant for that class.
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
                    // The whole marketType is logged, not just its id, so the unmatched entry can
                    // be traced from logcat.
                    Log.e(TAG, "IceHockey樣式缺少-Market type ${market.marketType}，通知PM")
                    // Callers must handle null, since no default style exists for unknown ids.
                    null
                }
            }
        } else {
            // The same setter name may mean different things on different classes
            // (MarketStyle11.setStyle11 versus MarketStyle1.setStyle11). Moving an id between
            // groups changes the view class as well as the variant.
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
                    // Kept the same as the live branch, so log filters on this text catch both
                    // tables.
                    Log.e(TAG, "IceHockey樣式缺少-Market type ${market.marketType}，通知PM")
                    null
                }
            }
        }
    }

}
