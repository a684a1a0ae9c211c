package welratec.trakzee.extra

import android.content.Context
import com.gentrax.gentrax.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and the date ranges the report filters offer. Java reaches it as
 * DateRangeHelper.INSTANCE (or DateRangeHelper.Companion).
 */
object DateRangeHelper {

    /** Java: DateRangeHelper.Companion. */
    @JvmField
    val Companion: DateRangeHelper = this

    /** Patterns tried, in order, when a date arrives as text. */
    private val INPUT_PATTERNS = listOf(
        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
        "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy",
        "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy"
    )

    /**
     * One choice of a date range list: [id] is the option number the dashboard stores (0 custom,
     * 1 today, 2 yesterday, 3 this week, 4 last week, 5 this month, 6 last month, 7 last seven
     * days), [key] the range tag of [rangeEndsForTag] and [label] the text shown.
     */
    data class DateRangeOption(val id: Int, val key: String, val label: String)

    // ------------------------------------------------------------------ formatting

    @JvmStatic
    fun formatWithPattern(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    /** Same as [formatWithPattern]. */
    @JvmStatic
    fun format(pattern: String, date: Date): String = formatWithPattern(pattern, date)

    @JvmStatic
    fun formatMillis(pattern: String, millis: Long): String = formatWithPattern(pattern, Date(millis))

    /** Same as [formatMillis]. */
    @JvmStatic
    fun getFormattedDate(pattern: String, millis: Long): String = formatMillis(pattern, millis)

    /** Same as [formatWithPattern]. */
    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = formatWithPattern(pattern, date)

    /** A date in the user's date format. */
    @JvmStatic
    fun formatDate(context: Context, millis: Long): String =
        formatMillis(TrackPreferences.getInstance(context).userDateFormat, millis)

    /** A date sent as text, shown in the user's date format (as it is when it cannot be read). */
    @JvmStatic
    fun formatDate(context: Context, date: String?): String =
        reformatDate(TrackPreferences.getInstance(context).userDateFormat, date)

    /** A date sent as text, rewritten with [pattern] (as it is when it cannot be read). */
    @JvmStatic
    fun reformatDate(pattern: String, date: String?): String {
        if (date.isNullOrBlank()) return ""
        val parsed = parse(date) ?: return date
        return formatWithPattern(pattern, parsed)
    }

    /** Date and time in the user's formats. */
    @JvmStatic
    fun formatDateTime(context: Context, millis: Long): String =
        formatMillis(TrackPreferences.getInstance(context).userDateFormat + " " + timePattern(TrackPreferences.getInstance(context)), millis)

    /** A calendar as the server's "dd-MM-yyyy HH:mm:ss". */
    @JvmStatic
    fun formatCalendar(calendar: Calendar): String = formatWithPattern("dd-MM-yyyy HH:mm:ss", calendar.time)

    /** A calendar as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatDateTimeSeconds(calendar: Calendar): String = formatWithPattern("yyyy-MM-dd HH:mm:ss", calendar.time)

    /** "HH:mm:ss" for a user on a 24 hour clock, "hh:mm:ss a" otherwise. */
    @JvmStatic
    fun timePattern(preferences: TrackPreferences): String =
        if (preferences.is24HourFormat()) "HH:mm:ss" else "hh:mm:ss a"

    /** Same as [timePattern]. */
    @JvmStatic
    fun getTimePattern(preferences: TrackPreferences): String = timePattern(preferences)

    private fun parse(text: String): Date? {
        for (pattern in INPUT_PATTERNS) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.isLenient = false
                return format.parse(text.trim()) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    // ------------------------------------------------------------------ calendars

    /** Today at 00:00:00.000. */
    @JvmStatic
    fun startOfToday(): Calendar = truncateTime(Calendar.getInstance())

    /** Today at 23:59:59.999. */
    @JvmStatic
    fun endOfToday(): Calendar = endOfDay(Calendar.getInstance())

    /** A copy of [calendar] at the start of its day. */
    @JvmStatic
    fun truncateTime(calendar: Calendar): Calendar {
        val copy = calendar.clone() as Calendar
        copy.set(Calendar.HOUR_OF_DAY, 0)
        copy.set(Calendar.MINUTE, 0)
        copy.set(Calendar.SECOND, 0)
        copy.set(Calendar.MILLISECOND, 0)
        return copy
    }

    private fun endOfDay(calendar: Calendar): Calendar {
        val copy = calendar.clone() as Calendar
        copy.set(Calendar.HOUR_OF_DAY, 23)
        copy.set(Calendar.MINUTE, 59)
        copy.set(Calendar.SECOND, 59)
        copy.set(Calendar.MILLISECOND, 999)
        return copy
    }

    /** The end of [calendar]'s day, or now when that day is today. */
    @JvmStatic
    fun clampToNow(calendar: Calendar): Calendar {
        val end = endOfDay(calendar)
        val now = Calendar.getInstance()
        return if (end.after(now)) now else end
    }

    /**
     * The two ends of a named range: today, yesterday, thisWeekSunToday (Sunday to now),
     * lastWeekMonSun, thisMonth, lastMonth, lastSevenDays (six days back to now). Any other tag
     * gives last month.
     */
    @JvmStatic
    fun rangeEndsForTag(tag: String?): ArrayList<Calendar> {
        val now = Calendar.getInstance()
        val start: Calendar
        val end: Calendar
        when (tag) {
            "today" -> {
                start = truncateTime(now)
                end = now
            }
            "yesterday" -> {
                val day = now.clone() as Calendar
                day.add(Calendar.DAY_OF_MONTH, -1)
                start = truncateTime(day)
                end = endOfDay(day)
            }
            "thisWeekSunToday" -> {
                val day = truncateTime(now)
                day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY))
                start = day
                end = now
            }
            "lastWeekMonSun" -> {
                val day = truncateTime(now)
                val sinceMonday = (day.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
                day.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7)
                start = day
                val sunday = day.clone() as Calendar
                sunday.add(Calendar.DAY_OF_MONTH, 6)
                end = endOfDay(sunday)
            }
            "thisMonth" -> {
                val day = truncateTime(now)
                day.set(Calendar.DAY_OF_MONTH, 1)
                start = day
                end = now
            }
            "lastSevenDays" -> {
                val day = truncateTime(now)
                day.add(Calendar.DAY_OF_MONTH, -6)
                start = day
                end = now
            }
            else -> {
                val day = truncateTime(now)
                day.set(Calendar.DAY_OF_MONTH, 1)
                day.add(Calendar.MONTH, -1)
                start = day
                val last = day.clone() as Calendar
                last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH))
                end = endOfDay(last)
            }
        }
        return arrayListOf(start, end)
    }

    // ------------------------------------------------------------------ range lists

    private fun option(context: Context, id: Int): DateRangeOption = when (id) {
        1 -> DateRangeOption(1, "today", context.getString(R.string.today))
        2 -> DateRangeOption(2, "yesterday", context.getString(R.string.yestrd))
        3 -> DateRangeOption(3, "thisWeekSunToday", context.getString(R.string.this_week_sun_today))
        4 -> DateRangeOption(4, "lastWeekMonSun", context.getString(R.string.last_week_mon_sunday))
        5 -> DateRangeOption(5, "thisMonth", context.getString(R.string.this_month))
        6 -> DateRangeOption(6, "lastMonth", context.getString(R.string.last_month))
        7 -> DateRangeOption(7, "lastSevenDays", context.getString(R.string.last_7_days))
        else -> DateRangeOption(0, "custom", context.getString(R.string.custom))
    }

    private fun options(context: Context, vararg ids: Int): ArrayList<DateRangeOption> =
        ids.mapTo(ArrayList()) { option(context, it) }

    /** Every range, in option-number order, custom first (position = option number). */
    @JvmStatic
    fun fullDateRanges(context: Context): ArrayList<DateRangeOption> =
        options(context, 0, 1, 2, 3, 4, 5, 6, 7)

    /** The ranges of the report filters: custom, today, yesterday, last seven days. */
    @JvmStatic
    fun dateRangeOptions(context: Context): ArrayList<DateRangeOption> =
        options(context, 0, 1, 2, 7)

    /** The ranges of the tyre charts: custom, today, yesterday. */
    @JvmStatic
    fun defaultDateRanges(context: Context): ArrayList<DateRangeOption> =
        options(context, 0, 1, 2)

    /** The ranges of scheduled reports: custom, today. */
    @JvmStatic
    fun shortDateRanges(context: Context): ArrayList<DateRangeOption> =
        options(context, 0, 1)

    /** The ranges a dashboard widget allows, custom first, in the order of [ids]. */
    @JvmStatic
    fun dateRangesForIds(context: Context, ids: List<Int>): ArrayList<DateRangeOption> {
        val list = arrayListOf(option(context, 0))
        for (id in ids) {
            if (id in 1..7) list.add(option(context, id))
        }
        return list
    }
}
