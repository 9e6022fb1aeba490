/*
 * Three entries (odds type, language and preset stake) with integer codes 0 to 2.
 */
package com.ralbedex.sportsscore.enum_

enum class BottomUserType(val type: Int) {
    ODDS_TYPE(0), LANGUAGE(1), PRESET_STAKE(2)
}
