/*
 * Two button-style composables that take RowScope content. ClickableCard wraps a Material3 Button
 * and lowers the minimum touch target size around it. ActionButton builds a button from a Row
 * instead: it paints the container colour in the shape, clips, attaches the click handler, then
 * pads the content. In ActionButton the modifier order decides what is painted, what is clipped
 * and how far the click area reaches.
 */
@file:JvmName("CardsKt")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.common.rippleClickable
import app.style.AppColors

/**
 * Passes every argument straight to Button. Only the provided 20.dp minimum touch size differs
 * from calling Button directly, so the card can be smaller than the usual Material minimum.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(AppColors.primary, AppColors.onPrimary),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(0.dp, 0.dp),
    shape: Shape = RoundedCornerShape(5),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Lowers the minimum touch target so the button may be smaller than the default
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 20.dp) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            contentPadding = contentPadding,
            content = content
        )
    }
}

/**
 * Only containerColor is read from colors, and the click stays enabled at all times, so this
 * button has no disabled look or state.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    colors: ButtonColors,
    shape: Shape = RoundedCornerShape(5),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // Background comes first, so it fills the full shape. The clip comes before the click
    // modifier, so anything that modifier draws is cut to the shape. Padding comes last, so the
    // padded area stays inside the click target.
    Row(
        modifier = modifier
            .background(colors.containerColor, shape)
            .clip(shape)
            .rippleClickable(enabled = true, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
