/*
 * Draws one catalog list entry as a clickable card from a CatalogListItemModel and hands every tap
 * to a callback from the caller. A single Column stacks, top to bottom: the title with an optional
 * status, the subtitle with an optional benefit, the price row with an optional credit, the images
 * with a tag overlay, the parameter grid, a divider and the action row. The card keeps no state of
 * its own. The only changing input it reads is model.favoriteEnabled: it sets whether the favorite
 * icon accepts taps, and a new value recomposes the card.
 */
@file:JvmName("CatalogListItemView")

package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.buttonBackground
import app.buttons.buttonDefaultPadding
import app.common.cardShadow
import app.common.clickableRipple
import app.common.clickableWithAlpha
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ActionButton
import app.ui3.LabeledIcon
import ru.zennetix.R

/**
 * Each callback is tied to one element, and onClick is tied to the whole card. Taps on an inner
 * clickable element are handled there, so onClick fires only for taps on the rest of the card.
 */
@Composable
fun Content(
    model: CatalogListItemModel,
    modifier: Modifier,
    onClick: () -> Unit,
    onBenefitClick: () -> Unit,
    onPriceClick: () -> Unit,
    onDownButtonClick: () -> Unit,
    onCreditClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onCallClick: () -> Unit,
    onOfferButtonClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any padding or size it sets lies outside
    // the shadow, the white fill and the click area.
    Column(
        modifier = modifier
            .cardShadow(Color(0x26000000))
            .background(Color.White, RectangleShape)
            .clickableRipple(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.topPadding(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row measures the unweighted status first, and the weighted title takes the width
            // that is left. This keeps the status at the right edge, and a long title wraps
            // instead of pushing it off.
            BasicText(
                text = model.title,
                modifier = Modifier.weight(1f),
                style = TextStyles.TextHeadline5
            )

            // When status is null nothing is drawn, and the title takes the full row.
            model.status?.Content(null)
        }

        Row(
            modifier = Modifier.padding(start = 20.dp, top = 14.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = model.subtitle,
                modifier = Modifier.weight(1f),
                style = TextStyles.TextPrimaryVariant
            )

            // The benefit is clickable only when present. Its text is painted with a horizontal
            // gradient brush instead of a solid color, and its size is fixed at 14sp.
            if (model.benefit != null) {
                BasicText(
                    text = model.benefit,
                    modifier = Modifier.clickableWithAlpha(onClick = onBenefitClick),
                    style = TextStyles.TextPrimaryVariant.copy(
                        brush = Brush.horizontalGradient(
                            listOf(
                                AppColors.InvestButtonGradientStartColor,
                                AppColors.InvestButtonGradientEndColor
                            )
                        ),
                        fontSize = 14.sp
                    )
                )
            }
        }

        Row(
            modifier = Modifier.padding(start = 20.dp, top = 14.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price takes its natural width, and the download icon sits right after it.
            BasicText(
                text = model.price,
                modifier = Modifier.clickableWithAlpha(onClick = onPriceClick),
                style = TextStyles.TextHeadline5
            )

            LabeledIcon(
                R.drawable.download_v1,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickableWithAlpha(onClick = onDownButtonClick)
            )

            // The spacer takes all the leftover width, which pushes the credit to the end of the
            // row. Without a credit, it just fills the space.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

            if (model.credit != null) {
                BasicText(
                    text = model.credit,
                    modifier = Modifier.clickableWithAlpha(onClick = onCreditClick),
                    style = TextStyles.TextPrimaryVariant.copy(
                        color = AppColors.CreditTextColor
                    )
                )
            }
        }

        // A Box draws its children in order, so the TagRow lies on top of the images at the
        // top-left corner.
        Box(
            modifier = Modifier.padding(top = 14.dp, bottom = 5.dp)
        ) {
            ImageViewer(
                modifier = Modifier.height(209.dp),
                images = model.images
            )

            // An empty tag list draws no overlay at all.
            if (model.tags.isNotEmpty()) {
                TagRow(
                    items = model.tags,
                    modifier = Modifier.padding(horizontal = 30.dp)
                )
            }
        }

        GridView(
            items = model.params,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
        )

        // Thin divider line between the card body and the action row
        Spacer(
            modifier = Modifier
                .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                .height(1.dp)
                .fillMaxWidth(1f)
                .background(AppColors.InputFieldBorderColor, RectangleShape)
        )

        // IntrinsicSize.Min fixes the row height to its tallest child's minimum height. The call
        // button then fills that height, and its aspect ratio makes it square. For example, if the
        // offer button needs 48dp, the call button becomes 48 by 48dp.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(top = 10.dp, end = 20.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon follows model.favorite, and taps work only while favoriteEnabled.value is
            // true. The inner padding(10.dp) is inside the clickable, so the touch area reaches
            // 10dp around the icon, while the outer start padding is not clickable.
            LabeledIcon(
                if (model.favorite) R.drawable.dashboard_cell_favorites else R.drawable.star_empty_v1,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .clickableWithAlpha(model.favoriteEnabled.value, onClick = onFavoriteClick)
                    .padding(10.dp)
            )

            // This uses the same padding pattern, so the hit area is larger than the icon and its
            // label.
            LabeledIcon(
                R.drawable.reply_v1,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clickableWithAlpha(onClick = onShareClick)
                    .padding(10.dp),
                label = "Поделиться"
            )

            // The button fills the row height, and aspectRatio sets its width to match. Zero
            // content padding leaves the whole square for the label.
            ActionButton(
                onClick = onCallClick,
                modifier = Modifier
                    .fillMaxHeight(1f)
                    .aspectRatio(1f, false),
                colors = buttonBackground(AppColors.InvestButtonStartColor),
                contentPadding = PaddingValues(0.dp)
            ) {
                BasicText(
                    text = "Позвонить",
                    style = TextStyles.TextButton
                )
            }

            // The weight gives this button all the width left after the icons and the call button.
            // Its label uses the same gradient as the benefit text.
            ActionButton(
                onClick = onOfferButtonClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                colors = buttonBackground(),
                contentPadding = buttonDefaultPadding()
            ) {
                BasicText(
                    text = "Оставить заявку",
                    style = TextStyles.TextButton.copy(
                        brush = Brush.horizontalGradient(
                            listOf(
                                AppColors.InvestButtonGradientStartColor,
                                AppColors.InvestButtonGradientEndColor
                            )
                        )
                    )
                )
            }
        }
    }
}
