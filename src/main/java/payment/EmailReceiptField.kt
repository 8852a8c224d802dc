/*
 * Builds a card that asks where to send the receipt, with an email text field whose value belongs
 * to the caller. The field displays email and reports each edit through onEmailChange, so the
 * caller must pass the new value back for typed text to appear.
 */
package payment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui3.TextFieldWithLabel
import app.common.defaultPadding
import app.ui3.DefaultCard
import app.style.TextStyles

@Composable
internal fun EmailReceiptField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    email: String,
    onEmailChange: (String) -> Unit)
{
    DefaultCard(
        modifier = modifier
    )
    {
        Text(
            modifier = Modifier.defaultPadding(),
            text = "Чек отправим на e-mail",
            style = TextStyles.body
        )
        // readOnly disables the field. The email keyboard and Done action only shape input;
        // nothing here checks the address.
        TextFieldWithLabel(
            modifier = Modifier
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp)
                .fillMaxWidth(),
            text = email,
            label = "Электронная почта для чека",
            placeholder = "Электронная почта для чека",
            enabled = !readOnly,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onValueChange = onEmailChange
        )
    }
}
