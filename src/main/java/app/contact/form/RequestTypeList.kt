/*
 * Lists request types as tappable rows under a title and ends with a 10 dp spacer. Each row sends
 * its index to onSelect and shows the on icon only when that index equals state.selectedType. A 1
 * dp divider follows each row whose type has showDivider set.
 */
package app.contact.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.common.sectionPadding as cardPadding
import app.style.AppColors.divider as DividerColor
import app.style.TextStyles.Companion.body as BodyTextStyle
import app.style.TextStyles.Companion.title as TitleTextStyle
import app.ui3.LabeledIcon as ResImage
import ru.zennetix.R
import app.contact.form.SpareRequestUIState as SpareRequestUiState

class RequestTypeList(
    val state: SpareRequestUiState,
    val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        BasicText(text = "Тип запроса", modifier = Modifier.cardPadding(10.dp), style = TitleTextStyle)

        // Selection is matched by position against a single int, so at most one row shows the on
        // icon. If selectedType matches no index, every row shows the off icon.
        state.types.forEachIndexed { index, type ->
            Row(
                modifier = Modifier
                    .rippleClickable(enabled = true) { onSelect(index) }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val iconRes = if (index == state.selectedType) R.drawable.ic_checkbox_on else R.drawable.ic_radio_off
                ResImage(iconRes)
                BasicText(text = type.text, modifier = Modifier.padding(start = 10.dp), style = BodyTextStyle)
            }

            if (type.showDivider) {
                // Padding is applied before height and background. The drawn line is therefore
                // inset 20 dp on each side and sits in a 21 dp tall slot (10 + 1 + 10).
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(DividerColor, RectangleShape)
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}
