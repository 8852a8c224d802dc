package app.blockpost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.ui3.DrivewayInfoModel
import app.ui3.TripCountRow
import kotlinx.coroutines.delay
import ru.zennetix.R

/** The checkpoint dialog's colours: an opened barrier's green and the loader's track. */
val ColorScheme.success: Color get() = AppColors.positive
val ColorScheme.container2: Color get() = AppColors.divider

/** The list's cards name the barrier card's model this way. */
typealias BlockPostUiModel = BlockPostCardModel

/** What the success mark plays. */
sealed interface LoaderState {
    data class Loading(val stopWhenCompleted: Boolean) : LoaderState
}

/** The barrier opened: a check mark, then [onAnimationCompleted] (once, unless [state] asks to repeat). */
@Composable
fun LottieLoaderAnimation(state: LoaderState, modifier: Modifier, onAnimationCompleted: () -> Unit) {
    Icon(painterResource(R.drawable.ic_green_check), contentDescription = null, modifier = modifier, tint = Color.Unspecified)
    LaunchedEffect(state) {
        delay(1_000)
        onAnimationCompleted()
    }
}

@Composable
fun DialogHeader(title: String) {
    Text(title, modifier = Modifier.padding(top = 24.dp), fontSize = 18.sp)
}

@Composable
fun Loader(modifier: Modifier, containerColor: Color, color: Color) {
    LinearProgressIndicator(modifier = modifier, color = color, trackColor = containerColor)
}

/**
 * The dialog's buttons. While [showTimer] is on, a countdown of 5 seconds runs beside the negative
 * button and [onTimerCompleted] follows its end.
 */
@Composable
fun DialogButtons(
    modifier: Modifier,
    positiveText: String,
    positiveColor: Color,
    negativeText: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    showTimer: Boolean,
    onTimerCompleted: () -> Unit,
    onGradient: Boolean,
) {
    var seconds by remember { mutableIntStateOf(5) }
    if (showTimer) {
        LaunchedEffect(Unit) {
            while (seconds > 0) {
                delay(1_000)
                seconds--
            }
            onTimerCompleted()
        }
    }
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        if (negativeText != null) {
            TextButton(onClick = onNegativeClick) { Text(if (showTimer) "$negativeText ($seconds)" else negativeText) }
        }
        TextButton(onClick = onPositiveClick) { Text(positiveText, color = if (onGradient) Color.White else positiveColor) }
    }
}

/** No passes left: where to get them. */
@Composable
fun NoDrivewaysDialog(onDismiss: () -> Unit) {
    app.dialogs.AlertMessage("Недостаточно проездов. Пополните проезды в личном кабинете или оплатите проезд на кассе.", onDismiss)
}
