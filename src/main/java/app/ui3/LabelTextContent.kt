/*
 * Places a label so that its centre sits at a fraction of the available width, using a shared
 * state that the label's own layout writes.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles

// Label drawn above the bar, shifted horizontally towards the current percent position
@Composable
fun BoxWithConstraintsScope.LabelTextContent(text: String, width: Float, scrollState: MutableIntState) {
    // After layout the offset becomes maxWidth times width minus half the text width, so 400 px at
    // 0.5 with a 60 px label gives 170; the lambda form of offset reads the state at placement.
    BasicText(
        text = text,
        modifier = Modifier.padding(bottom = 5.dp).offset { IntOffset(scrollState.intValue, 0) },
        style = TextStyles.labelStyle.copy(fontSize = 14.sp),
        onTextLayout = { layout ->
            scrollState.intValue = (constraints.maxWidth * width).toInt() - layout.size.width / 2
        }
    )
}
