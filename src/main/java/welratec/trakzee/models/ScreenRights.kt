package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Screen rights sent with a tooltip ([TooltipBean.screenRights]): the screens the user may open from it.
 */
data class ScreenRights(
    @SerializedName("rights") var rights: ArrayList<String>? = ArrayList()
) : Serializable
