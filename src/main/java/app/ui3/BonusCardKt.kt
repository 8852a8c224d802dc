/*
 * Shows a bonus balance. bonusCard wraps bonusDetails in a rounded card background with padding.
 * bonusDetails emits one row with a title, the available amount and an icon, plus a second row for
 * tomorrow's amount when one is given. It emits these rows straight into the caller's layout with
 * no container of its own, so they stack only because bonusCard places them in a Column.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun bonusCard(modifier: Modifier, available: String, availableTomorrow: String?) {
    Column(
        modifier = modifier
            .background(AppColors.cardBackground, RoundedCornerShape(10.dp))
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        bonusDetails(available, availableTomorrow)
    }
}

/**
 * highlighted only changes the title's style, using TextStyles.highlighted instead of an 18 sp
 * heading; the amount is always highlighted.
 */
@Composable
fun bonusDetails(available: String, availableTomorrow: String?, highlighted: Boolean = false, title: String = "Баланс доступных бонусов") {
    val verticalAlignment = Alignment.CenterVertically
    val horizontalArrangement = Arrangement.Start
    Row(horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment) {
        // weight(1f) lets the title take the free width, so the amount and icon sit at the end of
        // the row.
        BasicText(
            text = title,
            modifier = Modifier.weight(1f),
            style = if (highlighted) TextStyles.highlighted else TextStyles.heading.copy(fontSize = 18.sp)
        )
        BasicText(text = available, modifier = Modifier.padding(horizontal = 5.dp), style = TextStyles.highlighted)
        LabeledIcon(R.drawable.ic_dumb_helix_small)
    }
    // Only null hides this row; an empty string still draws the label and icon.
    if (availableTomorrow != null) {
        // The 10 dp top padding separates this row from the first one in the caller's column.
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            modifier = Modifier.padding(top = 10.dp)
        ) {
            BasicText(
                text = "станут доступны завтра",
                modifier = Modifier.weight(1f),
                style = TextStyles.heading.copy(color = AppColors.secondaryText, fontSize = 14.sp)
            )
            BasicText(
                text = availableTomorrow,
                modifier = Modifier.padding(horizontal = 5.dp),
                style = TextStyles.heading.copy(color = AppColors.secondaryText, fontSize = 14.sp)
            )
            LabeledIcon(R.drawable.ic_dumb_plus_small)
        }
    }
}
