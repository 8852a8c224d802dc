/*
 * Draws the page tab row of the contacts screen. There is one option per page title, state.page is
 * the highlighted option, and a tap passes the tapped index to onPageSelected.
 */
package app.contacts

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.style.AppColors
import app.ui3.OptionRow

class PageTabsLambda(
    private val state: ContactsState,
    private val onPageSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // With no pages loaded nothing is drawn, so the row never appears with an empty item list
        // and a selectedIndex that points at nothing.
        if (state.pages.isNotEmpty()) {
            OptionRow(
                items = state.pages.map { page -> page.title },
                modifier =
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 1.dp)
                        .padding(top = 15.dp)
                        .fillMaxWidth(),
                selectedIndex = state.page,
                onItemClick = onPageSelected,
                selectedColor = AppColors.primary,
                backgroundColor = Color.White,
            )
        }
    }
}
