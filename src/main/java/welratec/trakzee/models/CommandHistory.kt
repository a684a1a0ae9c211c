/*
 * Holds one command history record mapped by Gson from snake_case keys; every field is a mutable
 * String defaulting to empty, so eventTime stays plain text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class CommandHistory(
        @SerializedName("location_name") var locationName: String = "",
        @SerializedName("event_type") var eventType: String = "",
        @SerializedName("imei_no") var imeiNo: String = "",
        @SerializedName("company_name") var companyName: String = "",
        @SerializedName("ascii_string") var asciiString: String = "",
        @SerializedName("event_time") var eventTime: String = "",
        @SerializedName("vehicle_name") var vehicleName: String = ""
)
