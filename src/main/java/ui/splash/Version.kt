package ui.splash

import kotlinx.serialization.Serializable

/**
Splash, version
 */
@Serializable
data object Version
