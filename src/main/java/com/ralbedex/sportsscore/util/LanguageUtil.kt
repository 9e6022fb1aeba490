/*
 * Turns the language code held in Config.LANGUAGE into a display name and a flag drawable, and
 * converts language codes between the device, the app and the backend API. A single lazily built
 * instance, reached through getInstance, holds no state. Codes that match nothing fall back to
 * English, or to the literal "unknown" for the name. A device code should pass through
 * transformCodeFromDevice before transformLanguageISO4Code, because the raw Khmer code km is not
 * matched there and would yield en-us.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.enum_.LanguageType

class LanguageUtil private constructor() {

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * share one instance.
         */
        internal val instance by lazy { LanguageUtil() }
        fun getInstance() = instance
    }

    /**
     * 获取当前语言名称
     */
    fun getLangName(context: Context): String {
        return when (Config.LANGUAGE) {
            LanguageType.EN.type -> context.getString(R.string.english)
            LanguageType.ZH.type -> context.getString(R.string.chinese)
            LanguageType.JA.type -> context.getString(R.string.japanese)
            LanguageType.KO.type -> context.getString(R.string.korean)
            LanguageType.VI.type -> context.getString(R.string.vietnamese)
            LanguageType.IN.type -> context.getString(R.string.indonesian)
            LanguageType.TH.type -> context.getString(R.string.thai)
            LanguageType.KH.type -> context.getString(R.string.khmer)
            else -> "unknown"
        }
    }

    /**
     * 获取当前语言的图标
     */
    fun getLangIcon(): Int {
        return when (Config.LANGUAGE) {
            LanguageType.EN.type -> R.drawable.ic_en
            LanguageType.ZH.type -> R.drawable.ic_zh
            LanguageType.JA.type -> R.drawable.ic_ja
            LanguageType.KO.type -> R.drawable.ic_ko
            LanguageType.VI.type -> R.drawable.ic_vi
            LanguageType.IN.type -> R.drawable.ic_id
            LanguageType.TH.type -> R.drawable.ic_th
            LanguageType.KH.type -> R.drawable.ic_khmer
            else -> R.drawable.ic_en
        }
    }

    /**
     * 转换后台所使用的语言码
     * API接口所使用的语言码与Android所使用的语言码不同，需要进行转换
     */
    fun transformLanguageISO4Code(code: String) : String {
        // Example: "kh" gives "km-kh", while an unmatched code such as "fr" gives "en-us".
        return when (code) {
            "en" -> "en-us"
            "zh" -> "zh-cn"
            "ja" -> "ja-jp"
            "vi" -> "vi-vn"
            "ko" -> "ko-kr"
            "in" -> "id-id"
            "th" -> "th-th"
            "kh" -> "km-kh"
            else -> "en-us"
        }
    }

    /**
     * 转换设备所使用的语言码
     * 设备返回的柬埔寨语语言码为km，应用内使用kh，需要特殊处理
     */
    fun transformCodeFromDevice(deviceCode: String) : String {
        return if (deviceCode == "km") "kh" else deviceCode
    }
}
