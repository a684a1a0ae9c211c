package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One project (application) the user can switch to; the list comes with the login and sign-up
 * data and is kept in the preferences as JSON.
 */
data class ProjectsItem(
    @SerializedName("projectId") var projectId: Int = 0,
    @SerializedName("name") var name: String = "",
) : Serializable
