/*
 * Renders a fixed title followed by one card per state item, and reports a tap as the card's index
 * in state.items rather than the item itself.
 */
package ui.service

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding as titlePadding
import app.style.TextStyles.Companion.title as TitleTextStyle
import ui.service.ServiceTypeItemCard as ServiceTypeItem
import ui.service.ServiceTypeListUIState as ServiceTypeState

@Composable
internal fun ServiceChoiceCard(
    state: ServiceTypeState,
    onItemClick: (Int) -> Unit,
) {
    BasicText(
        "Выберите работы",
        Modifier.titlePadding(0),
        style = TitleTextStyle,
    )
    // The first card gets 20dp on top and the last gets 20dp below, with 5dp otherwise, so
    // neighbouring cards sit 10dp apart and a single item gets 20dp on both sides.
    state.items.forEachIndexed { index, item ->
        ServiceTypeItem(
            item,
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = if (index == 0) 20.dp else 5.dp,
                    end = 20.dp,
                    bottom = if (index == state.items.size - 1) 20.dp else 5.dp,
                ),
        ) { onItemClick(index) }
    }
}
