/*
 * Fills a BoxScope navigation bar. An optional ActionButton sits at the centre start and optional
 * content sits at the centre end.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class NavigationSectionContent(
    val onClick: (() -> Unit)?,
    val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke(navigationView: BoxScope) {
        // If onClick is null, no button is shown. If both fields are null, nothing is drawn.
        onClick?.let {
            ActionButton(
                onClick = onClick,
                modifier = with(navigationView) {
                    Modifier.align(Alignment.CenterStart)
                }
            )
        }
        content?.let {
            Box(
                modifier = with(navigationView) {
                    Modifier.align(Alignment.CenterEnd)
                }
            ) {
                it()
            }
        }
    }
}
