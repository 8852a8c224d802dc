/*
 * Scale component state: whether it shows and which page, hidden at page zero by default.
 */
package survey.model

data class ScaleModel(
    val showScaleComponent: Boolean,
    val page: Int,
) {
   companion object {
       val DEFAULT = ScaleModel(
           showScaleComponent = false,
           page = 0
       )
   }
}
