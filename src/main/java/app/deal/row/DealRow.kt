/*
 * Renders one label and value line: the title fills the leftover width and wraps, and the value
 * keeps its natural width with the color set in the model.
 */
package app.deal.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

@Composable
fun DealRow(
    model: DealCalculatorRowModel,
    modifier: Modifier,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // Weight 1 with fill makes the title take all space left after the value is measured. A long
    // title therefore wraps instead of pushing the value out, and the end padding keeps the two
    // apart.
    BasicText(
        modifier = Modifier
            .weight(1f, true)
            .padding(end = 10.dp),
        text = model.title,
        style = TextStyles.labelStyle,
    )
    BasicText(
        text = model.value,
        style = TextStyles.bodyEmphasis.copy(color = model.valueColor)
    )
}
