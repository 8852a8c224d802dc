package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

/** A short hint in a dark rounded bubble (the profile cards' «Идет модерация» note beside their edit icon). */
@Composable
fun HintBubble(text: String, modifier: Modifier) {
    BasicText(
        text,
        modifier.background(AppColors.tooltipBackground, RoundedCornerShape(5.dp)).padding(horizontal = 10.dp, vertical = 6.dp),
        style = TextStyles.labelStyle.copy(color = Color.White),
    )
}
