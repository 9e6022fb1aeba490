/*
 * Four league-list view kinds (League, Top, All and Footer), coded 0 to 3.
 */
package com.ralbedex.sportsscore.enum_

enum class LeaguesViewType(val type: Int) {
    League(0), Top(1), All(2), Footer(3)
}
