/*
 * Draws one full-width row for a card column, with an icon and the state's location text beside
 * it, vertically centred and padded 20 dp on all sides.
 */
package app.product.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

internal class IconTextCard(private val info: NomenclatureUiState) {
    val content: @Composable ColumnScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(20.dp).fillMaxWidth()) {
            LabeledIcon(icon = R.drawable.warranty)
            // A null location becomes empty text instead of removing the text, so the row keeps
            // the same layout in both cases.
            BasicText(
                info.location.orEmpty(),
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyles.labelStyle,
            )
        }
    }
}
