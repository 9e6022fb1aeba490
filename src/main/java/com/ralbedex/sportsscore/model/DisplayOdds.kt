/*
 * Holds one price as text in six odds formats, each empty by default.
 */
package com.ralbedex.sportsscore.model

data class DisplayOdds(
    var american: String = "",
    var decimal: String = "",
    var fractional: String = "",
    var hk: String = "",
    var indo: String = "",
    var malay: String = ""
)
