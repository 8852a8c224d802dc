/*
 * Draws one level of the feedback category picker as a column: a caption in the secondary colour,
 * then one full-width text row per item. Tapping a row reports its index through onValueChange.
 * The row whose index equals category.selected gets a faint accent background. The JvmName places
 * these functions in the ReportFormKt class on the JVM.
 */
@file:JvmName("ReportFormKt")

package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** One level of the category picker: its type as a caption, then its items; the chosen one is highlighted. */
@Composable
fun CategorySection(enabled: Boolean, category: FeedbackUiState.Category, onValueChange: (Int) -> Unit, modifier: Modifier) {
    Column(modifier) {
        BasicText(category.type, style = TextStyles.caption.copy(color = AppColors.textSecondary))
        // A selected value that matches no index, such as -1, highlights no row.
        category.items.forEachIndexed { index, item ->
            val selected = index == category.selected
            // Background and clickable come before padding, so both the highlight and the tap area
            // cover the padded row. With enabled false the rows still show but ignore taps.
            BasicText(
                item,
                Modifier.fillMaxWidth()
                    .then(if (selected) Modifier.background(AppColors.accent.copy(alpha = 0.15f)) else Modifier)
                    .clickable(enabled = enabled) { onValueChange(index) }
                    .padding(vertical = 8.dp, horizontal = 10.dp),
                style = TextStyles.body,
            )
        }
    }
}
