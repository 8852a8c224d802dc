/*
 * Small stateless settings building blocks: a drawable drawn as decoration with no content
 * description, and a row that pairs a label with a switch, where the caller owns the checked value
 * and updates it from the callback.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.style.TextStyles

/** A decorative icon from the app's drawables. */
@Composable
fun AppIcon(iconRes: Int, modifier: Modifier = Modifier) = Image(painterResource(iconRes), contentDescription = null, modifier = modifier)

/** A settings line: [text] with a switch at its end. */
@Composable
fun SettingsSwitch(modifier: Modifier, text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the switch leaves, so long text wraps and the
        // switch stays at the row's end.
        BasicText(text, Modifier.weight(1f), style = TextStyles.labelStyle)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
