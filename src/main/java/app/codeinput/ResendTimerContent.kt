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
 * timer is in seconds. It is split into minutes and seconds,
 * so 75 shows "01:15" and an hour or more wraps around.
 */
@Composable
fun AnimatedVisibilityScope.ResendTimerContent(timer: androidx.compose.runtime.State<Int>, verticalPadding: Float){
    // Seconds are shown as mm:ss
    BasicText(text = "запросить код можно через " + String.format("%02d:%02d", timer.value / 60 % 60, timer.value % 60),
        modifier = Modifier.padding(start = verticalPadding.dp, top = 20.dp, end = verticalPadding.dp),
        style = TextStyles.labelStyle.copy(color = AppColors.secondaryText, fontSize = 14.sp))
}
