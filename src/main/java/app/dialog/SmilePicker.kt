/*
 * Draws one selectable smile option as a fixed-size card holding a drawable image. A highlight
 * border shows whether this option is the selected one, and the whole card is the click target.
 */
@file:JvmName("SmilePicker")
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors

@Composable
fun showSmilePicker(
    icon: Int,
    modifier: Modifier = Modifier,
    smileDescription: String,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    // The 2dp border is always drawn; only its color changes, and it is transparent when the
    // option is not selected.
    val borderColor = if (isSelected) AppColors.primary else Color.Transparent

    Card(
        onClick = onClick,
        modifier = modifier.size(70.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        border = BorderStroke(2.dp, borderColor)
    ) {
        // Crop scales the image to fill the card and clips whatever overflows.
        Image(
            painter = painterResource(icon),
            contentDescription = smileDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
