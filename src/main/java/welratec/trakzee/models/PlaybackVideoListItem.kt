package welratec.trakzee.models

/**
 * One recorded video file of an MDVR camera, built from the server's file list. videoUrl and
 * channelStatusUrl are the stream and status addresses worked out for the file's channel.
 */
data class PlaybackVideoListItem(
    val duration: String = "",
    val fromDateTime: String = "",
    val toDateTime: String = "",
    val videoName: String = "",
    val fromTime: Long = 0L,
    val toTime: Long = 0L,
    val videoUrl: String = "",
    val channelNumber: String = "",
    val channelStatusUrl: String = "",
)
