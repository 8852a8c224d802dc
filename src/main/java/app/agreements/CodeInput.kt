/*
 * Renders a four-character code entry in which visible digit boxes only mirror the text, while an
 * invisible BasicTextField stacked over them actually receives keyboard input. A transparent Box
 * drawn over both catches taps, focuses that field and shows the keyboard. The caller owns the
 * text: value is passed in and each edit goes back unfiltered through onValueChange. An IME Done
 * action clears focus and then calls onDone. A confirm button fades in beside the boxes while
 * showNext is true.
 */
package app.agreements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import util.dpToSp
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

@Composable
fun codeInput(
    modifier: Modifier,
    value: String,
    enabled: Boolean,
    focused: Boolean,
    showNext: Boolean,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onNextClick: () -> Unit,
    onClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so that the same requester stays attached to the text field across recompositions
    // and the tap handler can focus it.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered for the clickable below, which passes a null indication so taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Children stack in order: digit row, invisible text field, tap-catching Box; intrinsic
        // sizing keeps the overlays the size of the digit row.
        Box(modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min)) {
            Row(modifier = Modifier.width(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
                for (index in 0..3) {
                    // substring throws once index reaches the text length, and the catch turns
                    // that into null, so value "12" yields "1", "2", null, null. Only the first
                    // four characters are ever displayed.
                    val char = try { value.substring(index, index + 1) } catch (e: Exception) { null }
                    // A space makes digitBox treat the cell as blank and draw an underscore.
                    digitBox(text = char ?: " ", modifier = Modifier.padding(end = 10.dp), focused = focused)
                }
            }
            // The selection is rebuilt at the end of the text on each recomposition, so the caret
            // cannot be moved back. Transparent text and an unspecified cursor brush keep the
            // field invisible while it still takes input.
            BasicTextField(
                value = TextFieldValue(text = value, selection = TextRange(value.length)),
                onValueChange = { onValueChange(it.text) },
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .fillMaxWidth(1F)
                    .padding(vertical = 10.dp)
                    .focusRequester(focusRequester),
                enabled = enabled,
                textStyle = TextStyles.codeStyle.copy(color = Color.Transparent, fontSize = dpToSp(24f)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (enabled) {
                        // Focus is dropped before onDone runs; a disabled field ignores Done
                        // entirely.
                        focusManager.clearFocus()
                        onDone()
                    }
                }),
                cursorBrush = SolidColor(Color.Unspecified)
            )
            // Declared last so it lies on top of the text field and receives taps instead of it.
            Box(
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
                        // clickable is disabled together with the input, so this block, including
                        // onClick, runs only while enabled.
                        if (enabled) {
                            focusRequester.requestFocus()
                            // The controller can be absent, in which case only focus is requested.
                            keyboardController?.show()
                        }
                        onClick()
                    }
                    .fillMaxHeight(1F)
                    .fillMaxWidth(1F)
            )
        }
        AnimatedVisibility(visible = showNext, enter = fadeIn(), exit = fadeOut()) {
            // Receives the same enabled flag and value, so the four-character rule lives in
            // CodeButtonContent.
            CodeButtonContent(enabled, value, onNextClick)
        }
    }
}

/**
 * Draws one cell of the code; a blank text shows an underscore, otherwise the character in black.
 */
@Composable
fun digitBox(text: String, modifier: Modifier, focused: Boolean) {

    val blank = text.isBlank()
    val char = if (blank) null else text
    // The focused flag is shared by all four cells, so the whole row gets the border at once.
    val color = if (focused) AppColors.focusedBorder else Color.Transparent

    Box(
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(5.dp))
            .background(AppColors.fieldBackground, RoundedCornerShape(5.dp)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // A blank cell still lays out a transparent "9", which keeps it the same size as a filled
        // cell.
        BasicText(
            text = char ?: "9",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 11.5.dp),
            style = TextStyles.codeStyle.copy(
                color = if (char != null) Color.Black else Color.Transparent,
                fontSize = dpToSp(24f),
                textAlign = TextAlign.Center
            )
        )
        // Drawn over the transparent placeholder at the bottom centre, using tabular lining
        // figures so glyph widths match.
        if (blank)
            BasicText(
                text = "_",
                modifier = Modifier.padding(bottom = 6.dp),
                style = TextStyles.codeStyle.copy(fontSize = dpToSp(24f), fontFeatureSettings = "tnum,lnum")
            )
    }
}
