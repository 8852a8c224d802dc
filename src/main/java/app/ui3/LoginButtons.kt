package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/** A text with a check box in front of it (the login's «accept the rules» line). */
@Composable
fun TextButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    contentPadding: PaddingValues,
) {
    Row(modifier.clickable(enabled = enabled, onClick = onClick).padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        BasicText(text, Modifier.padding(start = 10.dp), style = TextStyles.labelStyle)
    }
}

/** A clickable line of text in [color] (the code screen's way back). */
@Composable
fun TextButton(modifier: Modifier, text: String, enabled: Boolean, color: Color, onClick: () -> Unit) {
    BasicText(text, modifier.clickable(enabled = enabled, onClick = onClick), style = TextStyles.labelStyle.copy(color = color))
}

/** The main button with an arrow, its action named [action] (the login's «Войти»). */
@Composable
fun IconButton(enabled: Boolean, modifier: Modifier, action: () -> Unit, text: String, fontSize: TextUnit, showIcon: Boolean, verticalPadding: Dp) =
    TextButton(enabled, modifier, action, text, fontSize, showIcon, verticalPadding)
