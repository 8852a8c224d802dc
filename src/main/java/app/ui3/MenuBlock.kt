/*
 * Turns a MenuBlockModel into a Compose column, reading each item's border, enabled state and icon
 * settings from the model. Its only output is onItemClick, which receives positions rather than
 * items, so callers map the index back to block.items.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import coil.compose.AsyncImage

/**
 * A titled block of menu rows drawn from a MenuBlockModel: each row shows its icon (the remote
 * image when given, else the resource), title and subtitle in its own border; a tap on an enabled
 * row calls onItemClick with the row's index.
 */
@Composable
fun MenuBlock(block: MenuBlockModel, modifier: Modifier = Modifier, onItemClick: (Int) -> Unit) {
    Column(modifier) {
        // Without a title the rows start at the top with no 10dp gap.
        block.title?.let { BasicText(it, Modifier.padding(bottom = 10.dp), style = TextStyles.body) }
        // Modifier order matters: border and background share the item's shape, and clickable
        // comes before alpha and the inner 15dp padding, so the whole padded row is the tap
        // target. A disabled row is drawn at half opacity and ignores taps.
        block.items.forEachIndexed { index, item ->
            Row(
                Modifier.fillMaxWidth().padding(bottom = 5.dp)
                    .border(item.borderWidth, item.borderColor, item.borderShape)
                    .background(AppColors.card, item.borderShape)
                    .clickable(enabled = item.enabled) { onItemClick(index) }
                    .alpha(if (item.enabled) 1f else 0.5f)
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val icon = item.icon
                // The end padding adds a fixed 15dp to the icon's own paddingEnd, e.g. 5dp gives
                // 20dp before the text, and the icon is always 24dp square.
                val iconModifier = Modifier.padding(start = icon.paddingStart, end = icon.paddingEnd + 15.dp).size(24.dp)
                if (icon.image != null) {
                    // The resource icon is shown while the image loads and also when loading
                    // fails.
                    AsyncImage(icon.image, null, iconModifier, placeholder = painterResource(icon.resourceId), error = painterResource(icon.resourceId))
                } else {
                    LabeledIcon(icon.resourceId, iconModifier)
                }
                Column(Modifier.weight(1f)) {
                    BasicText(item.title, style = TextStyles.labelStyle)
                    item.subtitle?.let { BasicText(it, style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = TextStyles.tiny.fontSize)) }
                }
            }
        }
    }
}
