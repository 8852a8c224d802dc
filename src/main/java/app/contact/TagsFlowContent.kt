/*
 * Emits one white-on-black rounded chip per entry of state.cars, in list order, into the FlowRow
 * scope it is given; an empty list draws nothing. The outer 10 dp start and top padding spaces
 * each chip from its neighbours, while the inner 15 by 7 dp padding sits inside the black
 * background.
 */
package app.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.DefaultShape

// Draws each car entry as a chip
internal class TagsFlowContent(private val state: ContactFormState) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        for (tag in state.cars) {
            // Padding before background stays outside the chip, padding after it becomes the
            // chip's inner margin.
            BasicText(
                tag,
                Modifier.padding(start = 10.dp, top = 10.dp)
                    .background(Color.Black, DefaultShape)
                    .padding(horizontal = 15.dp, vertical = 7.dp),
                style = TextStyles.body.copy(color = Color.White)
            )
        }
    }
}
