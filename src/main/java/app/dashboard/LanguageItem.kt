package app.dashboard

import com.google.gson.annotations.SerializedName

/**
 * A language the user can choose for the app (API getUserLanguage, cached in the user_language
 * table). [key] is the language's Google code, [code] the app's locale code.
 */
data class LanguageItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("google_code")
    val key: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = ""
)
