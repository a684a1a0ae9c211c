/*
 * Holds a company id and name; Gson accepts either the snake_case key or its upper-case alternate
 * for each, and the class implements Serializable.
 */
package welratec.trakzee.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CompanyDataItem(
    @SerializedName(alternate = ["COMPANYID"], value = "company_id")
    @Expose
    val companyId: String = "",

    @SerializedName(alternate = ["COMPANYNAME"], value = "company_name")
    @Expose
    val companyName: String = ""
) : Serializable
