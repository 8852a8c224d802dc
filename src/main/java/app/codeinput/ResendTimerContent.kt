package app.codeinput

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

/**
 * timer is in seconds. Multiplying by 1000 gives milliseconds that %tM:%tS reads as a time of day,
 * so 75 shows "01:15" and an hour or more wraps around.
 */
@Composable
fun AnimatedVisibilityScope.ResendTimerContent(timer: androidx.compose.runtime.State<Int>, verticalPadding: Float){
    // Seconds are shown as mm:ss
    BasicText(text = "запросить код можно через " + String.format("%1\$tM:%1\$tS", timer.value * 1000L),
        modifier = Modifier.padding(start = verticalPadding.dp, top = 20.dp, end = verticalPadding.dp),
        style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp))
}
