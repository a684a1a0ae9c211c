/*
 * Holds one device sign-up as a Gson-mapped record, with each property bound to a snake_case JSON
 * key and marked @Expose. Being Serializable, an instance can also travel as a single
 * Java-serialized object.
 */
package welratec.trakzee.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignUpItem(
    @field:Expose @field:SerializedName("admin_entity_id") var adminEntityId: Int,
    @field:Expose @field:SerializedName("country") var country: Int,
    @field:Expose @field:SerializedName("gps_device_model_id") var gpsDeviceModelId: Int,
    @field:Expose @field:SerializedName("reseller_entity_id") var resellerEntityId: Int,
    @field:Expose @field:SerializedName("sim_card") var simCard: Long,
    @field:Expose @field:SerializedName("state") var state: Int,
    @field:Expose @field:SerializedName("themeid") var themeid: String,
    @field:Expose @field:SerializedName("user_id") var userId: Int,
    @field:Expose @field:SerializedName("zone_name") var zoneName: String,
    @field:Expose @field:SerializedName("device_type") var deviceType:String,
    @field:Expose @field:SerializedName("is_kyc_enable") var isKycEnable:Boolean,
    @field:Expose @field:SerializedName("projects") var projects:ArrayList<ProjectsItem>?
    ,var imeiNumber: Long
):Serializable
