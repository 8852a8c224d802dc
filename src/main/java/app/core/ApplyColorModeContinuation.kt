package app.core

import sid.sdk.ui.models.root.UIColorMode

/**
 * Publishes [mode] to the color mode flow of [bound].
 */
internal tailrec suspend fun applyColorMode(bound: Photo, mode: UIColorMode) {
    // Only colorModeFlow changes, and its readers see the new mode.
    bound.colorModeFlow.value = mode
}
