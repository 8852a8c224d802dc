/*
 * Draws a five-star rating row as text glyphs, each with its own click handler that reports its
 * position.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

/** Five stars to rate with: the first [selected] are filled, a tap on star n reports n (1..5). */
@Composable
fun IconRow(onClick: (Int) -> Unit, modifier: Modifier, spacing: Int, selected: Int) {
    // spacing is an Int converted to dp for the gap between stars. With selected 3, stars 1 to 3
    // are filled and 4 and 5 are hollow. A selected of 0 or below leaves all five hollow, and 5 or
    // more fills them all.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        (1..5).forEach { star ->
            BasicText(
                if (star <= selected) "★" else "☆",
                Modifier.clickable { onClick(star) }.padding(horizontal = 4.dp),
                style = TextStyles.body.copy(color = AppColors.accent, fontSize = 32.sp),
            )
        }
    }
}
