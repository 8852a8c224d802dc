/*
 * Draws one vehicle document as a row with an icon, a title and a question icon. The document's
 * active flag drives three things at once: whether the row answers taps, the icon's background
 * (accent or gray) and its tint (white or black). An inactive document therefore shows a gray,
 * black-tinted icon and ignores taps on the row.
 */
package app.parking.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * A vehicle's document in ItemActionsListContent's row, drawn as ServiceScreenKt's ServiceItemCard
 * draws one: an active document is tappable ([onClick]) and its icon filled; the question icon
 * ([onInfoClick]) always answers.
 */
@Composable
fun DocumentCard(
    document: VehicleItemUiState.Document,
    modifier: Modifier,
    onClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // With enabled set to false, clickable ignores taps, so onClick never fires for an inactive
    // document.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.clickable(enabled = document.active, onClick = onClick),
    ) {
        // The 10dp end padding comes before size and background, so the tile is 45dp, its
        // background fills only that square, and the gap beside it stays uncoloured.
        // ContentScale.Inside keeps the drawable from being enlarged.
        Image(
            painter = painterResource(R.drawable.ic_dock_docs),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(45.dp)
                .background(if (document.active) AppColors.accent else AppColors.gray, RoundedCornerShape(10.dp)),
            colorFilter = ColorFilter.tint(if (document.active) Color.White else Color.Black),
            contentScale = ContentScale.Inside,
        )
        // The weight gives the title all the width left over, which pushes the question icon to
        // the row's end.
        BasicText(text = document.title, style = TextStyles.body, modifier = Modifier.weight(1f))
        // This click handler sits apart from the row's enabled flag, so the info icon answers even
        // for an inactive document. Padding follows clickable, so the 6dp ring is part of the tap
        // area.
        Image(
            painter = painterResource(R.drawable.ic_ep_question),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onInfoClick).padding(6.dp),
        )
    }
}
