/*
 * Search input widgets and a dialog that hosts one. SearchField works on a TextFieldValue, while
 * SearchFieldWithIcon works on a plain String and adds an optional label and a minimum length.
 * Both put a clickable search icon in the trailing slot and send the keyboard's Search action to
 * the same onSearchRequest callback. SearchDialog keeps the text state itself, passes it to
 * SearchField, and hands the current text to the model's onSearchClick when a search is requested.
 */
@file:JvmName("SearchDialogKt")
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.common.cursorAtEnd
import app.common.defaultPadding
import app.dialog.DismissableDialog
import app.style.TextStyles
import ru.zennetix.R

/**
 * The caller owns text and must store what onTextChanged delivers, or typed input won't appear.
 * The modifier goes on the outer Column, not on the input field.
 */
@Composable
fun SearchField(
    label: String,
    text: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String?,
    onSearchRequest: () -> Unit,
    modifier: Modifier,
    singleLine: Boolean
) {
    val isValid = text.text.trim().length >= 0

    Column(modifier = modifier.defaultPadding(20)) {
        BasicText(
            text = label,
            modifier = Modifier.padding(bottom = 15.dp),
            style = TextStyles.body
        )

        // The placeholder string is passed as both the label and the placeholder of the input.
        ValueInputField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            label = placeholder,
            placeholder = placeholder,
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_search_small),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(radius = 15.dp),
                            enabled = isValid,
                            onClick = onSearchRequest
                        ),
                    contentScale = ContentScale.Fit
                )
            },
            singleLine = singleLine,
            isError = !isValid && !text.text.isBlank(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (isValid) onSearchRequest() }),
            contentPadding = textFieldContentPadding(vertical = 0.dp)
        )
    }
}

/**
 * Same layout as SearchField but for String values. The label row is left out when label is null,
 * and the search is gated by minLength.
 */
@Composable
fun SearchFieldWithIcon(
    label: String?,
    text: String,
    onTextChanged: (String) -> Unit,
    placeholder: String?,
    onSearchRequest: () -> Unit,
    modifier: Modifier = Modifier,
    minLength: Int = 0,
    singleLine: Boolean = true
) {
    // Length is counted after trimming. With minLength 3, the text " ab " counts as 2 and is
    // invalid, so the icon is disabled and the Search key does nothing.
    val isValid = text.trim().length >= minLength

    // Passes 20 to defaultPadding when a label is shown and 10 when it isn't.
    Column(modifier = modifier.defaultPadding(if (label != null) 20 else 10)) {
        label?.let {
            BasicText(
                text = it,
                modifier = Modifier.padding(bottom = 15.dp),
                style = TextStyles.body
            )
        }

        // Error styling appears only for text that is too short but not blank. An empty field
        // under a minLength is therefore not flagged, even though search is disabled.
        StringInputField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            label = placeholder,
            placeholder = placeholder,
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_search_small),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(radius = 15.dp),
                            enabled = isValid,
                            onClick = onSearchRequest
                        ),
                    contentScale = ContentScale.Fit
                )
            },
            singleLine = singleLine,
            isError = !isValid && !text.isBlank(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (isValid) onSearchRequest() }),
            contentPadding = textFieldContentPadding(vertical = 0.dp)
        )
    }
}

/**
 * Shows SearchField in a dialog that closes on back press, an outside tap or its close control,
 * all through model.onDismissRequest.
 */
@Composable
fun SearchDialog(model: SearchDialogModel) {
    // remember has no keys, so model.value is read only on first composition. Later changes
    // to it do not reset the field.
    var searchText by remember {
        // Starts from model.value, with the selection given by cursorAtEnd.
        mutableStateOf(TextFieldValue(model.value, cursorAtEnd(model.value)))
    }
    // Remembered so the same requester survives recomposition. It reaches SearchField's outer
    // Column through the modifier.
    val focusRequester = remember { FocusRequester() }

    // The field is multi-line here, and each search reads searchText.text at the moment it is
    // requested.
    DismissableDialog(
        onDismissRequest = model.onDismissRequest,
        onClose = model.onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            SearchField(
                label = model.title,
                text = searchText,
                onTextChanged = { searchText = it },
                placeholder = model.placeholder,
                onSearchRequest = { model.onSearchClick(searchText.text) },
                modifier = Modifier.focusRequester(focusRequester),
                singleLine = false
            )
        }
    )

    // Keyed on the remembered requester, so focus is requested once when the dialog enters
    // composition, not on every recomposition.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}
