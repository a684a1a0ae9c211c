/*
 * Maps one sub-widget's numeric ID and label; omitted keys keep 0 and "".
 */
package welratec.trakzee.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SubWidget(
    @SerializedName("sub_widget_id") var subWidgetId: Int = 0,
    @SerializedName("label") var label: String = ""
):Serializable
