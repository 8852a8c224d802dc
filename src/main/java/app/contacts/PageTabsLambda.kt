package app.contacts

import W0.I_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.padding
import app.common.size
import app.style.AppColors
import app.ui3.OptionRow

class PageTabsLambda(
    private val state: ContactsState,
    private val onPageSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // With no pages, no tab row is drawn. Otherwise there is one header per page, in page
        // order, and state.page marks the current tab.
        if (state.pages.isNotEmpty()) {
            OptionRow(
                headers = state.pages.map { page -> page.title },
                modifier =
                    Modifier
                        .padding(20, 1)
                        .size(15)
                        .fillMaxWidth(),
                currentPage = state.page,
                onPageSelected = onPageSelected,
                color = AppColors.primary,
                bgColor = I_2.c,
            )
        }
    }
}
