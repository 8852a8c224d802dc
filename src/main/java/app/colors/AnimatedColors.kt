/*
 * Builds ButtonColors with a fixed white container and a content colour that animates toward
 * targetValue whenever it changes. As a result, the button's text and icons fade between colours
 * instead of jumping.
 */
package app.colors

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

/** A light button whose content colour moves to [targetValue]. */
@Composable
fun rememberAnimatedColor(targetValue: Color): ButtonColors {
    val content by animateColorAsState(targetValue, label = "buttonContent")
    return ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = content)
}
