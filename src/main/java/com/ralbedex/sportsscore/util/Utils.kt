/*
 * Stateless helpers used across the app: dp and sp to pixel conversion, tolerance checks for
 * doubles, numeric string checks, SpannableStrings with background, size or bold spans, cutting
 * numbers down to two decimals, applying the saved language, and splitting long text for logcat.
 * Methods do not call each other, except that initAppLanguage passes the stored code through
 * transformLanguageCode before it builds the Locale. Apart from logging in largeMessage, only
 * initAppLanguage has side effects: it writes Config.LANGUAGE, Config.BET_ACCEPT_MODE and the JVM
 * default Locale.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config

import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Utils {

    /**
     * Chunk length, in characters, of each logcat line written by largeMessage.
     */
    private const val maxLargeSize = 1000

    fun getResId(resName: String, type: Class<*>): Int {

        var resId: Int
        try {
            // Looks up a field named resName on the given class; for a static field getInt ignores
            // its argument, so passing the Field itself works.
            val idField: Field = type.getDeclaredField(resName)
            resId = idField.getInt(idField)
        } catch (e: Exception) {
            e.printStackTrace()
            resId = R.drawable.ic_9
        }
        return resId
    }

    fun getDpToPx(value: Int): Int {
        // Uses the system Resources, so no Context is needed.
        val density = Resources.getSystem().displayMetrics.density

        // toInt truncates: 3 dp at density 2.75 gives 8.25, returned as 8.
        return (value * density).toInt()
    }

    fun getDpToPx(value: Float): Float {
        val density = Resources.getSystem().displayMetrics.density

        return (value * density)
    }

    /**
     * Unlike getDpToPx, this reads the metrics of the given context's resources.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            context.resources.displayMetrics
        )
    }

    /**
     * Scaled pixels also apply the user's font scale, so the result can be larger than dpToPx for
     * the same value.
     */
    fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp,
            context.resources.displayMetrics
        )
    }

    fun isZero(value: Double, threshold: Double): Boolean {
        // Both ends are inclusive: with threshold 0.01, a value of 0.01 counts as zero, and
        // isNotZero is the exact complement for a non-negative threshold.
        return value in (-threshold..threshold)
    }

    fun isNotZero(value: Double, threshold: Double): Boolean {
        return value < -threshold || value > threshold
    }


    fun isLong(str: String?): Boolean {
        // Null, empty and blank input gives false; otherwise toLongOrNull decides, so surrounding
        // spaces or decimals also give false.
        return if (!str.isNullOrEmpty() && str.isNotBlank()) {
            str.toLongOrNull() != null
        } else {
            false
        }
    }

    fun isInteger(str: String?): Boolean {
        // Same checks as isLong but limited to the Int range: "3000000000" passes isLong and fails
        // here.
        return if (!str.isNullOrEmpty() && str.isNotBlank()) {
            try {
                Integer.parseInt(str)
                true
            } catch (e: NumberFormatException) {
                false
            }
        } else {
            false
        }
    }

    fun setTextRoundedBg(textView: TextView, source: String?, start: Int?, end: Int?): SpannableString? {
        // Returns null only when source is null; otherwise start and end must be non-null and
        // within source, because the !! and setSpan throw if they are not.
        if (source == null) return null

        val context = textView.context
        val spannableStr = SpannableString(source)
        // The background comes from the theme attribute bsUpdatingBg, the text is white, and the
        // span is sized from the TextView's current text size in pixels.
        val bgColor = AttrUtils.getThemeColor(context, R.attr.bsUpdatingBg)
        val textColor = ContextCompat.getColor(context, android.R.color.white)
        val textSize = textView.textSize
        val roundedSpan = RoundedBackgroundSpan(context, bgColor, textColor, textSize)

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableStr.setSpan(roundedSpan, start!!, end!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStr
    }

    fun setTextBackgroundColor(text: String, color: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            BackgroundColorSpan(color),
            0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun setTextSizeAndBold(context: Context, text: String, dimen: Int): SpannableString {
        // The dimension resource is converted to whole pixels and applied as an absolute size;
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge take on the size and bold style.
        val text1Size = context.resources.getDimensionPixelSize(dimen)
        return SpannableString(text).also { span ->
            span.setSpan(AbsoluteSizeSpan(text1Size), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun setTextSizeByDimen(context: Context, text: String, dimen: Int): SpannableString {
        val text1Size = context.resources.getDimensionPixelSize(dimen)
        return SpannableString(text).also { span ->
            span.setSpan(AbsoluteSizeSpan(text1Size), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun getSecondDecimalPlace(value: String): Double {
        // Flooring to three decimals and then dropping the last character truncates to two:
        // "1.239" stays 1.239 and becomes "1.23", and "1.2" becomes "1.200" and then 1.2. A
        // non-numeric string throws NumberFormatException.
        return BigDecimal(value).setScale(3, BigDecimal.ROUND_FLOOR).toString().run {
            removeRange(lastIndex, lastIndex + 1).toString().toDouble()
        }
    }

    fun getSecondDecimalPlace(value: Double): String {
        // Locale.US fixes the separators, so 1234.567 gives "1,234.56"; FLOOR rounds toward
        // negative infinity, so -1.231 gives "-1.24".
        val formatSymbol = DecimalFormatSymbols(Locale.US)
        val format = DecimalFormat("#,##0.00", formatSymbol)
        format.roundingMode = RoundingMode.FLOOR
        return format.format(value)
    }

    fun getSecondDecimalPlaceNoTrailingZero(value: Double): String {
        // Uses the default locale's symbols and no grouping; the optional digits drop trailing
        // zeros, so 2.50 gives "2.5" and 3.0 gives "3".
        val format = DecimalFormat("##0.##")
        format.roundingMode = RoundingMode.FLOOR
        return format.format(value)
    }

    fun getSecondDecimalWithDouble(value: Double): Double {
        // The 3 passed to setScale is BigDecimal.ROUND_FLOOR. BigDecimal(Double) keeps the exact
        // binary value before flooring, so 1.239 floors to 1.239 and ends as 1.23.
        return BigDecimal(value).setScale(3, 3).toString()
            .run {
                removeRange(lastIndex, lastIndex + 1).toString().toDouble()
            }
    }

    /** 取得第一個啟動/切換語言後的 Context */
    fun initAppLanguage(context: Context): Context {
        val userPreferences = SharedHelper().create(context, "user_preferences")
        // Copies the stored language code and odds-accept setting into the global Config as a side
        // effect.
        Config.LANGUAGE = userPreferences.languageCode
        Config.BET_ACCEPT_MODE = userPreferences.oddsAccept

        // in -> id
        val localCode: String = transformLanguageCode(Config.LANGUAGE)

        val locale = Locale(localCode)
        // Replacing the JVM default Locale makes later formatting without an explicit locale
        // follow the app language.
        Locale.setDefault(locale)

        // update locale configuration
        val configuration = context.resources.configuration.apply {
            setLocale(locale)
            // Layout direction follows the new locale as well as resource lookup.
            setLayoutDirection(locale)
        }

        // The returned Context resolves resources with the new locale, so callers need to use it
        // instead of the one they passed in.
        return context.createConfigurationContext(configuration)
    }

    fun transformLanguageCode(code: String): String {
        // Codes with no mapping, such as "en", are returned unchanged.
        return when(code) {
            "cn" -> "zh"    // 簡體中文
            "jp" -> "ja"    // 日文
            "in", "bh" -> "id"  // 印尼文
            else -> code
        }
    }

    /**
     * Multiplies the inputs from left to right, floors each running product to three decimals, and
     * returns the result truncated to two decimals.
     */
    fun bigDecimalMultiply(vararg inputs: Double): Double {
        val bigDecimalList = mutableListOf<BigDecimal>()
        inputs.forEach {
            // Parsing the Double's string form keeps 1.85 as exactly 1.85; for plain decimal
            // strings a scale of at least five or the string's length only appends zeros.
            val bd = BigDecimal(it.toString()).setScale(
                if (it.toString().length < 5)
                    5 else it.toString().length, BigDecimal.ROUND_HALF_UP)
            bigDecimalList.add(bd)
        }

        var bigDecimal = BigDecimal("1")
        bigDecimalList.forEachIndexed { index, decimal ->
            bigDecimal = if (index == 0) decimal else {
                BigDecimal(bigDecimal.multiply(decimal).toString()).setScale(3, BigDecimal.ROUND_FLOOR)
            }
        }

        return bigDecimal.toString().removeRange(bigDecimal.toString().lastIndex, bigDecimal.toString().lastIndex + 1)
            .toDouble()
    }

    fun largeMessage(content: String) {
        val maxLogSize = maxLargeSize
        // size counts the full chunks, and the loop runs size + 1 times: 2500 characters log as
        // 1000, 1000 and 500. Exactly 2000 adds a final empty line, and empty content logs a
        // single empty line.
        val size = content.length / maxLogSize

        for (i in 0..size) {
            val start: Int = i * maxLogSize
            var end: Int = (i + 1) * maxLogSize
            // Clamps the last chunk so that substring stays within the content.
            end = if (end > content.length) content.length else end
            Log.v("LARGE_LOG", content.substring(start, end))
        }
    }

}
