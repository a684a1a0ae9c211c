/*
 * Holds an id and name from JSON plus an unannotated isCheck flag, false by default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DefaultOsmItem(
    @SerializedName(value = "id")
    var id: String = "",
    @SerializedName(value = "name")
    var name: String = "",
    var isCheck: Boolean = false
)
