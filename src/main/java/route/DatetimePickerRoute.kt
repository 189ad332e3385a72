package route

import android.os.Parcel
import app.routing.RouteListener
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.TimezoneOffset
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import navigation.ArgsRoute
import navigation.args.RouteArgs

/**
 * The date-time picker sheet (`DatetimePickerBottomSheet`): a day wheel and hour/minute wheels; the date-time saved
 * comes back to [Listener].
 */
object DatetimePickerRoute : ArgsRoute<DatetimePickerRoute.Args>("/bottomSheet/DatetimePicker", null, null, null, 0) {

    /**
     * The sheet's wheels ([datepicker.DatePickerScreen]): [showDate] shows the hour and minute wheels (minutes in
     * steps of [minuteStep]), [showTime] the day wheel. Without the day wheel the time picked is today's; with it,
     * the day is one of the six up to two days ago. The wheels open on [initialDate]; unless [allowFuture], a time
     * after now falls back to now. [hasDefaultDate] keeps the sheet open on a tap outside it.
     */
    @Parcelize
    @TypeParceler<DateTimeTz, DateTimeTzParceler>
    class Args(
        val title: String,
        val showDate: Boolean,
        val showTime: Boolean,
        val initialDate: DateTimeTz,
        val hasDefaultDate: Boolean,
        val allowFuture: Boolean,
        val minuteStep: Int,
    ) : RouteArgs

    fun interface Listener : RouteListener {
        fun onDateTimeSelected(item: DateTimeTz)
    }

    /** A date-time in a parcel: its UTC milliseconds, then its offset's. */
    object DateTimeTzParceler : Parceler<DateTimeTz> {
        override fun create(parcel: Parcel): DateTimeTz =
            DateTimeTz.utc(DateTime(parcel.readDouble()), TimezoneOffset(parcel.readDouble()))

        override fun DateTimeTz.write(parcel: Parcel, flags: Int) {
            parcel.writeDouble(utc.unixMillis)
            parcel.writeDouble(offset.totalMilliseconds)
        }
    }
}
