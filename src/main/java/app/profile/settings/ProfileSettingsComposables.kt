package app.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R

/**
 * Shared composable lambdas for the settings rows. The icon has no content description, so
 * accessibility services treat it as decorative and skip it.
 */
internal object ProfileSettingsComposables {
    // Trailing icon shown inside a ProfileSettingsRow
    val rowIconContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .align(Alignment.CenterVertically),
        )
    }

    /** The phone line's mark in the contacts card: the same settings icon, the contacts open their editor. */
    val phoneTrailingContent: @Composable RowScope.() -> Unit get() = rowIconContent
}
