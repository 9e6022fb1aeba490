package com.ralbedex.sportsscore.util

class CheckStakeResult {
    var msg: String = ""
    /**
     * -1.0 means no new stake has been proposed.
     */
    var newStake: Double = -1.0
    var isInLimit: Boolean = false
}
