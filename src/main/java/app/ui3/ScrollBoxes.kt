@file:JvmName("ScrollBoxes")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun ScrollableBox(
	state: FloatAnimationState,
	content: @Composable () -> Unit,
	canScroll: Boolean = false,
	modifier: Modifier = Modifier,
	overlay: @Composable (() -> Unit)?
) {
	// The measure policy is rebuilt when the state, the scroll flag or the lambdas change
	val measurePolicy = remember(state, canScroll, content, overlay) {
		// content and overlay are keys, so lambdas passed on later recompositions are used
		// by a new policy.
		ScrollBoxMeasurePolicy(state, canScroll, content, overlay)
	}
	SubcomposeLayout(
		modifier = modifier,
		measurePolicy = measurePolicy
	)
}

@Composable
fun rememberCanScroll(
	canScroll: () -> Boolean
): DragScrollConnection {
	// The offset starts at 0f and survives recreation through the Saver, while canScroll is
	// wrapped fresh on every call.
	val state = rememberSaveable(
		saver = FloatAnimationState.Saver,
	) {
		FloatAnimationState(0f)
	}
	return DragScrollConnection(state, canScroll)
}
