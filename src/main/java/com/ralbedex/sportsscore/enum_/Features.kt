/*
 * Five feature names, each with its text; EventWithout's text is only "Without".
 */
package com.ralbedex.sportsscore.enum_

enum class Features(val text : String) {
    Streaming("Streaming"),
    Visualization("Visualization"),
    PulseBetting("PulseBetting"),
    FastMarket("FastMarket"),
    EventWithout("Without"),
}
