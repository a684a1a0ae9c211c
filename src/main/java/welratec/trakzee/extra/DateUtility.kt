package welratec.trakzee.extra

import java.util.Calendar
import java.util.Date

/**
 * Date helpers of the playback and VOR screens; the formatting is [DateRangeHelper]'s.
 * Java reaches it as DateUtility.INSTANCE.
 */
object DateUtility {

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = DateRangeHelper.formatWithPattern(pattern, date)

    @JvmStatic
    fun formatWithPattern(pattern: String, date: Date): String = DateRangeHelper.formatWithPattern(pattern, date)

    @JvmStatic
    fun formatMillis(pattern: String, millis: Long): String = DateRangeHelper.formatMillis(pattern, millis)

    /**
     * The last [days] days as [start, end]: the start of the day [days] - 1 days ago, and now.
     */
    @JvmStatic
    fun getDateRangeCalendar(days: Int): ArrayList<Calendar> {
        val start = DateRangeHelper.startOfToday()
        if (days > 1) start.add(Calendar.DAY_OF_MONTH, -(days - 1))
        return arrayListOf(start, Calendar.getInstance())
    }
}
