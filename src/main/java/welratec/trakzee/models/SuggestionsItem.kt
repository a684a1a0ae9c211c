/*
 * Holds one suggestion's text, magicKey and collection flag, defaulting to empty and false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SuggestionsItem (

	@SerializedName("magicKey") val magicKey: String = "",
	@SerializedName("isCollection") val isCollection: Boolean = false,
	@SerializedName("text") val text: String = ""
)
