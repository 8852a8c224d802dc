/*
 * Draws the content of one favorites card. The top block holds the image, the title, an optional
 * complectation line, the price and a favorite icon. Below it come an optional row of info chips
 * that scrolls sideways, then a 10dp bottom gap. All data comes from the FavoriteItemModel passed
 * in. Taps on the card go to onClick and taps on the icon go to onFavoriteClick, and both handlers
 * also receive the selected flag.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.DefaultShape
import app.ui3.LabeledIcon
import app.ui3.RetryableImage
import app.common.clickableWithAlpha
import app.common.clickableWithRipple
import app.style.AppColors
import app.style.TextStyles
import util.dpToSp
import ru.zennetix.R

/**
 * The constructor holds everything invoke needs, so FavoriteCard builds a new instance for each
 * card and invokes it once with the card's ColumnScope.
 */
class CardContentLambda(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val card: FavoriteItemModel,
    private val onFavoriteClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The outer Box takes the whole-card click. The favorite icon below has its own clickable,
        // so as the inner handler it gets taps on the icon instead of onClick.
        Box(modifier = Modifier.clickableWithRipple(selected, onClick = onClick)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // IntrinsicSize.Min makes this Box as tall as its children's minimum intrinsic
                // height, which lets the image's fillMaxHeight stretch to match the text column.
                // The 10dp start, top and end padding is the card inset, which the info row and
                // the bottom spacer repeat.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                        .height(IntrinsicSize.Min)
                ) {
                    // The image is 116dp wide, fills the Box height and is at least 87dp tall. A
                    // short text column still gets an 87dp block, and a long title makes the image
                    // taller.
                    RetryableImage(
                        card.image,
                        Modifier
                            .width(116.dp)
                            .fillMaxHeight()
                            .heightIn(min = 87.dp)
                            .clip(DefaultShape)
                    )
                    // The column is overlaid in the same Box rather than placed in a Row: 126dp
                    // start is the 116dp image plus a 10dp gap, and 31dp end keeps the text clear
                    // of the favorite icon aligned TopEnd. Passing inlineContent means card.title
                    // is an AnnotatedString, whose spans keyed "new" or "used" are drawn by the
                    // badge composables. Their sizes go through dpToSp because Placeholder takes
                    // text units.
                    Column(modifier = Modifier.padding(start = 126.dp, end = 31.dp)) {
                        // The title may embed "new" / "used" condition badges as inline content
                        BasicText(
                            text = card.title,
                            style = TextStyles.heading,
                            inlineContent = mapOf(
                                "new" to InlineTextContent(
                                    Placeholder(dpToSp(47.dp), dpToSp(17.dp), PlaceholderVerticalAlign.Center)
                                ) { NewBadge() },
                                "used" to InlineTextContent(
                                    Placeholder(dpToSp(30.dp), dpToSp(12.dp), PlaceholderVerticalAlign.Center)
                                ) { UsedBadge() }
                            )
                        )
                        // The complectation line is added only when the value is non-null, with
                        // 5dp above it.
                        card.complectation?.let {
                            BasicText(
                                text = it, modifier = Modifier.padding(top = 5.dp), style = TextStyles.body
                            )
                        }
                        // The price is always shown, in the same heading style as the title.
                        BasicText(
                            text = card.price, modifier = Modifier.padding(
                                top = 5.dp
                            ), style = TextStyles.heading
                        )
                    }
                    // card.favorite only picks one of two drawables. The click calls
                    // onFavoriteClick without changing the model here, so the icon changes only
                    // when a new card model arrives.
                    LabeledIcon(
                        // drawable ids for the favorite / not favorite state
                        if (card.favorite) {
                            R.drawable.ic_card_content
                        } else {
                            R.drawable.ic_card_content_alt
                        },
                        modifier = Modifier
                            .clickableWithAlpha(selected, onFavoriteClick)
                            .align(Alignment.TopEnd)
                    )
                }

                // With no info items the whole row is left out, including its 10dp top padding, so
                // the bottom spacer follows the top block directly.
                if (card.infoItems.isNotEmpty()) {
                    // Chips wider than the card scroll sideways, and rememberScrollState keeps the
                    // offset across recompositions.
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                    ) {
                        // The first chip gets 10dp start padding and every chip gets 10dp end
                        // padding, so chips sit 10dp apart and the row keeps the card's 10dp
                        // inset. That padding comes before background, so it is outer spacing,
                        // while the last 5dp padding sits inside the colored chip.
                        card.infoItems.forEachIndexed { index, it ->
                            Row(
                                modifier = Modifier
                                    .padding(start = if (index == 0) 10.dp else 0.dp, end = 10.dp)
                                    .heightIn(min = 26.dp)
                                    .background(it.backgroundColor, DefaultShape)
                                    .padding(horizontal = 5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // A Color icon draws a 17dp swatch with a 1dp border. An Image
                                // icon draws its drawable tinted with the chip's text color, so
                                // the icon and the title match.
                                when (val icon = it.icon) {
                                    is FavoriteItemModel.Info.Icon.Color -> {
                                        Spacer(
                                            modifier = Modifier
                                                .size(17.dp)
                                                .background(icon.color, DefaultShape)
                                                .border(1.dp, AppColors.border, DefaultShape)
                                        )

                                    }

                                    is FavoriteItemModel.Info.Icon.Image -> {
                                        LabeledIcon(
                                            icon.id,
                                            colorFilter = ColorFilter.tint(it.color)
                                        )
                                    }
                                }
                                // The 5.5dp top and bottom padding, together with the 26dp minimum
                                // height, sets the chip height. The chip's color and 14sp size
                                // override TextStyles.body.
                                BasicText(
                                    text = it.title,
                                    modifier = Modifier.padding(start = 5.dp, top = 5.5.dp, bottom = 5.5.dp),
                                    style = TextStyles.body.copy(color = it.color, fontSize = 14.sp)
                                )
                            }
                        }
                    }
                }
                // A final 10dp gap closes the inset below either the top block or the info row.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
