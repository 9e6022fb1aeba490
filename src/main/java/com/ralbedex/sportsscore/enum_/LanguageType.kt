/*
 * Eight languages, each holding a lowercase two-letter code as its string.
 */
package com.ralbedex.sportsscore.enum_

enum class LanguageType(val type: String) {
    EN("en"),
    ZH("zh"),
    JA("ja"),
    KO("ko"),
    VI("vi"),
    IN("in"),
    TH("th"),
    KH("kh")
}
