/*
 * Pairs a sub-reseller's ID and name; every default yields a no-arg constructor, so absent keys
 * stay empty.
 */
package welratec.trakzee.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubResellerItem (

	@Expose @SerializedName("sub_reseller_id") val subResellerId: String = "",
	@Expose @SerializedName("sub_reseller_name") val subResellerName: String = ""
):Serializable
