/*
 * Describes a bet calculation request with selections, an odds style and a locale that defaults to
 * Config.LANGUAGE.
 */
package com.ralbedex.sportsscore.model

import com.ralbedex.sportsscore.config.Config
import com.google.gson.annotations.SerializedName

data class CalculateBetBody(
    @SerializedName("Selections")
    var selections: List<Selection> = listOf(),
    @SerializedName("OddsStyle")
    var oddsStyle: String = "",
    @SerializedName("Locale")
    var locale: String = Config.LANGUAGE
) {
    /**
     * Gson writes each selection as an object holding only an Id key.
     */
    data class Selection(
        @SerializedName("Id")
        var id: String = ""
    )
}
