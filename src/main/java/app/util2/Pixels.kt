package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** This many dp in pixels, by the screen's density; only valid while composing (app.ui3.AvatarComposables). */
@Composable
fun Float.toPixels(): Float = this * LocalDensity.current.density
