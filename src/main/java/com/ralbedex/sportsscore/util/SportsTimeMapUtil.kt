/*
 * Converts dropdown positions into an hour window and a day value.
 */
package com.ralbedex.sportsscore.util

class SportsTimeMapUtil {

    companion object {
        val TAG = SportsTimeMapUtil::class.java.simpleName
        fun newInstance(): SportsTimeMapUtil {
            return SportsTimeMapUtil()
        }
    }

    /**
     * 根据下拉位置选择获取时间
     */
    fun getHours(timePosition: Int): Int {
        // Positions 0 to 3 give 3, 6, 9 and 12; any other gives 24.
        return when (timePosition) {
            0 -> 3
            1 -> 6
            2 -> 9
            3 -> 12
            else -> 24
        }
    }

    /**
     * 根据下拉框Position获取日期
     */
    fun getFromDay(timePosition: Int) : Int {
        // Position 8 gives 1, the same as position 0; otherwise 2 gives 3.
        return if (timePosition == 8) 1 else timePosition + 1
    }
}
