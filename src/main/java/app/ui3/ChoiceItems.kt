/*
 * Draws a tappable choice row: a state icon followed by a text label. ChoiceItem turns a plain
 * string into an AnnotatedString and forwards everything to ChoiceItemContent, which builds the
 * row, routes taps through clickableRipple and lets callers swap the selected icon.
 */
package app.ui3

import app.style.TextStyles
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.common.clickableRipple
import ru.zennetix.R

/**
 * Passes the text on without styling and leaves icon at its default.
 */
@Composable
fun ChoiceItem(
    modifier: Modifier,
    enabled: Boolean = true,
    text: String,
    selected: Boolean,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    ChoiceItemContent(
        text = AnnotatedString(text),
        selected = selected,
        modifier = modifier,
        enabled = enabled, padding = padding, onClick = onClick
    )
}

@Composable
fun ChoiceItemContent(
    text: AnnotatedString,
    selected: Boolean,
    modifier: Modifier,
    enabled: Boolean = true,
    padding: PaddingValues,
    icon: Int = R.drawable.radio_button,
    onClick: () -> Unit,
) {
    // Click handling comes before padding in the chain, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .clickableRipple(enabled) { onClick() }
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the selected state uses the icon parameter; unselected always shows check_mark, and
        // the content description follows the same flag.
        Image(
            painter = if (selected) painterResource(icon)
            else
                painterResource(R.drawable.check_mark),
            contentDescription = if (selected) "Выбрано" else "Не выбрано"
        )

        // The row aligns children to the top, but the label overrides this with its own vertical
        // centering, 10 dp from the icon.
        androidx.compose.foundation.text.BasicText(
            text = text,
            modifier = Modifier.padding(start = 10.dp).align(Alignment.CenterVertically),
            style = TextStyles.labelStyle,
        )
    }
}
