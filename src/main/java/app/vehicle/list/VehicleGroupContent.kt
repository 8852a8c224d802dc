/*
 * Renders one vehicle group inside a parent Column: a header row with the group icon and title,
 * then one bordered, clickable card per item. The group's enabled flag controls the whole block.
 * When it is false, the header and every card drop to half opacity and cards ignore taps. A card
 * reports its position in state.items through onItemClick, not its id, so the caller must look the
 * index up in the same list it passed in.
 */
package app.vehicle.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.bottomPadding
import app.common.clickableRipple
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.CarNumberPlate
import app.ui3.LabeledIcon
import app.ui3.defaultCardShape
import coil.compose.AsyncImage
import ru.zennetix.R

/**
 * Контент группы ТС
 */
@Composable
fun ColumnScope.VehicleGroupContent(
    state: VehicleListUIState.VehicleGroup,
    onItemClick: (Int) -> Unit
) {
    val enabled = state.enabled
    // One alpha value is shared by the header and all cards, so a disabled group dims as a unit:
    // 1f when enabled, 0.5f otherwise.
    val alpha = if (enabled) 1f else 0.5f

    // Header
    Row(
        modifier = Modifier
            .topPadding(size = 20.dp)
            .alpha(alpha),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The header icon comes from the group's iconResource, while every card further down uses
        // the same fixed icon.
        LabeledIcon(
            icon = state.iconResource
        )

        BasicText(
            modifier = Modifier.padding(start = 20.dp),
            text = state.title,
            style = TextStyles.body
        )
    }

    // Items
    state.items.forEachIndexed { index, item ->
        val onClick = remember(onItemClick, index) { { onItemClick(index) } }

        // Modifier order matters here. The border is drawn before clip, and clickableRipple comes
        // after clip, so the ripple stays inside the card shape. With enabled false, the clickable
        // modifier ignores taps even though onClick is still attached.
        Column(
            modifier = Modifier
                .bottomPadding(size = 0.dp)
                .fillMaxWidth()
                .alpha(alpha)
                .border(1.dp, AppColors.lightGray, defaultCardShape)
                .clip(defaultCardShape)
                .clickableRipple(
                    enabled = enabled,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks the text column and the optional image in one area, and the image is
            // pinned to the top-end corner over the text's space.
            Box(
                modifier = Modifier
                    .topPadding(size = 0.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The 36dp end padding matches the image's footprint, 10dp start padding plus
                    // 26dp size, so a long title wraps before it runs under the image.
                    BasicText(
                        modifier = Modifier.padding(end = 36.dp),
                        text = item.title,
                        style = TextStyles.body
                    )

                    BasicText(
                        modifier = Modifier.padding(top = 10.dp),
                        text = item.subtitle,
                        style = TextStyles.caption.copy(color = AppColors.gray, fontSize = 14.sp)
                    )
                }

                // The image is drawn only when the item has one. The model value goes to Coil's
                // AsyncImage unchanged and is scaled to fit a 26dp square.
                if (item.image != null) {
                    AsyncImage(
                        model = item.image,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .size(26.dp)
                            .align(Alignment.TopEnd),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The two padding calls sit on either side of background. The first adds a 10dp gap
            // above the gray band, and the second insets the content 20dp horizontally and 10dp
            // vertically inside it. The band is at least 60dp tall.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .heightIn(min = 60.dp)
                    .background(AppColors.lightGray, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The number plate is optional. The weighted Spacer still pushes the icon to the
                // end edge whether or not a plate is shown.
                if (item.number != null) {
                    CarNumberPlate(model = item.number)
                }
                Spacer(
                    modifier = Modifier.weight(1f, fill = true)
                )
                // This icon is the same for every item and is centered vertically, although the
                // row itself aligns its children to the top.
                LabeledIcon(
                    icon = R.drawable.evacuator,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}
