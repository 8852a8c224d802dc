/*
 * Renders a row of two outlined actions for a contact: a save button that takes the remaining
 * width and a compact share box sized around its icon. Both share one enabled flag and only
 * forward clicks to the given callbacks.
 */
@file:JvmName("ContactActionsKt")
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import app.ui3.AppShapes as UiShapes
import app.style.AppColors
import androidx.compose.ui.graphics.Color
import ru.zennetix.R

@Composable
internal fun ContactActions(
    enabled: Boolean,
    onSaveContactClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
    // which gives the share box's fillMaxHeight a bounded height that matches the save button.
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        // The border is applied after the padding, so it frames the card inside the 20.dp outer
        // and 5.dp inner margins; the transparent container colors in both states leave the fill
        // clear so the outline marks the button whether enabled or not.
        ClickableCard(
            onClick = { onSaveContactClick() },
            enabled = enabled,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 20.dp,
                    end = 5.dp
                )
                .border(1.dp, AppColors.outline, UiShapes.card),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent
            ),
            contentPadding = PaddingValues(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
            content = SaveContactButtonContent.content
        )
        // clip comes before clickable so touches and feedback follow the card shape. border
        // comes after fillMaxHeight so the border spans the full row height. The inner 5.dp
        // paddings on both children leave a 10.dp gap between them.
        Box(
            modifier = Modifier
                .padding(start = 5.dp, end = 20.dp)
                .clip(UiShapes.card)
                .clickable(enabled = enabled, onClick = onShareClick)
                .fillMaxHeight()
                .border(1.dp, AppColors.outline, UiShapes.card)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has a fixed 21 by 31 dp size, and the box's 14.dp horizontal padding sets
            // the share button's width around it.
            LabeledIcon(
                icon = R.drawable.share_icon_24,
                modifier = Modifier.size(21.dp, 31.dp),
                label = "Поделиться",
            )
        }
    }
}
