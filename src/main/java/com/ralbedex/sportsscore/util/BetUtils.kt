/*
 * Turns bet-slip data into display values and counts: a rank for a waiting-response status, a
 * localized title for a selection count or combo type, and the number of bets a combo type
 * contains. Named types such as Trixie or Yankee have fixed counts or titles. System types are
 * parsed from names of the form "SystemXfromY", and their bet count is the binomial coefficient
 * C(Y, X), worked out with factorials.
 */
package com.ralbedex.sportsscore.util

import android.content.Context

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.enum_.BetType
import com.ralbedex.sportsscore.enum_.WaitingResponseStatus

object BetUtils {

    /**
     * Maps a status to a rank from 0 to 3, where a new offer is 0, delays are 1, open or declined
     * are 2, and any unknown status is 3.
     */
    fun getOrderByStatus(status: String): Int {
        return when (status) {
            WaitingResponseStatus.NEW_OFFER.status -> {
                0
            }
            WaitingResponseStatus.LIVE_DELAY.status,
            WaitingResponseStatus.TRADER_DELAY.status -> {
                1
            }
            WaitingResponseStatus.OPEN.status,
            WaitingResponseStatus.DECLINED.status -> {
                2
            }
            else -> {
                3
            }
        }
    }

    fun getBetCollapsedTitle(context: Context, selectionCount: Int): String {
        if (selectionCount == 0) return ""

        return when (selectionCount) {
            1 -> {
                context.getString(R.string.bs_tab_single)
            }
            2 -> {
                context.getString(R.string.combo_doubles)
            }
            3 -> {
                context.getString(R.string.combo_treble)
            }
            else -> {
                // Counts of 4 and above, and negative counts, use the folds string with the count
                // as its argument, for example 5 gives folds with "5".
                context.getString(R.string.combo_folds, selectionCount.toString())
            }
        }
    }

    fun getBettingSheetBetName(context: Context, selectionCount: Int): String {
        if (selectionCount == 0) return ""
        return if (selectionCount == 1) {
            context.getString(R.string.bs_tab_single)
        } else {
            context.getString(R.string.bs_combo)
        }
    }

    fun getComboOption(context: Context, typeName: String, selectionSize: Int): String {
        when {
            typeName.contains("System") -> {
                // "System2from2", "System3from3", "System4from3", "System5from3", "System5from4","System6from3", "System6from4", "System6from5"
                val optionDigit = typeName.substring(6, typeName.indexOf("f"))
                val optionDigitNumber = optionDigit.toIntOrNull()

                return if (optionDigitNumber == null || optionDigitNumber > 3) {
                    context.getString(R.string.combo_folds, optionDigit)

                } else {
                    when (optionDigitNumber) {
                        2 -> context.getString(R.string.combo_doubles)
                        else -> context.getString(R.string.combo_treble)
                    }

                }
            }
            else -> {
                when {
                    typeName.contentEquals(BetType.COMBO.type) -> {
                        // Sizes of 3 or less other than 1 and 2, including 0, fall to the else
                        // branch and give treble.
                        if (selectionSize <= 3) {
                            when (selectionSize) {
                                1 -> {
                                    return context.getString(R.string.bs_tab_single)
                                }
                                2 -> {
                                    return context.getString(R.string.combo_doubles)
                                }
                                else -> {
                                    return context.getString(R.string.combo_treble)
                                }
                            }
                        } else {
                            return context.getString(R.string.combo_folds, selectionSize.toString())
                        }
                    }
                    typeName.contains("Trixie") -> {
                        return context.getString(R.string.combo_trixie)
                    }
                    typeName.contains("Patent") -> {
                        return context.getString(R.string.combo_patent)
                    }
                    typeName.contains("Lucky") -> {
                        // The text after the five letters of "Lucky" picks the title, so "Lucky31"
                        // gives "31", and any suffix other than 15 or 31 gives Lucky 63.
                        val luckySize = typeName.substring(5)
                        return when (luckySize) {
                            "15" -> {
                                context.getString(R.string.combo_lucky15)
                            }
                            "31" -> {
                                context.getString(R.string.combo_lucky31)
                            }
                            else -> {
                                context.getString(R.string.combo_lucky63)
                            }
                        }
                    }
                    typeName.contains("Heinz") -> {
                        // The Super variants are matched by an extra "Super" check inside the
                        // shared Heinz and Yankee branches.
                        return if (typeName.contains("Super")) {
                            context.getString(R.string.combo_super_heinz)
                        } else {
                            context.getString(R.string.combo_heinz)
                        }

                    }
                    typeName.contains("Yankee") -> {
                        return if (typeName.contains("Super")) {
                            context.getString(R.string.combo_super_yankee)
                        } else {
                            context.getString(R.string.combo_yankee)
                        }
                    }
                }
            }
        }

        // Reached only when no branch matched, and then the raw type name is shown as it is.
        return typeName
    }

    fun getNumberOfBetsByType(type: String): Int {
        // Only exact names match here. Any other name goes to the System parser, which returns 0
        // when it cannot read both numbers.
        return when (type) {
            "Lucky15" -> return 15
            "Lucky31" -> return 31
            "Lucky63" -> return 63
            "Patent" -> return 7
            "Single" -> return 1
            "Trixie" -> return 4
            "Yankee" -> return 11
            "SuperYankee" -> return 26
            "Combo" -> return 1
            "Heinz" -> return 57
            "SuperHeinz" -> return 120
            "Goliath" -> return 247
            else -> getNumberOfBetsFromSystem(type)
        }
    }

    private fun getNumberOfBetsFromSystem(typeName: String): Int {
        return if (typeName.contains("System")) {
            val (type: String, number: String) = getNumbers(typeName)
            val t = type.toIntOrNull()
            val n = number.toIntOrNull()
            if (t != null && n != null)
                combination(t, n)
            else
                0

        } else
            0
    }

    private fun getNumbers(typeName: String): Pair<String, String> {
        val s = typeName.indexOf("System", 0, true)
        val systemLength = "System".length
        val f = typeName.indexOf("from", 0, true)
        val fromLength = "from".length
        // The search ignores case. For "System2from4" the text between the markers is "2" and the
        // text after "from" is "4".
        val type = typeName.substring(s + systemLength, f)
        val number = typeName.substring(f + fromLength)
        return Pair(type, number) // selection from n bet
    }

    private fun combination(type: Int, selection: Int): Int {
        // For "System2from4" this is 24 / (2 * 2) = 6. When the first number is larger than the
        // second, as in "System4from3", the negative difference has factorial 1 and integer
        // division gives 6 / 24 = 0.
        return (factorial(selection) / ((factorial(type)) * factorial(selection - type))).toInt()
    }

    private fun factorial(number: Int): Long {
        var fact: Long = 1

        // For 0 or a negative number the range is empty, so the result is 1.
        for (i in 1..number) {
            fact *= i.toLong()
        }

        return fact
    }

}
