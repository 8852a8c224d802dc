/*
 * Draws a header row with an accent-tinted back icon followed by the title, where the whole row is
 * the tap target that calls the handler.
 */
@file:JvmName("TitleHeaders")
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import app.style.AppColors
import androidx.compose.foundation.text.BasicText
import ru.zennetix.R
import app.style.TextStyles.Companion.titleStyle

@Composable
fun AnimatedTitleHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    trackButton: Boolean = true
) {
    // The row keeps a height of at least 20dp even when the text is shorter.
    Row(
        modifier = modifier.then(
            Modifier
                .clickableWithAlpha(
                    enabled = true,
                    onClick = onClick
                )
                .heightIn(min = 20.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabeledIcon(
            icon = R.drawable.back_icon,
            colorFilter = ColorFilter.tint(AppColors.accent, BlendMode.SrcIn)
        )
        // Changing the title string animates from the old text to the new. Passing the same string
        // causes no transition.
        AnimatedContent(targetState = title, label = "AnimatedTitle") { animatedTitle ->
            BasicText(text = animatedTitle, style = titleStyle)
        }
    }
}
