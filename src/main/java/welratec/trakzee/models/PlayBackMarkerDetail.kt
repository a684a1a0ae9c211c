/*
 * Wraps one playback marker payload of generic type T with its time, index, type label and
 * optional flag name. Typed getters cast that payload to the item the caller expects.
 */
package welratec.trakzee.models

class PlayBackMarkerDetail<T>(var date: Long, type: String, var index: Int, var data: T,var flagName : String?) {


    /**
     * JvmName makes Java callers see isShowAlert rather than getShowAlert.
     */
    @get:JvmName("isShowAlert")
    var showAlert: Boolean = false

    /**
     * Each getter is a runtime cast that throws ClassCastException when data holds another type,
     * so the caller must pick the getter that matches data.
     */
    val alertDetail: TripWisePlaybackItem.Trip.Alert get() = data as TripWisePlaybackItem.Trip.Alert

    val binItem: JobDetailItem.Checkpoint get() = data as JobDetailItem.Checkpoint

    val dataPointItem: TripWisePlaybackItem.Trip.Path get() = data as TripWisePlaybackItem.Trip.Path

    /**
     * flagItem and dataPointItem cast to the same Path type.
     */
    val flagItem: TripWisePlaybackItem.Trip.Path get() = data as TripWisePlaybackItem.Trip.Path

    val idleItem: TripWisePlaybackItem.Trip.Idle get() = data as TripWisePlaybackItem.Trip.Idle

    val inactiveItem: TripWisePlaybackItem.Inactive get() = data as TripWisePlaybackItem.Inactive

    val loadEvent: TripWisePlaybackItem.Trip.LoadEvent get() = data as TripWisePlaybackItem.Trip.LoadEvent

    val stopItem: TripWisePlaybackItem.Stoppage get() = data as TripWisePlaybackItem.Stoppage

    val tollItem: TripWisePlaybackItem.TollInfo get() = data as TripWisePlaybackItem.TollInfo

    val trip: TripWisePlaybackItem.Trip get() = data as TripWisePlaybackItem.Trip

    /**
     * The setter can store null, but reading a null field yields "typeStop".
     */
    var type: String? = type
        get() = field ?: "typeStop"
}
