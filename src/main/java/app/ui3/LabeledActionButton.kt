@file:JvmName("LabeledActionButtonKt")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A card's text action in [color] (the kit's name, which the restart wrapper `StyledContentLambda` calls): the settings
 * cards' `app.settings.LabeledActionButton`.
 */
@Composable
@JvmName("LabeledActionButton")
fun LabeledActionButton(modifier: Modifier, text: String, enabled: Boolean, color: Color, onClick: () -> Unit) =
    app.settings.LabeledActionButton(text, color, modifier, enabled, onClick)
