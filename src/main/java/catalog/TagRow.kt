/*
 * Shows CatalogTagModel chips in a FlowRow, which wraps them onto new lines when they do not fit
 * the width.
 */
package catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import app.ui3.Corners

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagRow(
    items: List<CatalogTagModel>,
    modifier: Modifier,
) {
    FlowRow(modifier) {
        items.forEachIndexed { i, item ->
            val textStyle = TextStyles.body.copy(
                color = item.titleColor,
                fontSize = 12.sp
            )
            // Padding before background is outer spacing (10dp above, 10dp after each chip except
            // the last); padding after it is the chip's inner spacing. With two tags only the
            // first gets the end gap, and a wrapped line's 10dp top padding spaces it from the
            // line above.
            BasicText(
                item.title,
                Modifier
                    .padding(top = 10.dp, end = if (i == items.size - 1) 0.dp else 10.dp)
                    .background(item.backgroundColor, Corners.cornerSmall)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                style = textStyle,
            )
        }
    }
}
