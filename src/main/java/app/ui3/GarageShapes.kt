package app.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The garage's shapes and its welcome animation. */

/** The moto club banner over the garage list. */
val BannerShape = RoundedCornerShape(10.dp)

/** A vehicle's card in the garage list. */
val defaultCardShape = RoundedCornerShape(10.dp)

/** The fireworks over adding a vehicle, the first time. */
@Composable
fun VehicleAddFirework(modifier: Modifier, onAnimationEnd: () -> Unit) = FireworkAnimationComponent(modifier, onAnimationEnd)
