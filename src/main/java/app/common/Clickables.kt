/*
 * Gives the screens' click and border modifiers under the names they call, and each one forwards
 * to clickableRipple, Compose's clickable or border. The click variants differ only in how a press
 * looks: a ripple with an optional colour and radius, the theme's default indication, or no
 * indication at all.
 */
package app.common

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/* Click and border modifiers under the names the screens use. */

/** clickableRipple (ModifierExtensionsKt). */
fun Modifier.rippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableRipple(enabled, onClick = onClick)

/** clickableRipple (ModifierExtensionsKt). */
fun Modifier.clickableWithRipple(
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    radius: Dp = Dp.Unspecified,
    onClick: () -> Unit,
): Modifier = clickableRipple(enabled, color, radius, onClick = onClick)

/** Clickable with the theme's press indication while [enabled]. */
fun Modifier.clickableIf(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)

/**
 * enabledClickable, clickableWhen, clickableArea and clickableItem all pass straight through to
 * clickableIf. When enabled is false the element takes no clicks and shows no press effect.
 */
fun Modifier.enabledClickable(enabled: Boolean, onClick: () -> Unit): Modifier = clickableIf(enabled, onClick)

fun Modifier.clickableWhen(enabled: Boolean, onClick: () -> Unit): Modifier = clickableIf(enabled, onClick)

fun Modifier.clickableArea(enabled: Boolean, onClick: () -> Unit): Modifier = clickableIf(enabled, onClick)

fun Modifier.clickableItem(enabled: Boolean, onClick: () -> Unit): Modifier = clickableIf(enabled, onClick)

/** Clickable with no press indication. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered inside composed, so each element keeps one across
    // recompositions. Passing null as the indication is what removes the press effect.
    clickable(remember { MutableInteractionSource() }, null, enabled, onClick = onClick)
}

/**
 * The border follows a rounded shape with corners of the given radius. withBorder draws the same
 * kind of border with square corners.
 */
fun Modifier.roundedBorder(width: Dp, color: Color, radius: Dp): Modifier = border(width, color, RoundedCornerShape(radius))

fun Modifier.withBorder(width: Dp, color: Color): Modifier = border(width, color)
