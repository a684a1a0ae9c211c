package welratec.trakzee.models

/**
 * The data field is untyped, so each getter below casts it. Calling a getter that does not match
 * the stored value throws ClassCastException.
 */
class PlayBackMarkerDetail<T>(var date: Long, type: String, var index: Int, var data: T,var flagName : String?) {

    private var type: String? = type

    var isShowAlert: Boolean = false

    fun getAlertDetail() = data as TripWisePlaybackItem.Trip.Alert

    fun getBinItem() = data as JobDetailItem.Checkpoint

    fun getDataPointItem() = data as TripWisePlaybackItem.Trip.Path

    fun getFlagItem() = data as TripWisePlaybackItem.Trip.Path

    fun getIdleItem() = data as TripWisePlaybackItem.Trip.Idle

    fun getInactiveItem() = data as TripWisePlaybackItem.Inactive

    fun getLoadEvent() = data as TripWisePlaybackItem.Trip.LoadEvent

    fun getStopItem() = data as TripWisePlaybackItem.Stoppage

    fun getTollItem() = data as TripWisePlaybackItem.TollInfo

    fun getTrip() = data as TripWisePlaybackItem.Trip

    /**
     * A null type is read as "typeStop", so a marker built or reset with no type is treated as a
     * stop.
     */
    fun getType(): String {
        return type ?: "typeStop"
    }

    fun setType(type: String?) {
        this.type = type
    }
}
