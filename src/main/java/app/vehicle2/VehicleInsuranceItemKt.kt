/*
 * Draws one VehicleInsuranceModel as a clickable row: a 45dp rounded badge on the left, coloured
 * from the model, with a column holding the title and subtitle to its right. The badge stacks the
 * icon and the short label in the same centred Box. Every colour and string comes from the model
 * except the icon resource, which is fixed.
 */
@file:JvmName("VehicleInsuranceItemKt")

package app.vehicle2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.common.clickableWithAlpha
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.LabeledIcon
import app.util.fixedSp

@Composable
fun VehicleInsuranceItem(
    model: VehicleInsuranceModel,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // clickableWithAlpha is always passed true here, and it wraps the whole row, badge and both
    // texts included.
    Row(
        modifier = modifier.clickableWithAlpha(true, onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background takes the corner shape, so the colour fills a rounded 45dp square, and
        // Center alignment places both children on top of each other in its middle.
        Box(
            modifier = Modifier
                .size(45.dp)
                .background(model.backgroundColor, Corners.cornerSmall),
            contentAlignment = Alignment.Center
        ) {
            LabeledIcon(
                icon = R.drawable.ic_delete_cart,
                colorFilter = ColorFilter.tint(model.iconColor)
            )
            // The label uses the same iconColor as the icon's tint, so the two always match. Its
            // size comes from fixedSp, so it ignores the system font scale.
            BasicText(
                text = model.iconLabel,
                style = TextStyles.labelStyle.copy(
                    color = model.iconColor,
                    fontSize = fixedSp(12),
                    fontWeight = FontWeight.Black
                )
            )
        }
        Column(
            modifier = Modifier.padding(start = 10.dp)
        ) {
            BasicText(
                text = model.title,
                style = TextStyles.labelStyle
            )
            BasicText(
                text = model.subtitle,
                style = TextStyles.labelStyle.copy(color = AppColors.secondaryText)
            )
        }
    }
}
