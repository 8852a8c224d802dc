/*
 * Draws a numeric PIN keypad as a grid of equally sized clickable keys. Digits 1 to 9 fill three
 * rows, and a bottom row holds an optional left text button, the zero key and an optional right
 * icon button. Every tap first plays the system key click sound through playKeyClickSound and then
 * reports to the caller: digits go through onKeyClick with their value, and the side keys go
 * through their own callbacks. pinEnabled turns all keys on or off at once, and each side key is
 * also disabled while it is hidden.
 */
@file:JvmName("PinKeypad")
package app.ui3

import android.content.Context
import android.media.AudioManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.util.scaledSp
import app.common.rippleClickable
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * verticalPadding defaults to horizontalPadding and keyHeight to keyWidth, so by default keys are
 * square and evenly spaced. The default shape rounds each corner by half the width, which turns
 * the 83.dp default into a circle; when keyHeight differs from keyWidth the key becomes a rounded
 * rectangle.
 */
@Composable
@JvmName("drawKeypad")
fun drawKeypad(
    modifier: Modifier,
    pinEnabled: Boolean,
    onKeyClick: (Int) -> Unit,
    leftButtonVisible: Boolean,
    onLeftButtonClick: () -> Unit,
    horizontalPadding: Dp = 5.dp,
    verticalPadding: Dp = horizontalPadding,
    rightButtonVisible: Boolean,
    onRightButtonClick: () -> Unit,
    alternateRightIcon: Boolean,
    alternateTextColor: Boolean = false,
    keyWidth: Dp = 83.dp,
    keyHeight: Dp = keyWidth,
    shape: Shape = RoundedCornerShape(keyWidth / 2),
) {
    // Read here because LocalContext.current can only be read during composition, not inside the
    // click lambdas that later need it for the sound.
    val context = LocalContext.current
    // number counts up across the nested loops, so the rows read 1-2-3, 4-5-6 and 7-8-9. Each key
    // copies it into its own val digit because the click lambdas run later, and reading the shared
    // var there would give 10 for every key.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Digits 1-9 in three rows of three keys
        var number = 1
        (0 until 3).forEach { _ ->
            Row {
                (0 until 3).forEach { _ ->
                    val digit = number++
                    Box(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                            .size(keyWidth, keyHeight)
                            .clip(shape)
                            .rippleClickable(enabled = pinEnabled) {
                                playKeyClickSound(context)
                                // The keypad keeps no entered PIN itself; it only passes each
                                // digit, 1 to 9 here and 0 from the bottom row, to the caller.
                                onKeyClick(digit)
                            }
                    ) {
                        // The colour follows alternateTextColor under the same rule as every other
                        // key, so all labels and the right icon switch together.
                        BasicText(
                            text = digit.toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyles.body.copy(
                                color = if (alternateTextColor) AppColors.textAlternate else Color.Black,
                                fontSize = scaledSp(40)
                            )
                        )
                    }
                }
            }
        }
        // Bottom row: left button, zero key, right button
        Row(modifier = Modifier.padding(vertical = verticalPadding)) {
            // The side boxes keep their full key size even when hidden, which holds the zero key
            // in the middle column under 2, 5 and 8.
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .size(keyWidth, keyHeight)
                    .clip(shape)
                    .rippleClickable(enabled = pinEnabled && leftButtonVisible) {
                        // enabled is pinEnabled && leftButtonVisible, so a hidden key neither
                        // plays the click sound nor calls onLeftButtonClick.
                        playKeyClickSound(context)
                        onLeftButtonClick()
                    }
            ) {
                if (leftButtonVisible) {
                    // This two-line label is centred with TextAlign.Center and set at 12 scaled
                    // sp, compared with 40 for the digits, so that it fits inside the key.
                    BasicText(
                        text = "Забыли\nкод?",
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyles.body.copy(
                            color = if (alternateTextColor) AppColors.textAlternate else Color.Black,
                            fontSize = scaledSp(12),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // In this row the vertical padding sits on the Row instead of on each Box, which gives
            // the same spacing as the digit rows.
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .size(keyWidth, keyHeight)
                    .clip(shape)
                    .rippleClickable(enabled = pinEnabled) {
                        playKeyClickSound(context)
                        onKeyClick(0)
                    }
            ) {
                BasicText(
                    text = "0",
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyles.body.copy(
                        color = if (alternateTextColor) AppColors.textAlternate else Color.Black,
                        fontSize = scaledSp(40)
                    )
                )
            }
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .size(keyWidth, keyHeight)
                    .clip(shape)
                    .rippleClickable(enabled = pinEnabled && rightButtonVisible) {
                        playKeyClickSound(context)
                        onRightButtonClick()
                    }
            ) {
                if (rightButtonVisible) {
                    // alternateRightIcon chooses the fingerprint drawable over backspace. Either
                    // icon is tinted with the text colour and has no content description.
                    Image(
                        painter = painterResource(if (alternateRightIcon) R.drawable.ic_keypad_fingerprint else R.drawable.ic_keypad_backspace),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        colorFilter = ColorFilter.tint(
                            if (alternateTextColor) AppColors.textAlternate else Color.Black
                        )
                    )
                }
            }
        }
    }
}

// Plays the system key click sound.
internal fun playKeyClickSound(context: Context) {
    // The safe cast yields null if the service is not an AudioManager, and the ?. call then skips
    // the sound instead of throwing.
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    audioManager?.playSoundEffect(AudioManager.FX_KEY_CLICK)
}
