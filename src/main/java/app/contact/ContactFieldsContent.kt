/*
 * Renders the contact-person block of the form: a heading followed by three single-line text
 * fields for name, phone and e-mail. The field values come from the shared ContactFormState, and
 * each edit is only forwarded to its callback. The class keeps no state, so a field shows new text
 * only after the owner updates the state and recomposition runs. The extension invoke needs a
 * ColumnScope receiver, which the caller provides.
 */
package app.contact

import app.style.TextStyles
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.ui3.TextFieldWithPlaceholder
import app.ui.components.phoneMaskTransformation

/** Contact person card content: title, name, phone and e-mail fields */
class ContactFieldsContent(
    val state: ContactFormState,
    val onNameChange: (String) -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit
) {
    @Composable
    fun ColumnScope.invoke() {
        BasicText("Контактное лицо", Modifier.topPadding(0f), TextStyles.body)

        // Computed once and shared by all three fields, so no field accepts input while a load is
        // in progress.
        val enabled = !state.isLoading

        TextFieldWithPlaceholder(
            value = state.name,
            onValueChange = { onNameChange(it) },
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp).fillMaxWidth(),
            label = "ФИО",
            placeholder = "ФИО",
            enabled = enabled,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )

        // The phone field has a label but no placeholder and opens the phone keyboard. It passes
        // phoneMaskTransformation as its visualTransformation, and its error flag comes from
        // state.phoneError.
        TextFieldWithPlaceholder(
            value = state.phone,
            onValueChange = { onPhoneChange(it) },
            modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp).fillMaxWidth(),
            label = "Телефон",
            enabled = enabled,
            isError = state.phoneError,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            visualTransformation = phoneMaskTransformation
        )

        // The Done action here ends the Next, Next chain from the name and phone fields. The extra
        // 20 dp of bottom padding closes the card.
        TextFieldWithPlaceholder(
            value = state.email,
            onValueChange = { onEmailChange(it) },
            modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 20.dp).fillMaxWidth(),
            label = "e-mail",
            placeholder = "e-mail",
            enabled = enabled,
            isError = state.emailError,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        )
    }
}
