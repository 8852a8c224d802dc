/*
 * Renders a padded card body from a WashingModel: a 16 sp title, then a row with the premium-card
 * icon and the subtitle, then the body text in the secondary colour. The content sits in the
 * invoke operator, so an instance is called like a composable function and reads its fields from
 * state on each recomposition.
 */
package app.premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R
import widgets.ResourceIcon

class CardContent(val state: WashingModel) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(20.dp),
        ) {
            BasicText(
                text = state.title,
                style = TextStyles.title.copy(
                    fontSize = 16.sp
                )
            )
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so accessibility services treat it as
                // decorative.
                ResourceIcon(
                    R.drawable.ic_premium_card,
                    contentDescription = null
                )
                // The 10 dp start padding is the only gap between icon and subtitle, and the row
                // centres both vertically.
                BasicText(
                    modifier = Modifier.padding(start = 10.dp),
                    text = state.subtitle,
                    style = TextStyles.body,
                )
            }
            BasicText(
                text = state.text,
                style = TextStyles.body.copy(
                    color = AppColors.secondaryText
                )
            )
        }
    }
}
