/*
 * Draws horizontal rows of pill-shaped selectable chips from string lists. ListSlider lays them
 * out lazily in a LazyRow and passes every tap to onItemClick. ItemChips composes all chips at
 * once in a horizontally scrolling Row and only reports changes. Both draw each entry with
 * ChipButton and mark the entry whose index equals activeItem as selected. Both call
 * onActiveChanged only when a different index is tapped, and the caller owns the selected index.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.common.clickableWithRipple

/**
 * The Int overload of RoundedCornerShape takes a percentage, so chips get fully rounded ends.
 */
val roundedShape : RoundedCornerShape = RoundedCornerShape(100)

/**
 * A tap on a new chip calls onActiveChanged first, then onItemClick, and onItemClick also runs for
 * the already selected chip. isActive enables or disables every chip at once.
 */
@Composable
@JvmName("ListSlider")
fun ListSlider(
    list: ArrayList<String>,
    onActiveChanged: (Int) -> Unit,
    modifier: Modifier,
    isActive: Boolean,
    activeItem: Int,
    gap: Dp = 10.dp,
    padding: Dp = 20.dp,
    onItemClick: (Int) -> Unit,
) {
    // Nothing here scrolls to the active chip; the state only keeps the scroll position across
    // recompositions.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = padding),
    ) {
        // The first chip gets no start gap because contentPadding already adds the outer padding.
        // With the defaults, three chips start at 20 dp of padding, and 10 dp gaps separate them.
        itemsIndexed(list) { index, item ->
            ChipButton(
                text = AnnotatedString(item),
                selected = activeItem == index,
                enabled = isActive,
                onClick = {
                    if (index != activeItem) onActiveChanged(index)
                    onItemClick(index)
                },
                modifier = Modifier.padding(start = if (index > 0) gap else 0.dp),
            )
        }
    }
}

/**
 * All chips are always enabled here, and tapping the chip that is already selected does nothing.
 */
@Composable
@JvmName("ItemChips")
fun ItemChips(
    modifier: Modifier,
    items: List<String>,
    isActive: Boolean,
    activeItem: Int,
    onActiveChanged: (Int) -> Unit,
    gap: Dp = 10.dp,
    padding: Dp = 20.dp,
    ) {
    // Every chip is composed at once, so this suits short lists; rememberScrollState keeps the
    // offset across recompositions.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
    ) {
        // Outer padding is set on each chip instead of through content padding. With the defaults
        // and three items, the start paddings are 20, 10 and 10 dp, and only the last chip gets 20
        // dp at its end. A single chip gets 20 dp on both sides.
        items.forEachIndexed{index, item ->
            ChipButton(

                modifier = Modifier.padding(
                    start = if (index > 0) gap else padding,
                    end = if (index == items.size -1) padding else 0.dp),
                onClick = { if (index != activeItem) onActiveChanged(index) },
                text = AnnotatedString(item),
                selected = activeItem == index,
                enabled = true,
            )
        }

    }
}

/**
 * When selected, a chip shows the primary background with white text; otherwise it shows the
 * surface background with black text, both at 14 sp.
 */
@Composable
fun ChipButton(
    text: AnnotatedString,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    ) {
    // Modifier order matters. The clip comes before the ripple and the background, so both are cut
    // to the pill shape. Padding comes last, so it lies inside the coloured and clickable area.
    BasicText(
        modifier = modifier
            .clip(roundedShape)
            .clickableWithRipple(enabled, onClick = onClick)
            .background(color = if (selected) AppColors.primary else AppColors.surface , shape = RectangleShape)
            .padding(horizontal = 15.dp, vertical = 7.dp),
        text = text,
        style = TextStyles.body.copy(
            color = if (selected) Color.White else Color.Black,
            fontSize = 14.sp,
        )
    )
}
