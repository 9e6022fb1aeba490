/*
 * Formats a number with thousands grouping and at most two decimals, and adds ".00" when no
 * decimal point appears.
 */
package com.ralbedex.sportsscore.util

import java.text.DecimalFormat

object CurrencyConvert {
    fun formatToCurrency(value: Double): String {
        val formatter = DecimalFormat("#,###.##")
        var valueInString = formatter.format(value)
        if (!valueInString.contains(".")) {
            valueInString += ".00"
        }
        return valueInString
    }
}
