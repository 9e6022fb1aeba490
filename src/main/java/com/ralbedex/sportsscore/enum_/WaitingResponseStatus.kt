/*
 * Six waiting states, each with a string; all are capitalized except EXPIRE's "expire".
 */
package com.ralbedex.sportsscore.enum_

enum class WaitingResponseStatus(val status: String) {
    OPEN("Open"), DECLINED("Declined"), NEW_OFFER("NewOffer"), LIVE_DELAY("LiveDelay"), TRADER_DELAY("TraderDelay"),EXPIRE("expire")
}
