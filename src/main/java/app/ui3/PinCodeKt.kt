/*
 * Renders a title above a row of length dots, where the first filled dots are shown as accent
 * circles. Each dot is a fixed background-coloured circle with a second circle on top whose colour
 * and scale are animated from filled. So when filled goes from 2 to 3, dot 2 grows from scale 0 to
 * 1 and turns accent, and when it drops back the dot shrinks away. The title swaps with an
 * AnimatedContent transition and uses AppColors.error when enabled is true.
 */
@file:JvmName("PinCodeKt")
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/**
 * Экран ввода PIN-кода.
 *
 * @param title Заголовок.
 * @param filled Сколько символов заполнено.
 * @param length Кол-во цифр.
 * @param cornerRadius Отступ ряда точек от заголовка (dp).
 * @param enabled Выделить ли заголовок цветом ошибки.
 */
@Composable
fun PinCode(
    modifier: Modifier = Modifier,
    title: String,
    filled: Int,
    length: Int,
    cornerRadius: Float = 20f,
    enabled: Boolean,
) = run {
    val showContent = remember { mutableStateOf(false) }
    val previousFilled = remember { mutableIntStateOf(filled) }
    if (filled > previousFilled.intValue) {
        previousFilled.intValue = filled - 1
    } else if (filled < previousFilled.intValue) {
        previousFilled.intValue = filled
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // AnimatedContent keys on the title string, so only a changed title triggers the
        // transition. A colour change caused by enabled alone is not animated.
        AnimatedContent(title, label = "titleAnimation") { targetState ->
            BasicText(
                text = targetState,
                style = TextStyles.heading.copy(
                    color = if (enabled) AppColors.error else Color.Black
                )
            )
        }
        // cornerRadius is used only as the top padding in dp between the title and the dots. The
        // default is 20f.
        Row(
            modifier = Modifier.padding(
                top = cornerRadius.dp,
            ),
        ) {
            // The dot count comes from length alone. If filled is larger than length, the extra
            // filled count has no dot to show, and a negative filled leaves every dot empty.
            for (i in 0 until length) {
                // The target is picked per index: with filled = 2, dots 0 and 1 aim for accent and
                // scale 1, and the rest aim for background and scale 0.
                val color by animateColorAsState(
                    if (i < filled) AppColors.accent else AppColors.background,
                    label = "colorAnimation",
                )
                val scale by animateFloatAsState(
                    if (i < filled) 1f else 0f,
                    label = "scaleAnimation",
                )
                // The 10dp horizontal padding on each dot gives 20dp between neighbouring dots.
                Box(
                    modifier = Modifier.padding(horizontal = 10.dp)
                ) {
                    // The bottom circle is never scaled, so an empty position still shows as a
                    // background-coloured dot.
                    Box(
                        modifier = Modifier
                            .size(size = 15.dp)
                            .background(AppColors.background, RoundedCornerShape(7.5.dp))
                    )
                    // The 7.5dp corner radius is half of the 15dp size, which makes each layer a
                    // circle. The scale animation shrinks this top layer to nothing for unfilled
                    // positions.
                    Box(
                        modifier = Modifier
                            .scale(scale)
                            .size(size = 15.dp)
                            .background(color, RoundedCornerShape(7.5.dp))
                    )
                }
            }
        }
    }

    LaunchedEffect(showContent) {
        showContent.value = true
    }
}
