/*
 * Converts the API's UTC timestamp strings into display strings in Config.TIME_ZONE, builds UTC
 * day-boundary timestamps shifted by Config.EARLY_TIME_ZONE, and formats game clocks.
 * getUTCFormatDate parses each timestamp and convertToCustomFormat renders it, after
 * removeYearFormat and removeSecondFormat have trimmed Config.DATETIME_FORMAT. Each method creates
 * its own SimpleDateFormat on every call, so the lazily created singleton holds no formatter
 * state.
 */
package com.ralbedex.sportsscore.util

import com.ralbedex.sportsscore.config.Config
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeUtils private constructor() {

    companion object {
        val TAG: String = DateTimeUtils::class.java.simpleName
        const val apiFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"

        internal val instance: DateTimeUtils by lazy {
            DateTimeUtils()
        }
        fun getInstance() = instance
    }

    /**
     * Takes today's date in UTC and sets it to 00:00:00 when isAm is true, or 23:59:59 otherwise.
     * It then subtracts Config.EARLY_TIME_ZONE so the instant is that boundary in the configured
     * zone: with an offset of 8, 00:00 UTC becomes 16:00 UTC on the previous day.
     */
    fun getEarlyDateTimeCalendar(isAm: Boolean): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        calendar.set(Calendar.MILLISECOND, 0)
        if (isAm) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
        }

        // 5.5 is the only half-hour offset handled here: 00:00 UTC minus 5 h 30 min gives 18:30
        // UTC on the previous day.
        if (Config.EARLY_TIME_ZONE == 5.5) {
            calendar.add(Calendar.HOUR, -5)
            calendar.add(Calendar.MINUTE, -30)
        } else {
            val timeZoneOffset = Config.EARLY_TIME_ZONE as Int
            calendar.add(Calendar.HOUR_OF_DAY, -timeZoneOffset)
        }

        return calendar
    }

    fun getUTCDateTime(): String {
        val sdf = SimpleDateFormat(apiFormat)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    /**
     * Shifts the current instant by number units of the Calendar field type, so DAY_OF_MONTH and
     * -1 give this moment yesterday. Giving the formatter the UTC calendar makes it print in UTC.
     */
    fun calculateFromUTC(type: Int, number: Int): String {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.add(type, number)
        val sdf = SimpleDateFormat(apiFormat)
        sdf.calendar = cal

        return sdf.format(cal.time)
    }

    private fun convertToUTC(calendar: Calendar): String {
        val sdf = SimpleDateFormat(apiFormat)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(calendar.time)
    }

    /**
     * Shifts the configured-zone day boundary and writes it in UTC, so DAY_OF_MONTH, 1, true gives
     * the start of tomorrow in that zone.
     */
    fun calculateApiDateTimeWithAmPm(type: Int, number: Int, isAm: Boolean): String {
        val calendar = getEarlyDateTimeCalendar(isAm)
        calendar.add(type, number)
        return convertToUTC(calendar)
    }

    /**
     * Returns a month/day label for today plus amount days, using the device's default zone rather
     * than UTC.
     */
    fun calculateSportTagDate(amount: Int): String {
        val utcCalendar = Calendar.getInstance()
        utcCalendar.add(Calendar.DAY_OF_MONTH, amount)
        val format = "MM/dd"
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(utcCalendar.time)
    }

    /**
     * Parses in UTC but formats in the device's default zone, so the label can show a different
     * day from the UTC string. Malformed input throws ParseException and never reaches the
     * empty-string branch.
     */
    fun utcToSportTagDate(apiUTCDateString: String): String {
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val utcFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val apiUTCDate = utcFormat.parse(apiUTCDateString)
        val format = "MM/dd"
        val sdf = SimpleDateFormat(format, Locale.getDefault())

        return if (apiUTCDate == null) {
            ""
        } else {
            sdf.format(apiUTCDate)
        }
    }

    /**
     * Convert UTC date string to custom timezone format from config file
     * @param utc, utc time string from api
     * @param hasSecond, control output time
     * @return date in custom format
     */

    fun convertUTCToTimeZone(utc: String, hasSecond: Boolean): String {
        // Empty or whitespace-only input returns an empty string without any parsing.
        if (utc.isNotEmpty() && !utc.isBlank())
            return if (hasSecond)
                convertToCustomFormat(utc, Config.DATETIME_FORMAT)
            else
                convertToCustomFormat(utc, removeSecondFormat(Config.DATETIME_FORMAT))
        return ""
    }

    fun convertToCustomFormat(utc: String, format: String): String {
        val utcDate = getUTCFormatDate(utc)
        val customFormat = SimpleDateFormat(format)
        customFormat.timeZone = TimeZone.getTimeZone(Config.TIME_ZONE)

        return utcDate?.let { date -> customFormat.format(date) }.orEmpty()
    }

    fun getUTCFormatDate(originalDateString: String): Date? {
        // A '.' in the input selects the fractional-second pattern. Input that matches neither
        // pattern throws ParseException.
        val originalFormat = if (originalDateString.contains(".")) {
            "yyyy-MM-dd'T'HH:mm:ss.S'Z'"
        } else {
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        }
        val originalSdf = SimpleDateFormat(originalFormat)
        originalSdf.timeZone = TimeZone.getTimeZone("UTC")

        return originalSdf.parse(originalDateString)
    }

    /**
     * For a format such as "yyyy/MM/dd HH:mm:ss", this renders with "MM/dd HH:mm".
     */
    fun convertFormatWithoutYearAndSecond(utc: String): String {
        val formatWithoutYear = removeYearFormat(Config.DATETIME_FORMAT)

        return convertToCustomFormat(utc, removeSecondFormat(formatWithoutYear))
    }

    /**
     * Remove year portion in date time format
     * @param format, input date time format
     * @return new date time format without year portion
     */
    private fun removeYearFormat(format: String): String {
        // Expects the date part and the time part to be separated by a single space, or
        // splitFormat[1] throws. Removing "yyyy" from "dd-MM-yyyy" leaves "dd-MM-", and the
        // trailing separator is then cut.
        val splitFormat = format.split(" ")
        var newDateFormat = splitFormat[0].replace("yyyy", "")
        newDateFormat = if (newDateFormat.first() == '/') {
            newDateFormat.substring(1)
        } else {
            newDateFormat.substring(0, newDateFormat.length - 1)
        }

        return "$newDateFormat ${splitFormat[1]}"
    }

    /**
     * Keeps the date part and replaces the whole time part with HH:mm, whatever pattern it had
     * before.
     */
    private fun removeSecondFormat(format: String): String {
        val splitFormat = format.split(" ")
        val newTimeFormat = "HH:mm"

        return "${splitFormat[0]} $newTimeFormat"
    }

    /*
    * Formats the time on the hour, with the minutes always shown as "00"
    * */
    fun convertToDateTimeWithOnTheHour(utc: String): String {
        if (utc.isNotEmpty() && !utc.isBlank()) {
            val format = "MM/dd HH:00"
            return convertToCustomFormat(utc, format)
        }
        return ""
    }

    /**
     * Only "Stopwatch" and "Timer" produce text; any other direction yields an empty string. 125
     * seconds gives "02:05", 45 gives "00:45" and 6000 gives "100:00".
     */
    fun getGameTime(clockDirection: String, gameTime: Int): String {
        var time = ""
        if (clockDirection == "Stopwatch" || clockDirection == "Timer") {
            time = if (gameTime / 60 == 0) {
                "00:" + checkSecondLength(gameTime)
            } else {
                checkMinuteLength(gameTime) + ":" + checkSecondLength(gameTime)
            }
        }
        return time
    }

    /**
     * Parses a yyyy-MM-dd date in the device zone and adds amount of the Calendar field unit. If
     * parsing fails, the error is printed and the amount is added to the current time instead.
     */
    fun addDateTime(source: String, amount: Int, unit: Int): Date {
        val format = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            sdf.parse(source)?.let { date ->
                calendar.time = date
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.add(unit, amount)
        return calendar.time
    }

    /**
     * Compares against the current instant, because setting the zone does not change
     * Calendar.time.
     */
    fun smallerThanToday(source: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        return cal.time.after(source)
    }

    /**
     * Zero-pads whole minutes to two digits; 100 minutes or more keep all their digits.
     */
    private fun checkMinuteLength(gameTime: Int): String {
        return if ((gameTime / 60).toString().length == 1) {
            "0" + gameTime / 60
        } else {
            (gameTime / 60).toString()
        }
    }

    private fun checkSecondLength(gameTime: Int): String {
        return if ((gameTime % 60).toString().length == 1) {
            "0" + gameTime % 60
        } else {
            (gameTime % 60).toString()
        }
    }

}
