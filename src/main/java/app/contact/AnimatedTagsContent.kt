/*
 * Wraps the car chips in a padded FlowRow so they wrap onto new lines, and hands the row's scope
 * to TagsFlowContent, which draws one chip per car.
 */
package app.contact

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// AnimatedVisibility body wrapping FlowRow of tag chips
internal class AnimatedTagsContent(private val state: ContactFormState) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Start and top are only 10 dp here because each chip adds its own 10 dp start and top
        // gap, giving 20 dp at the edges.
        FlowRow(Modifier.padding(start = 10.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)) {
            TagsFlowContent(state)(this)
        }
    }
}
