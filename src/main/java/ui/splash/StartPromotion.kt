package ui.splash

import kotlinx.serialization.Serializable

/**
Splash, start promotion
 */
@Serializable
data object StartPromotion
