/*
 * Returns card content in a Box: a column with a title row, the caller's content and a bottom
 * spacer, plus an overlaid hint bubble. The title-row icon toggles the caller-owned
 * showModerationHint during moderation and calls onClick otherwise. The bubble is drawn whenever
 * that state is true. Because the caller owns the state, it outlives this lambda and can be reset
 * from outside.
 */
package app.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableIf
import app.common.paddingDp
import app.style.TextStyles as AppTextStyles
import app.ui3.DirectionalLabel as HintBubble
import ru.zennetix.R

fun ModerationCard(
    showModerationHint: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit,
    title: String,
    isModeration: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box {
        Column {
            Row(Modifier.paddingDp(0).fillMaxWidth()) {
                // weight(1f, true) makes the title take all remaining width, which pushes the icon
                // to the end of the row.
                Text(
                    title,
                    Modifier.padding(end = 10.dp).weight(1f, true),
                    style = AppTextStyles.cardTitle,
                )
                // The icon is ic_add_photos while under moderation and ic_moderation_done
                // otherwise. When enabled is false the icon gets no click handler, so neither the
                // hint toggle nor onClick can fire.
                Image(
                    // drawable resource ids
                    painterResource(if (isModeration) R.drawable.ic_add_photos else R.drawable.ic_moderation_done),
                    null,
                    Modifier.background(Color.Transparent, RectangleShape).clickableIf(
                        enabled,
                        remember<() -> Unit>(isModeration, onClick) {
                            {
                                // The handler is remembered per isModeration and onClick, so it is
                                // rebuilt when either changes. showModerationHint is read through
                                // .value at tap time, so it stays current without being a key.
                                if (isModeration) {
                                    showModerationHint.value = !showModerationHint.value
                                } else {
                                    onClick()
                                }
                            }
                        }
                    )
                )
            }
            Column {
                content()
            }
            Spacer(Modifier.height(20.dp))
        }
        // The bubble comes after the Column inside the Box, so it draws over the card at the top
        // end, padded 7dp down and 50dp in from the end.
        if (showModerationHint.value) {
            HintBubble(
                "Идет модерация,\nизменения недоступны",
                Modifier.align(Alignment.TopEnd).padding(top = 7.dp, end = 50.dp)
            )
        }
    }
}
