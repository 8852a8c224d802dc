/*
 * A tappable row with a trailing switch, plus a small rounded shape for dividers. The row keeps no
 * state: the caller passes checked and flips it in onClick, so the switch moves only once the
 * caller recomposes with the new value.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/** The shape of a thin divider line. */
val DividerShape = RoundedCornerShape(1.dp)

/** A row with a switch at its end (the agreements sheet's ads consent). */
@Composable
fun ChoiceToggleItem(modifier: Modifier, title: String, checked: Boolean, contentPadding: PaddingValues, onClick: () -> Unit) {
    // Both the row and the switch call onClick, and the switch's new value is dropped.
    Row(modifier.clickable(onClick = onClick).padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        BasicText(title, Modifier.weight(1f), style = TextStyles.body)
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}
