package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.zennetix.R

/** A check row with a linked [title] (the agreements sheet): [ChoiceItemContent] under the sheet's names. */
@Composable
fun ChoiceItem(
    title: AnnotatedString,
    checked: Boolean,
    modifier: Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues,
    icon: Int = R.drawable.radio_button,
    onClick: () -> Unit,
) = ChoiceItemContent(title, checked, modifier, enabled, contentPadding, icon, onClick)

/** A button with its own [content] (the agreements sheet's «Указать выбранное»). */
@Composable
fun ActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    Button(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
