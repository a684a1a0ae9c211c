package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** Place suggestions for the text typed in the place search. */
data class SearchedPlaceBean(
    @SerializedName("suggestions") val suggestions: ArrayList<SuggestionsItem> = arrayListOf(),
)
