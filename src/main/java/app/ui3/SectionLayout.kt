@file:JvmName("SectionLayout")
package app.ui3

import app.ui3.SpacedRowMeasurePolicy as SpacingMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("SectionContent")
fun SectionContent(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 20.dp,
    verticalSpacing: Dp = 10.dp,
    block: @Composable () -> Unit
) {
    // remember is keyed on both spacing values, so the policy is rebuilt when either one changes.
    val measurePolicy = remember(horizontalSpacing, verticalSpacing) { SpacingMeasurePolicy(horizontalSpacing, verticalSpacing) }
    Layout(
        content = block,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
