package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shapes screens name by their use; each is one of Corners' sizes. */
object AppShapes {
    val rounded: Shape = Corners.cornerSmall
    val outline: Shape = Corners.cornerSmall
    val dropdown: Shape = Corners.cornerSmall
    val thumb: Shape = Corners.cornerSmall
    val content: Shape = Corners.cornerMedium
    val card: Shape = Corners.cornerLarge
    val tile: Shape = Corners.cornerLarge
}

/** The default rounded shape of chips, fields and badges. */
val DefaultShape: Shape = RoundedCornerShape(5.dp)

/** The licence plate's outline and a photo card's corners. */
val CarPlateShape: Shape = RoundedCornerShape(5.dp)
val PhotoCardShape: Shape = RoundedCornerShape(10.dp)
