package welratec.trakzee.extra

/**
 * App-wide values; the project id is AreaMeasurementCache's.
 */
object AppConstants {

    @JvmStatic
    fun getProjectId(): Int = AreaMeasurementCache.getProjectId()
}
