/*
 * Card places DefaultCard around a body built by defaultCardContent: the text, an icon only when
 * onClick is set, then the caller's content; enabled defaults to false.
 */
package app.vehicle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.zennetix.R
import app.ui3.DefaultCard

@Composable
fun Card(
    text: String,
    modifier: Modifier,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    iconRes: Int = R.drawable.ic_mobile,
    content: @Composable () -> Unit
) {
    DefaultCard(
        modifier = modifier,
        content = defaultCardContent(content, text, onClick, iconRes, enabled)
    )
}
