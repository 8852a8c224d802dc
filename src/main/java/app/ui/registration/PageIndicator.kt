package app.ui.registration

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.style.AppColors
import app.style.TextStyles

/** The page counter of a paged form («1 / 2»), drawn over its pages' corner. */
@Composable
fun PageIndicator(text: String, modifier: Modifier = Modifier) =
    BasicText(text = text, modifier = modifier, style = TextStyles.labelStyle.copy(color = AppColors.accent))
