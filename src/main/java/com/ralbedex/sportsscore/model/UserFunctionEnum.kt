/*
 * Names the user functions that a UserFunctionItem can point to.
 */
package com.ralbedex.sportsscore.model

enum class UserFunctionEnum {
    Odds, Language, PresetStake, Bonus, GameResult, GameRules, Announcement
}
