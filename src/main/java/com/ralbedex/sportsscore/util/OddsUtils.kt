/*
 * Decides how the odds of a Selection are shown: which odds style applies, which formatted odds
 * string to display, and which colour or arrow resources mark a price change. Both getOddsStyle
 * and getOdds go through checkConvertibleRules, so any market type not in its fixed list shows the
 * decimal string whatever Config.ODDS_STYLE says. checkOddsStatus compares the decimal odds of an
 * old and a new Selection and returns one of three status codes. getArrow, getOddsColor,
 * getBetOddsColor and getArrowIcon map those codes to resource ids. The class keeps no state of
 * its own and reads Config.ODDS_STYLE fresh on each call, so a style change takes effect on the
 * next lookup.
 */
package com.ralbedex.sportsscore.util

import android.util.Log
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.Selection

class OddsUtils {


    companion object {
        /**
         * Private status codes produced by checkOddsStatus and consumed by the resource mappers
         * below; any other int given to those mappers gets -1.
         */
        private const val TYPE_DOWN = -1
        private const val TYPE_NORMAL = 0
        private const val TYPE_UP = 1

        val TAG: String = OddsUtils::class.java.simpleName

        /**
         * The lazy delegate defers to Holder on first read, and its default synchronized mode
         * means every caller shares one OddsUtils.
         */
        internal val instance: OddsUtils by lazy { Holder.instance }
        /**
         * Returns the same shared instance as the property, for callers that prefer a getter call.
         */
        fun getInstance() = instance
    }

    /**
     * A Kotlin object is created when it is first accessed, so OddsUtils is built only when
     * instance is first read.
     */
    private object Holder {
        val instance = OddsUtils()
    }

    /**
     * Reports the style name that matches what getOdds shows for the same selection. For example,
     * with ODDS_STYLE set to the HK type, marketType "2_1" gets the HK type and a market type
     * outside the list gets the decimal type.
     */
    fun getOddsStyle(selection: Selection): String {
        return if (checkConvertibleRules(selection)) {
            Config.ODDS_STYLE
        } else {
            OddsType.DECIMAL.type
        }
    }

    /**
     * Picks one of the precomputed strings in selection.displayOdds rather than converting
     * numbers, so each style must already be filled in by whoever built the Selection.
     */
    fun getOdds(selection: Selection): String {
        return if (checkConvertibleRules(selection)) {
            // A style value that matches none of the four known types falls through to the decimal
            // string.
            when (Config.ODDS_STYLE) {
                OddsType.DECIMAL.type -> selection.displayOdds.decimal
                OddsType.HK.type -> selection.displayOdds.hk
                OddsType.INDO.type -> selection.displayOdds.indo
                OddsType.MALA.type -> selection.displayOdds.malay
                else -> selection.displayOdds.decimal
            }
        } else {
            // Market types outside the list always show decimal, whatever style is configured.
            selection.displayOdds.decimal
        }
    }

    // Market types whose odds may be shown in the configured odds style; all others stay decimal.
    private fun checkConvertibleRules(selection: Selection): Boolean {

        // This only writes a debug log and has no effect on the returned value.
        if (selection.marketType == "3_639")
            Log.d("Marlo", "market type is 3_639")

        // The list is rebuilt on every call and searched with an exact string match. A value such
        // as "2_01", or one with surrounding spaces, therefore counts as not convertible.
        return listOf(
            "2_0", "2_1", "2_2", "2_3", "3_0", "3_1", "3_2", "3_3", "3_7",
            "1213", "1214", "1215", "1216", "1217",
            "1500", "1774", "1775", "1776", "1777", "1778", "1779", "1785",
            "2988", "3154", "3155", "3156", "3157",
            "3418", "3419", "3420", "3421", "3422", "3423", "3424", "3425", "3426", "3427",
            "3430", "3431", "3432", "3433", "3434", "3435", "3436", "3437", "3438", "3439",
            "3440", "3441", "3442", "3443", "3444", "3445", "3446", "3447", "3448", "3449",
            "3450", "3451", "3452", "3453", "3454", "3455", "3456", "3457", "3458", "3459",
            "3460", "3461", "3462", "3463", "3464", "3465", "3466", "3467", "3468", "3469",
            "3470", "3471", "3472", "3473", "3474", "3475", "3476", "3477", "3478", "3479",
            "2_10", "2_13", "2_14", "2_22",
            "2_39", "2_41", "2_45", "2_48", "2_53", "2_54", "2_55", "2_58", "2_68",
            "3_10", "3_11", "3_13", "3_14", "3_22", "3_39", "3_41", "3_48", "3_52", "3_58",
            "2_115", "2_117", "2_121", "2_141", "2_169",
            "2_362", "2_363", "2_364", "2_365", "2_366", "2_367", "2_368", "2_369", "2_370",
            "2_409", "2_410", "2_423",
            "2_438", "2_439", "2_440", "2_441", "2_442",
            "2_462", "2_470", "2_471", "2_473",
            "2_504", "2_505", "2_506", "2_507", "2_508", "2_509",
            "2_569", "2_570", "2_571", "2_572", "2_573", "2_575", "2_576", "2_577", "2_579",
            "2_596", "2_597", "2_598", "2_599", "2_600", "2_601", "2_602", "2_603", "2_604", "2_605",
            "2_606", "2_607", "2_608", "2_609", "2_610", "2_611", "2_612", "2_613", "2_614",
            "2_617", "2_618", "2_619",
            "2_623", "2_624", "2_625", "2_628",
            "2_652", "2_653", "2_654", "2_655", "2_656", "2_657", "2_660",
            "2_714", "2_738",
            "3_113", "3_115", "3_117", "3_121", "3_141", "3_169",
            "3_200", "3_201", "3_249", "3_257", "3_358",
            "3_362", "3_363", "3_364", "3_365", "3_366", "3_367", "3_368", "3_369", "3_370",
            "3_378", "3_379", "3_380",
            "3_409", "3_410", "3_416", "3_423",
            "3_438", "3_439", "3_440", "3_441", "3_442",
            "3_462", "3_469", "3_470", "3_471", "3_473",
            "3_478", "3_479", "3_480", "3_481",
            "3_504", "3_505", "3_506", "3_507", "3_508", "3_509",
            "3_550", "3_553", "3_554", "3_555",
            "3_569", "3_570", "3_571", "3_572", "3_573", "3_575", "3_576", "3_577", "3_579",
            "3_615", "3_617", "3_618", "3_619",
            "3_623", "3_624", "3_625", "3_628",
            "3_639",
            "3_640",
            "3_641",
            "3_642",
            "3_652", "3_653", "3_654", "3_655", "3_656", "3_657", "3_660",
            "3_677", "3_678", "3_682", "3_714",
            "3_721", "3_722", "3_723", "3_724", "3_725",
            "3_737", "3_738", "3_740", "3_743", "3_744", "3_745", "3_759",
            "2_1022", "2_1029", "2_1066",
            "2_1140", "2_1141", "2_1142",
            "2_1249", "2_1250", "2_1251", "2_1254",
            "2_1304", "2_1369",
            "2_1374", "2_1375", "2_1376", "2_1377",
            "2_1378", "2_1379", "2_1380", "2_1381",
            "2_1394", "2_1395", "2_1396", "2_1397", "2_1398", "2_1399", "2_1400", "2_1401", "2_1402", "2_1403", "2_1404", "2_1405",
            "2_1406", "2_1407", "2_1408", "2_1409", "2_1410", "2_1411", "2_1412", "2_1413", "2_1414", "2_1415",
            "2_1416", "2_1417", "2_1418", "2_1419", "2_1420", "2_1421", "2_1422", "2_1423", "2_1424", "2_1425",
            "2_1426", "2_1427",
            "2_1428", "2_1429", "2_1430", "2_1431",
            "2_1432", "2_1433", "2_1434", "2_1436", "2_1437",
            "2_1502", "2_1503",
            "2_1522",
            "2_1534", "2_1535",
            "2_1615",
            "2_1628", "2_1633",
            "2_1659", "2_1660", "2_1662", "2_1663", "2_1664", "2_1665",
            "2_1723",
            "2_1752", "2_1753", "2_1782", "2_1789", "2_1790", "2_1791",
            "2_1910", "2_1911", "2_1912", "2_1944", "2_1945",

            "2_2036", "2_2037", "2_2038", "2_2039",
            "2_2061", "2_2062", "2_2063",
            "2_2125", "2_2126",
            "2_2128", "2_2129", "2_2130", "2_2131",
            "2_2145", "2_2219",
            "2_3264", "2_3302",

            "3_1022", "3_1024", "3_1025", "3_1026",
            "3_1031", "3_1032", "3_1033", "3_1058",
            "3_1064", "3_1065", "3_1066", "3_1069",
            "3_1140", "3_1141", "3_1142",
            "3_1169", "3_1172", "3_1175",
            "3_1236", "3_1245", "3_1246", "3_1247", "3_1248",
            "3_1249", "3_1250", "3_1251", "3_1254", "3_1255", "3_1262",
            "3_1304", "3_1358", "3_1369", "3_1371",
            "3_1374", "3_1375", "3_1376", "3_1377",
            "3_1378", "3_1379", "3_1380", "3_1381",
            "3_1394", "3_1395", "3_1396", "3_1397", "3_1398", "3_1399", "3_1400", "3_1401", "3_1402", "3_1403", "3_1404", "3_1405",
            "3_1406", "3_1407", "3_1408", "3_1409", "3_1410", "3_1411", "3_1412", "3_1413", "3_1414", "3_1415",
            "3_1416", "3_1417", "3_1418", "3_1419", "3_1420", "3_1421", "3_1422", "3_1423", "3_1424", "3_1425",
            "3_1426", "3_1427", "3_1428", "3_1429", "3_1430", "3_1431",
            "3_1432", "3_1433", "3_1434", "3_1436", "3_1437", "3_1446",
            "3_1502", "3_1503", "3_1508", "3_1522", "3_1534", "3_1535",
            "3_1611", "3_1613", "3_1614", "3_1630", "3_1633",
            "3_1655", "3_1656", "3_1662", "3_1663", "3_1664", "3_1665",
            "3_1697", "3_1698", "3_1710", "3_1723",
            "3_1752", "3_1753", "3_1782",
            "3_1874", "3_1906", "3_1908",
            "3_1910", "3_1911", "3_1912",
            "3_1958", "3_1959", "3_1960", "3_1961", "3_1962",
            "3_1963", "3_1964", "3_1965", "3_1966",
            "3_1969", "3_1970", "3_1971", "3_1972", "3_1973", "3_1974", "3_1975",
            "3_1981",
            "3_2036", "3_2037", "3_2038", "3_2039",
            "3_2042", "3_2043", "3_2044",
            "3_2061", "3_2062", "3_2063", "3_2066",
            "3_2125", "3_2126",
            "3_2128", "3_2129", "3_2130", "3_2131",
            "3_2355",
            "3_2998", "3_2999", "3_3000", "3_3001", "3_3002", "3_3003",
            "3_3004", "3_3005", "3_3006", "3_3007", "3_3008", "3_3009",
            "3_3010", "3_3011", "3_3012", "3_3015", "3_3016",
            "3_3022", "3_3023", "3_3024", "3_3025",
            "3_3037", "3_3038", "3_3039", "3_3040", "3_3041", "3_3042", "3_3043", "3_3044", "3_3045", "3_3046",
            "3_3047", "3_3048", "3_3049", "3_3050", "3_3051", "3_3052", "3_3053", "3_3054", "3_3055", "3_3056",
            "3_3137", "3_3138", "3_3139", "3_3140",
            "3_3264", "3_3302",
            "3_3355", "3_3356", "3_3357", "3_3358", "3_3359", "3_3360", "3_3361",
            "3_3362", "3_3363", "3_3364",
            "3_3365", "3_3366", "3_3367", "3_3368", "3_3369", "3_3370",
            "3_3371", "3_3372", "3_3373",
            "3_3377", "3_3378", "3_3379",
            "3_3380", "3_3381",
            "3_3382", "3_3383",
            "3_3384", "3_3385",
            "3_3386", "3_3387",
            "3_3388", "3_3389",
            "3_3390", "3_3391",
            "3_3392", "3_3393",
            "3_3394", "3_3395", "3_3396",
            "3_3397", "3_3398", "3_3399", "3_3400",
            "3_3401", "3_3402", "3_3403", "3_3404", "3_3405", "3_3406", "3_3407", "3_3408",
            "3_3409", "3_3410", "3_3411", "3_3412", "3_3413",
            "3_3414", "3_3415",
            "3_3416", "3_3417",
            "3_3541", "3_3542", "3_3543", "3_3544", "3_3545", "3_3546", "3_3547", "3_3548", "3_3549",
            "3_3550", "3_3551", "3_3552", "3_3553", "3_3554", "3_3555", "3_3556", "3_3557", "3_3558",
            "3_3601",
            "3_4708", "3_4709"


        ).contains(selection.marketType)
    }

    /**
     * Returns a theme attribute id, not a colour, so the caller must resolve it against the
     * current theme. Text that does not parse as a number, including an empty string, gets
     * oddsNormal. Only the Indo and Malay styles mark negative odds as oddsDown. For example,
     * "-0.85" under Malay gives oddsDown, while the same text under HK gives oddsNormal. Zero and
     * positive values always get oddsNormal.
     */
    fun getOddsTextColor(displayOdds: String): Int {
        val odds = displayOdds.toDoubleOrNull() ?: return R.attr.oddsNormal
        return if (Config.ODDS_STYLE == OddsType.INDO.type || Config.ODDS_STYLE == OddsType.MALA.type) {
            if (odds >= 0) R.attr.oddsNormal else R.attr.oddsDown
        } else {
            R.attr.oddsNormal
        }
    }

    /**
     * Compares only the decimal strings, whatever style is displayed. Empty old odds count as a
     * rise and skip parsing entirely, so a first price always shows as UP. Otherwise both strings
     * go through toFloat, which throws NumberFormatException for empty or non-numeric text. For
     * example, old "1.90" and new "2.05" give TYPE_UP, the reverse gives TYPE_DOWN, and equal
     * values give TYPE_NORMAL.
     */
    fun checkOddsStatus(old: Selection, new: Selection): Int {
        val oldOdds = old.displayOdds.decimal
        val newOdds = new.displayOdds.decimal
        return if (oldOdds.isEmpty() || oldOdds.toFloat() < newOdds.toFloat()) {
            TYPE_UP
        } else if (oldOdds.toFloat() > new.displayOdds.decimal.toFloat()) {
            TYPE_DOWN
        } else {
            TYPE_NORMAL
        }
    }

    /**
     * Returns a raw resource id, with a red arrow for a drop and a green one for a rise.
     * TYPE_NORMAL gets -1, which is not a valid resource, so callers must check for it before
     * loading anything.
     */
    fun getArrow(status: Int): Int {
        return when (status) {
            TYPE_DOWN -> R.raw.red_arrow
            TYPE_UP -> R.raw.green_arrow
            else -> -1
        }
    }

    /**
     * Maps a status to a theme attribute for the odds text colour. TYPE_NORMAL gets -1 rather than
     * oddsNormal, so callers need their own default colour.
     */
    fun getOddsColor(status: Int): Int {
        return when (status) {
            TYPE_DOWN -> R.attr.oddsDown
            TYPE_UP -> R.attr.oddsUp

            else -> -1
        }
    }

    /**
     * Same mapping as getOddsColor, except that a drop uses betOddsDown while a rise shares
     * oddsUp.
     */
    fun getBetOddsColor(status: Int): Int {
        return when (status) {
            TYPE_DOWN -> R.attr.betOddsDown
            TYPE_UP -> R.attr.oddsUp

            else -> -1
        }
    }

    /**
     * Maps a status to a drawable id for a static up or down icon. The -1 result for TYPE_NORMAL
     * must be handled by the caller, as in getArrow.
     */
    fun getArrowIcon(status: Int): Int {
        return when (status) {
            TYPE_DOWN -> R.drawable.ic_bs_odds_down
            TYPE_UP -> R.drawable.ic_bs_odds_up

            else -> -1
        }
    }

}
