/*
 * Draws the category picker card: a heading, then one CategorySection per level in
 * state.categories, and a spacer at the bottom. A level can be changed only when the screen is not
 * loading and that level's own enabled flag is set. Each section reports its change through
 * onCategorySelected as a pair of level index and chosen value.
 */
package feedback

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

@Composable
fun ColumnScope.CategoryCardContent(state: FeedbackUiState, onCategorySelected: (Int, Int) -> Unit) {
    Column(
        Modifier.animateContentSize(),
        Arrangement.Top,
        Alignment.Start,
    ) {
        BasicText(
            "Категория обращения",
            Modifier.padding(top = 10.dp),
            style = TextStyles.body,
        )
        for (idx in state.categories.indices) {
            val category = state.categories[idx]
            val enabled: Boolean = !state.loading && category.enabled
            CategorySection(
                enabled,
                category,
                onValueChange = { onCategorySelected(idx, it) },
                Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 0.dp)
            )
        }
        Spacer(Modifier.height(20.dp))
    }
}
