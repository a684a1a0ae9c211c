package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One immobilize option of [SingleVehicleOptionItem].
 */
data class ImmobilizeType(
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("name") var name: String = ""
) : Serializable
