/*
 * Holds a currency symbol and whether it goes before the amount.
 */
package com.ralbedex.sportsscore.config.operator

class CurrencyDisplay(val displayText: String, val isBeforeNumber: Boolean)
