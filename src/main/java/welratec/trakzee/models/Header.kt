/*
 * Holds one column definition of a screen's table, read from JSON by Gson. Each annotated
 * parameter names its JSON key, and the flags, indexes and width describe how the column is shown,
 * ordered, sorted, searched and printed.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class Header(val id: Int,
                  var screenId: Int,
                  @SerializedName("align")
                  val align: String,
                  @SerializedName("caption")
                  val caption: String,
                  @SerializedName("display")
                  val display: Boolean,
                  @SerializedName("index")
                  val index: Int,
                  @SerializedName("name")
                  val name: String,
                  @SerializedName("order")
                  val order: Int,
                  @SerializedName("printable")
                  val printable: Boolean,
                  @SerializedName("property_id")
                  val propertyId: String,
                  @SerializedName("screen_property_id")
                  val screenPropertyId: Int,
                  @SerializedName("searchable")
                  val searchable: Boolean,
                  @SerializedName("show_image")
                  val showImage: Boolean,
                  @SerializedName("showable")
                  val showable: Boolean,
                  @SerializedName("sort_index")
                  val sortIndex: Int,
                  @SerializedName("sort_with")
                  val sortWith: String,
                  @SerializedName("sortable")
                  val sortable: Boolean,
                  @SerializedName("tooltip")
                  val tooltip: String,
                  @SerializedName("width")
                  val width: Int)
