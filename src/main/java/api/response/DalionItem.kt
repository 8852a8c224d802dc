/*
 * Maps JSON keys menu_id and menu_name onto id and name through Gson.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class DalionItem(
  @SerializedName("menu_id") val id: String,
  @SerializedName("menu_name") val name: String
)
