/*
 * Shows a caption, a numeric time field and a swipe track beneath it, emitted straight into the
 * caller's layout without a wrapping container. The field's enabled and error flags also decide
 * whether the track can be swiped, and timeState is passed through untouched for the caller to
 * observe.
 */
package app.dashboard

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.input.TimeVisualTransformation
import app.style.TextStyles
import app.ui.AppOutlinedTextField
import app.common.topPadding as appPadding

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TimeCard(
    text: String,
    focusManager: FocusManager,
    fieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    enabled: Boolean,
    isError: Boolean,
    timeState: SwipeableState<Int>
) {
    val style = TextStyles.body
    Text(
        text = text,
        modifier = Modifier.appPadding(0),
        style = style
    )

    // Digits-only keyboard whose Done action, defined below, just drops focus from the field.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
    val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    // TimeVisualTransformation changes only how the text is displayed; fieldValue and
    // onValueChange carry the untransformed value.
    AppOutlinedTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 15.dp, end = 20.dp),
        label = label,
        placeholder = label,
        enabled = enabled,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = TimeVisualTransformation
    )

    BoxWithConstraints {
        // enabled is passed as atWork and isError as showData, so an error in the field locks the
        // track.
        TimeBoxContent(enabled, isError, timeState)
    }
}
