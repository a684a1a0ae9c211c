/*
 * Describes one captioned image of a channel, parsed by Gson.
 */
package welratec.trakzee.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Has no defaults and all properties are val, so every value is fixed once built. Serializable
 * permits Java serialization.
 */
data class Image(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("image_caption")
    val imageCaption: String,
    @SerializedName("image_url")
    val imageUrl: String
) : Serializable
