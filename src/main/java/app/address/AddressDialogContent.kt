/*
 * Renders the body of the add or edit address dialog: title, hint, an address field with a
 * suggestion dropdown under it, Cancel and Save buttons, a loading spinner and a close icon.
 * Everything it shows comes from EditAddressDialogUIState, and each user action goes to a caller
 * callback. It writes only the two layout holders: during layout the field stores its size in
 * sizeState and its root y position in bottomBarSize. The dropdown reads both, plus the
 * caller-supplied containerSize, to size itself. A valid measurement therefore needs one layout
 * pass.
 */
package app.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextFieldWithLabel
import app.common.pxToDp

/**
 * sizeState, containerSize and bottomBarSize are owned by the caller. Only containerSize must be
 * filled by the caller; the other two are written here from the field's layout.
 */
@Composable
fun AddressDialogContent(
    state: EditAddressDialogUIState,
    onClose: () -> Unit,
    onDropdownDismiss: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onAddressChanged: (TextFieldValue) -> Unit,
    sizeState: MutableState<IntSize>,
    containerSize: MutableIntState,
    bottomBarSize: MutableIntState,
    onItemSelected: (String) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit
) {

    // A Box, not just the Column, so the spinner and close icon can be layered over the form with
    // their own alignment.
    Box {
        Column(modifier = Modifier.padding(20.dp)) {
            // The title depends only on isAddMode, so one composable serves both adding and
            // editing.
            Text(
                text = if (state.isAddMode) "Добавить адрес" else "Редактировать адрес",
                style = TextStyles.titleStyle,
            )

            Text(
                text = "Введите новый адрес в поле ввода",
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyles.labelStyle
            )

            Box(modifier = Modifier.padding(top = 15.dp)) {
                // onValueChange wraps the new text in a TextFieldValue with the cursor at the end,
                // so any selection is dropped. For example, typing "ул" reports TextRange(2). The
                // field is disabled while loading, and it is marked as an error only when the text
                // is non-blank and invalid, so an empty field is never shown red.
                TextFieldWithLabel(
                    text = state.address.text,
                    onValueChange = { onAddressChanged(TextFieldValue(it, TextRange(it.length))) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged(remember { { size: IntSize -> sizeState.value = size } })
                        .onGloballyPositioned(remember {
                            { coordinates: LayoutCoordinates ->
                                bottomBarSize.intValue = coordinates.positionInRoot().y.toInt()
                            }
                        }),
                    enabled = !state.isLoading,
                    isError = state.address.text.isNotBlank() && !state.isAddressValid,
                    maxLines = Int.MAX_VALUE,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = remember<KeyboardActionScope.() -> Unit>(
                            state, onDropdownDismiss, focusManager, keyboardController
                        ) {
                            {
                                // Done closes the suggestions first, then drops focus and hides
                                // the keyboard. The keyboard controller may be null, in which case
                                // only the first two steps run.
                                onDropdownDismiss()
                                focusManager.clearFocus()
                                keyboardController?.hide()
                            }
                        }
                    ),
                )

                // The menu is open whenever there is at least one suggestion, and its width
                // matches the field. Its max height is the container height minus the field's top
                // and height, minus 48dp. For example, 2000 − 400 − 150 = 1450 px, converted to dp
                // and then reduced by 48dp. A non-focusable popup keeps typing in the field. Since
                // outside clicks don't dismiss it, it closes on back press, on Done, or when
                // suggestions empty.
                DropdownMenu(
                    expanded = state.suggests.isNotEmpty(),
                    onDismissRequest = onDropdownDismiss,
                    modifier = Modifier
                        .width(pxToDp(sizeState.value.width))
                        .heightIn(
                            max = pxToDp(
                                containerSize.intValue - bottomBarSize.intValue - sizeState.value.height
                            ) - 48.dp
                        )
                        .background(Color.White, RoundedCornerShape(bottomStart = 5.dp, bottomEnd = 5.dp)),
                    properties = PopupProperties(
                        focusable = false,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = false,
                        clippingEnabled = false
                    )
                ) {
                    DropdownItemsContent(state, onItemSelected)
                }
            }

            // Both buttons use weight(1f), so they split the row evenly, with 20dp between them
            // from their paddings.
            Row(modifier = Modifier.padding(top = 20.dp)) {
                Button(
                    onClick = onCancel,
                    modifier = Modifier.padding(end = 10.dp).weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonSecondary,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(10.dp),
                    content = AddressSingletons.cancelButtonLambda
                )

                // Save is enabled only for a valid address with no request in progress. The
                // disabled container reuses the secondary color.
                Button(
                    onClick = onSave,
                    enabled = state.isAddressValid && !state.isLoading,
                    modifier = Modifier.padding(start = 10.dp).weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.accent,
                        contentColor = Color.White,
                        disabledContainerColor = AppColors.buttonSecondary
                    ),
                    contentPadding = PaddingValues(10.dp),
                    content = { SaveButtonContent(state) }
                )
            }
        }

        // The spinner is drawn over the centre of the form while loading. Only the field and Save
        // are disabled then; Cancel and the close icon still respond.
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.accent
            )
        }

        // The close icon is pinned to the top-right corner over the Column's padding. Its click
        // lambda is recreated only when onClose changes.
        Image(
            painter = painterResource(R.drawable.cross_ic),
            contentDescription = "Кнопка закрытия",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 15.dp, end = 15.dp)
                .clickable(onClick = remember(onClose) { { onClose() } })
        )
    }
}
