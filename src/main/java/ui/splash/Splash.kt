/*
 * Serializable start route of the splash graph; SerialName fixes its serialized type name.
 */
package ui.splash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.zennetix.ui.splash.Splash")
data class Splash(val skipPromotion: Boolean)
