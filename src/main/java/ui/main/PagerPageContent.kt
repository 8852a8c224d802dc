/*
 * Renders one page of a promotions pager from an expandable promotion state. The page number picks
 * an entry from the state's items, and that entry becomes either a link row or a full-size button
 * wrapping an image slot. Both callbacks receive the page number, not a promo identifier.
 */
package ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.common.clickableWithAlpha
import app.style.AppColors
import app.style.TextStyles
import app.style.nonScaledSp
import app.ui3.AppButton
import app.ui3.Corners
import app.ui3.LabeledIcon
import app.ui3.appButtonColors
import ui.main.MenuEvent.PromotionEntry.ExpandableEntry as LoadedState

internal class PagerPageContent(
    val state: LoadedState,
    val onShowAllClick: (Int) -> Unit,
    val onItemClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The page is used directly as an index into items, so it must lie in 0 until items.size
        // or the lookup throws.
        val pageState = state.items[page]
        when (pageState) {
            LoadedState.PromoItem.ShowAll -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the text is clickable, and its trailing spaces leave a gap before the
                    // chevron icon that follows it.
                    BasicText(
                        text = "Все акции  ",
                        modifier = Modifier.clickableWithAlpha(true) {
                            onShowAllClick(page)
                        },
                        style = TextStyles.labelEmphasis.copy(
                            color = AppColors.accent,
                            fontSize = 16.nonScaledSp
                        )
                    )
                    LabeledIcon(R.drawable.chevron_forward, Modifier.padding(bottom = 1.dp))
                }
            }

            is LoadedState.PromoItem.Promo -> {
                AppButton(
                    modifier = Modifier.fillMaxSize(),
                    enabled = true,
                    onClick = {
                        onShowAllClick(page)
                    },
                    colors = appButtonColors(Color.Transparent, AppColors.content),
                    shape = Corners.cornerMedium,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The slot receives onItemClick and calls it itself when it is composed, so
                    // that callback does not wait for a tap.
                    AppButtonSlot(page, onItemClick, pageState)(this)
                }
            }
        }

    }
}
