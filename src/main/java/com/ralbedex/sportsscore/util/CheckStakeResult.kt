package com.ralbedex.sportsscore.util

class CheckStakeResult {
    var msg: String = ""
    /**
     * -1 means no new stake has been proposed.
     */
    var newStake: Int = -1
    var isInLimit: Boolean = false
}
