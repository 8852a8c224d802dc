/*
 * Draws a row of count tappable icons numbered from 1. Icons up to and including selected use one
 * drawable, and the rest use another. Each tap goes through the alpha click modifier to a
 * remembered DelayedCallback built from onClick, the icon's number and the constant 4.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithAlpha
import ru.zennetix.R
import ui.bonus.adding.DelayedCallback

object IconRowHolder {
    /**
     * count comes before selected and has a default, so a call that omits count must pass selected
     * by name.
     */
    @JvmStatic
    @Composable
    fun IconRow(
        onClick: (Int) -> Unit,
        modifier: Modifier,
        count: Int = 5,
        selected: Int
    ) {
        // With count 5 and selected 3, icons 1 to 3 get ic_row_end and icons 4 and 5 get
        // ic_row_start. A selected of 0 leaves all five on ic_row_start.
        Row(
            modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            (1..count).forEach { index ->
                LabeledIcon(
                    (if (selected >= index)
                        R.drawable.ic_row_end
                    else
                        R.drawable.ic_row_start),
                    Modifier
                        .padding(end = 10.dp)
                        .size(25.dp)
                        .clickableWithAlpha(
                            true,
                            remember(
                                onClick,
                                index
                            ) {
                                // Keyed on onClick and index, so the callback is rebuilt only when
                                // the listener changes.
                                DelayedCallback(
                                    onClick,
                                    index,
                                    4
                                )
                            }::invoke
                        )
                )
            }
        }
    }
}
