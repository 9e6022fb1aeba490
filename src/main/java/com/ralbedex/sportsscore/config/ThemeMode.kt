/*
 * Names the two theme modes, each carrying a short string value.
 */
package com.ralbedex.sportsscore.config

enum class ThemeMode(val value: String) {
    DARK("0"),
    LIGHT("1")
}
