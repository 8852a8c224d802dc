/*
 * Holds the immutable data for one driveway card. Title and conditions are required, while
 * description, barriers, bus routes and images default to null or empty so a card can leave those
 * sections out.
 */
package app.contact.ui

import androidx.compose.ui.unit.Dp

data class DrivewayModel(
    val title: String,
    val conditions: List<Condition>,
    val description: String? = null,
    val barriers: List<Barrier> = emptyList(),
    val busRoutes: List<BusRoute> = emptyList(),
    val images: Images? = null
) {
    data class Condition(
        val imageResource: Int,
        val text: String,
        val startPadding: Dp
    )

    /**
     * end is nullable, and BarrierItem shows the arrow and end text only when it is set.
     */
    data class Barrier(
        val parkNumber: String,
        val start: String,
        val end: String?
    )

    data class BusRoute(
        val title: String,
        val text: List<String>
    )

    data class Images(
        val imageResource1: Int,
        val text1: String,
        val imageResource2: Int,
        val text2: String,
        val videoUrl: String
    )
}
