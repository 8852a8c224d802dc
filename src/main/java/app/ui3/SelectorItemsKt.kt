/*
 * Draws a titled, optionally outlined card that lists the entries of a MenuBlockModel as tappable
 * rows. SwatchList passes its content to SwatchLabel, which places it in BorderedBox through
 * TitledCardContent, and then emits one SwatchItem per entry in model.items. Each row reports its
 * position through onClick(index) and takes trailing content from itemContent(index). A row
 * accepts clicks only when the list-level selected flag and the item's own enabled flag are both
 * true, and disabled items are drawn at 40% opacity.
 */
@file:JvmName("SelectorItemsKt")
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.withBorder
import app.common.clickableRipple
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.style.AppColors
import app.style.TextStyles

@Composable
fun SwatchItem(
    model: MenuBlockModel.Item,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    // The context is read here, in composable scope, because ImageRequest.Builder below needs it.
    val context = LocalContext.current
    // Modifier order matters: the outer padding comes before the border, so the border sits inside
    // a 20/5 dp margin, and the clip comes after the border, so the ripple stays within
    // model.borderShape. The final padding then insets the row content inside the border.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .withBorder(
                width = model.borderWidth,
                color = model.borderColor,
                shape = model.borderShape
            )
            .clip(shape = model.borderShape)
            .clickableRipple(enabled = selected && model.enabled, onClick = onClick)
            .alpha(if (model.enabled) 1f else 0.4f)
            .padding(start = 10.dp, top = 10.dp, end = 20.dp, bottom = 10.dp)
    ) {
        // The image loads model.icon.image when it is non-null and otherwise the resource id. That
        // same resource also serves as placeholder, error and fallback, so a missing or failed
        // image still shows the bundled icon.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .placeholder(model.icon.resourceId)
                .data(model.icon.image ?: model.icon.resourceId)
                .error(model.icon.resourceId)
                .fallback(model.icon.resourceId)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(start = model.icon.paddingStart, end = model.icon.paddingEnd)
                .size(40.dp)
                .clip(shape = Corners.cornerSmall),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all leftover width, which pushes content() to the row's
        // end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicText(
                text = model.title,
                style = TextStyles.labelStyle
            )

            // When there is no subtitle, nothing is emitted, so no 2 dp gap is left under the
            // title.
            model.subtitle?.let {
                BasicText(
                    text = it,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyles.labelStyle.copy(color = AppColors.secondary)
                )
            }
        }

        content()
    }
}

/**
 * The 3 dp border is created only when brush is non-null. The value returned by TitledCardContent
 * is invoked with the BorderedBox content receiver.
 */
@Composable
@JvmName("SwatchLabel")
fun SwatchLabel(
    modifier: Modifier,
    text: String?,
    color: Color,
    brush: Color?,
    content: @Composable () -> Unit,
) {
    BorderedBox(
        modifier = modifier,
        backgroundColor = color,
        border = brush?.let { BorderStroke(3.dp, it) },
        content = {
            TitledCardContent(
                title = text,
                content = content
            )(this)
        }
    )
}

/**
 * The default itemContent is held by remember and returns an empty composable for every index, so
 * rows get no trailing content unless the caller supplies some.
 */
@Composable
@JvmName("SwatchList")
fun SwatchList(
    model: MenuBlockModel,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    colors: Color = AppColors.cardBackground,
    brush: Color? = null,
    onClick: (index: Int) -> Unit,
    itemContent: (index: Int) -> (@Composable () -> Unit) = remember { { {} } }
) {
    // Each row's click is wrapped with its own index. For example, tapping the third item calls
    // onClick(2).
    SwatchLabel(
        modifier = modifier,
        text = model.title,
        color = colors,
        brush = brush,
        content = {
            model.items.forEachIndexed { index, item ->
                SwatchItem(
                    model = item,
                    onClick = { onClick(index) },
                    modifier = Modifier,
                    selected = selected,
                    content = itemContent(index)
                )
            }
        }
    )
}
