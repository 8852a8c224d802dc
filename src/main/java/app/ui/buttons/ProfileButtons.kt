package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

/** An icon followed by its text (the profile settings' address line). */
@Composable
fun AppIconButton(icon: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null)
        BasicText(text, Modifier.padding(start = 10.dp), style = TextStyles.labelStyle.copy(color = AppColors.accentColor))
    }
}

/** The kit's filled button with [label]; while [isLoading] it can't be pressed. */
@Composable
fun TextButton(
    enabled: Boolean = true,
    onClick: () -> Unit,
    label: String,
    fontSize: TextUnit = 18.sp,
    isLoading: Boolean = false,
    verticalPadding: Dp = 12.dp,
    modifier: Modifier = Modifier,
) = app.ui3.TextButton(enabled && !isLoading, modifier, onClick, label, fontSize, showIcon = false, verticalPadding = verticalPadding)

/** The dialogs' main button: [text] on the filled button ([isPrimary]) or on a plain one. */
@Composable
fun TextButton(isPrimary: Boolean, onClick: () -> Unit, text: String, isLoading: Boolean) =
    if (isPrimary) TextButton(onClick = onClick, label = text, isLoading = isLoading)
    else app.ui3.TextButton(!isLoading, Modifier, onClick, text, showIcon = false, backgroundColor = androidx.compose.ui.graphics.Color.White, textColor = AppColors.accentColor)
