/*
 * Small composables the settings cards build their rows from: a labelled switch handed straight to
 * SettingsSwitch, a coloured text that acts as a button through clickableWithAlpha, and a
 * drop-down that shows the current choice as text and opens a menu of strings on tap. The
 * drop-down keeps its own open or closed flag, while the chosen value stays with the caller, who
 * passes it back in as selectedItem.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.common.clickableWithAlpha
import app.style.TextStyles
import components.SettingsSwitch

/** The security and icon cards' switch line. */
@Composable
internal fun ToggleRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean = true) =
    SettingsSwitch(modifier, label, checked, onCheckedChange, enabled)

/** A card's text action (the PIN entries), in [color]. */
@Composable
internal fun LabeledActionButton(text: String, color: Color, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    BasicText(text, modifier.clickableWithAlpha(enabled, onClick), style = TextStyles.body.copy(color = color))

/** The chosen [selectedItem]; a tap lists [items], and the one picked is reported by its position. */
@Composable
internal fun DropdownField(enabled: Boolean, selectedItem: String, items: List<String>, modifier: Modifier, onSliderChange: (Int) -> Unit) {
    // remember keeps this flag across recompositions; it starts closed, a tap on the text opens
    // it, and a dismiss or a pick closes it.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        BasicText(selectedItem, Modifier.fillMaxWidth().clickableWithAlpha(enabled) { expanded = true }, style = TextStyles.body)
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The callback gets the position, not the text: picking the third string reports 2,
            // after the menu has been closed.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(text = { Text(item) }, onClick = {
                    expanded = false
                    onSliderChange(index)
                })
            }
        }
    }
}
