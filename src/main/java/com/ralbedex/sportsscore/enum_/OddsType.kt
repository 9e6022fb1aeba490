/*
 * Five odds display formats, each holding its lowercase full-name string.
 */
package com.ralbedex.sportsscore.enum_

enum class OddsType(val type: String) {
    DECIMAL("decimal"),
    HK("hongkong"),
    MALA("malaysian"),
    INDO("indonesian"),
    AMERICAN("american")
}
