/*
 * Lays out two CountBadgeButton entries in a wrapping FlowRow. The first is wired to
 * onContactsClick and the second to onCallClick, and both share one enabled flag and one bottom
 * padding.
 */
@file:JvmName("ContactActionsRow")
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.zennetix.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("show")
fun ContactActionsRow(
    modifier: Modifier,
    enabled: Boolean,
    onContactsClick: () -> Unit,
    onCallClick: () -> Unit,
    padding: Dp = 0.dp
) {

    // SpaceEvenly spreads the buttons across the row width; when the width is too small, FlowRow
    // moves the second button onto a new line.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.Center
    ) {

        // With the default padding of 0.dp, no bottom inset is added.
        CountBadgeButton(
            Modifier.padding(bottom = padding),
            "Контакты",
            enabled,
            R.drawable.ic_contact_call,
            R.drawable.ic_contact_message,
            onClick = onContactsClick
        )
        CountBadgeButton(
            Modifier.padding(bottom = padding),
            "Позвонить",
            enabled,
            R.drawable.ic_contact_mail_action,
            R.drawable.ic_contact_share,
            onClick = onCallClick
        )

    }

}
