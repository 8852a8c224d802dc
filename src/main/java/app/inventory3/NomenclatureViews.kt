/*
 * Two stateless composables: one stacks a model's title above a smaller description, and the other
 * draws a count chip with an optional label pill to its right. Both take their text styles and
 * colors from shared style objects. They keep no state and can be called in any order.
 */
package app.inventory3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphics.BorderBrush
import app.style.AppColors
import app.style.TextStyles

/**
 * 物品资料区
 */
@Composable
fun NomenclatureContent(
    model: NomenclatureModel,
    modifier: Modifier,
) {
    // The modifier has no default, so the caller always decides the column's size and padding.
    Column(
        modifier = modifier,
    ) {
        BasicText(
            text = model.title,
            style = TextStyles.bodyEmphasis,
        )
        // The description reuses the label style at 14sp, so it reads smaller and lighter than the
        // emphasized title above it.
        BasicText(
            text = model.description,
            style = TextStyles.labelStyle.copy(
                fontSize = 14.sp,
            ),
        )
    }
}

/**
 * 数量徽章
 */
@Composable
fun CountBadge(
    count: String,
    label: String?,
    modifier: Modifier = Modifier,
) {
    // The row takes the caller's modifier, and its width follows its content; IntrinsicSize.Max bounds how
    // far the label box's fillMaxWidth can stretch.
    Row(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The background comes before the padding, so the rounded fill covers the 6.5dp inset. The
        // minimum width comes after the padding, so it applies to the inner text: a one-digit
        // count like "3" still gets 33dp plus 6.5dp on each side, about 46dp wide.
        BasicText(
            text = count,
            modifier = Modifier
                .background(
                    color = BorderBrush.badgeBackground,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(6.5.dp)
                .defaultMinSize(minWidth = 33.dp),
            style = TextStyles.labelStyle.copy(
                color = BorderBrush.badgeColor,
                textAlign = TextAlign.Center,
            ),
        )
        // When label is null, the row holds only the count chip.
        label?.let {
            // The modifier parameter lands on the row, not on this box or its text.
            Box(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .background(color = AppColors.labelBackground, shape = RoundedCornerShape(5.dp))
                    .fillMaxWidth(),
            ) {
                // The text sits centered in the pill, with 10dp on each side, and keeps the chip's
                // text color but at 14sp.
                BasicText(
                    text = it,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .align(Alignment.Center),
                    style = TextStyles.labelStyle.copy(
                        color = BorderBrush.badgeColor,
                        fontSize = 14.sp
                    ),
                )
            }
        }
    }
}
