/*
 * Draws the body of the barrier-opening dialog inside a BoxWithConstraints: a title with the
 * barrier number, a parking scene where an animated car image slides sideways, two full-width
 * buttons and, while loading, a progress spinner on top. The car's position follows
 * state.showAnimation. That flag and state.loading together disable both buttons, so taps are
 * blocked while the car moves or a request runs. The second button's tap goes to onSecondaryClick,
 * while its ParkingActionButtonContent fires onTertiaryClick when its countdown ends.
 */
package app.blockpost

import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.appButtonColors
import app.ui3.buttonContentPadding as appButtonContentPadding
import app.blockpost.OpenBarrierDialogUIState as BarrierDialogState
import app.common.dpToPx
import app.ui3.AppButton
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import ru.zennetix.R

class ParkingBoxContent(
    val state: BarrierDialogState,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit
) : @Composable
    ((BoxWithConstraintsScope) -> Unit) {
    // maxWidth from the scope fixes the car's end point: for a 360 dp wide box the target is 316
    // dp, so the car's left edge stops 44 dp short of the right side. Clearing the flag animates
    // it back to -80 dp. animateIntOffsetAsState starts at its first target without animating.
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The car drives from off-screen on the left to the right edge
        val xOffset by animateIntOffsetAsState(
            targetValue = IntOffset(
                dpToPx(if (state.showAnimation) scope.maxWidth - 44.dp else -80.dp).toInt(),
                0
            ),
            animationSpec = tween(2000, easing = LinearEasing),
            label = "animated_car"
        )

        Column {
            // Children of this Box overlap from its top-start corner: the title, the spacer that
            // sets the height, the empty lot aligned to the bottom, and last the car, so the car
            // is drawn above the lot.
            Box(
                modifier = Modifier.padding(top = 12.dp)
            ) {
                Text(
                    "Открыть шлагбаум №${state.number}",
                    modifier = Modifier.padding(
                        start = 20.dp, top = 8.dp, end = 20.dp
                    ),
                    style = TextStyles.body
                )

                // Reserves the scene's height; the road and the car are drawn over it
                Spacer(
                    modifier = Modifier
                        .aspectRatio(5.62f)
                        .fillMaxWidth()
                )

                Image(
                    painter = painterResource(R.drawable.image_parking_box_empty),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                )

                // Animated images need a GIF-capable decoder
                val imageLoader = ImageLoader.Builder(LocalContext.current)
                    .components {
                        // The platform ImageDecoder API that ImageDecoderDecoder relies on exists
                        // only from API 28, so older devices fall back to Coil's GifDecoder.
                        if (Build.VERSION.SDK_INT >= 28) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
                val carPainter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.image_parking_box)
                        .build(),
                    imageLoader = imageLoader
                )
                // xOffset is read inside the offset lambda, so each animation frame only moves the
                // image during layout instead of recomposing this content.
                Image(
                    painter = carPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(124.dp, 69.dp)
                        .offset { xOffset }
                )
            }

            AppButton(
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                    .fillMaxWidth(),
                enabled = !state.loading && !state.showAnimation,
                onClick = onPrimaryClick,
                colors = appButtonColors(AppColors.secondary),
                contentPadding = appButtonContentPadding(),
                content = BarrierButtonContentHolder.content
            )

            // Disabling this button blocks only its tap; the timer inside its content can still
            // call onTertiaryClick.
            AppButton(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                enabled = !state.loading && !state.showAnimation,
                onClick = onSecondaryClick,
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
                content = ParkingActionButtonContent(state, onTertiaryClick)
            )
        }

        // Drawn after the Column so it sits on top. align is a BoxScope extension, hence
        // with(scope) to center it in the outer box.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = with(scope) { Modifier.align(Alignment.Center) },
                color = AppColors.primary
            )
        }
    }
}
