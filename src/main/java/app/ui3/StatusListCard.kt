/*
 * Adds one row per status item to the enclosing column, with a 10 dp spacer before and after the
 * rows. Each row has a caption title on the left and an end-aligned value that fills the remaining
 * width. The value text is built from an optional prefix, an optional colored status dot and the
 * item value. Items that carry a payload are tinted with the accent color and, when selectable,
 * report their index to onItemClick.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common.clickableIf
import app.style.AppColors
import app.style.TextStyles as AppTypography
import util.dpToSp

@Composable
internal fun ColumnScope.statusListCard(
    model: EmployeeInfoBlockModel,
    selectable: Boolean,
    onItemClick: (Int) -> Unit
) {
    Spacer(Modifier.height(10.dp))
    model.items.forEachIndexed { index, it ->
        val itemModifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .fillMaxWidth()
        Row(itemModifier, verticalAlignment = Alignment.CenterVertically) {
            val titleStyle = AppTypography.caption
            BasicText(it.title, style = titleStyle)
            // The prefix goes first, in secondary color, followed by three spaces. The status dot
            // placeholder comes next, followed by two spaces, only if the item has a status color.
            val text = buildAnnotatedString {
                val note = it.prefix
                if (note != null) {
                    withStyle(SpanStyle(color = AppColors.secondary)) {
                        append(note)
                        append("   ")
                    }
                }
                if (it.statusColor != null) {
                    appendInlineContent("status")
                    append("  ")
                }
                append(it.value)
            }
            val link = it.payload
            // Accent color marks items with a payload, which is the only case where a tap is
            // handled.
            val valueStyle = titleStyle.copy(
                color = if (link != null) AppColors.accent else Color.Black,
                textAlign = TextAlign.End
            )
            BasicText(
                text = text,
                modifier = Modifier
                    .clickableIf(selectable && link != null) { onItemClick(index) }
                    .weight(1f)
                    .padding(start = 10.dp),
                style = valueStyle,
                inlineContent = mapOf(
                    "status" to InlineTextContent(
                        Placeholder(dpToSp(8f), dpToSp(8f), PlaceholderVerticalAlign.Center)
                    ) { _ ->
                        val color = it.statusColor
                        if (color != null) {
                            Spacer(Modifier.fillMaxSize().background(color, RoundedCornerShape(4)))
                        }
                    }
                )
            )
        }
    }
    Spacer(Modifier.height(10.dp))
}
