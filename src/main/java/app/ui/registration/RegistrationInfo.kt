/*
 * Shows a fixed hint row for the registration form: an info icon followed by a text explaining
 * what the vehicle registration certificate is. The caller places and sizes the row through
 * modifier.
 */
package app.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.style.TextStyles

@Composable
@JvmName("showRegistrationInfo")
fun showRegistrationInfo(
    modifier: Modifier,
    color: Color = Color.Black

) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.info),
            contentDescription = null,
        )
        // A start padding of 20 dp separates the text from the icon. No maxLines is set, so a long
        // text wraps onto as many lines as it needs.
        BasicText(
            text = "СТС - Свидетельство о регистрации транспортного средства. Розовая пластиковая карточка.",
            style = TextStyles.labelStyle.copy(color = color),
            modifier = Modifier.padding(start = 20.dp)
        )
    }
}
