/*
 * LabeledBar stacks an optional top label, a ProgressBar and optional end captions in a column,
 * and RatioBar feeds it a fraction of two counts; the top label's horizontal offset lives in
 * remembered state that LabelTextContent writes after layout.
 */
@file:JvmName("BarsKt")
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

private val captionStyle = TextStyles.captionStyle.copy(fontSize = 14.sp)

@Composable
fun RatioBar(
    sumNumber: Int,
    partNumber: Int,
    modifier: Modifier,
) {
    // This is float division: sumNumber 30 and partNumber 120 give 0.25, while partNumber 0 gives
    // Infinity, or NaN when sumNumber is also 0, and that value is passed on unchanged.
    val end = sumNumber.toFloat() / partNumber
    LabeledBar(
        percent = end,
        modifier = modifier,
        topLabel = sumNumber.toString(),
        startLabel = buildAnnotatedString {
            // The start caption is always the text 0 in the min-label colour, and the end caption
            // is partNumber.
            withStyle(SpanStyle(color = AppColors.barMinLabel)) {
                append("0")
            }
        },
        endLabel = buildAnnotatedString { append(partNumber.toString()) },
    )
}

@Composable
@JvmName("LabeledBar")
fun LabeledBar(
    percent: Float,
    modifier: Modifier = Modifier,
    topLabel: String? = null,
    startLabel: AnnotatedString? = null,
    endLabel: AnnotatedString? = null,
    startColor: Color = AppColors.barStart,
    endColor: Color = AppColors.barEnd,
    animationDuration: Dp = 5.dp,
) {
    // Horizontal offset of the top label, updated once the label has been laid out
    val labelOffset = remember { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        if (topLabel != null) {
            // BoxWithConstraints supplies the maxWidth the label uses to place itself at the
            // percent position.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                LabelTextContent(topLabel, percent, labelOffset)
            }
        }
        // The bar is drawn whether or not any label is present, and it fills the column width.
        ProgressBar(percent, Modifier.fillMaxWidth(), animationDuration, endColor, startColor)
        if (startLabel != null || endLabel != null) {
            // With SpaceBetween the two captions sit at the far left and right; if only one is
            // given it sits at the start, even when it is endLabel.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                if (startLabel != null) {
                    BasicText(text = startLabel, style = captionStyle)
                }
                if (endLabel != null) {
                    BasicText(text = endLabel, style = captionStyle)
                }
            }
        }
    }
}
