/*
 * Bundles one vehicle's option menu, configuration, immobilize types and optional video data.
 * Defaults apply only when this is constructed in code.
 */
package welratec.trakzee.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SingleVehicleOptionItem(
    @field:SerializedName("options") var options: ArrayList<OptionMenuItem>,
    @field:SerializedName("video_data") var videoData: VideoData?=null,
    @field:SerializedName("config_data") var configData: ConfigData,
    @field:SerializedName("immobilize_type")var immobilizeType:ArrayList<ImmobilizeType> = arrayListOf(),
):Serializable
