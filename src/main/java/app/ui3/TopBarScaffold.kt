/*
 * Lays out a full-screen column on the app background: a fixed-height title row, then a Box
 * filling the remaining space for the content. The back arrow's handler is onBackClick if set,
 * else navigateBack. With both null, no arrow is drawn. The title takes the width left after the
 * arrow and the actions through weight, so a long title is cut to one line with an ellipsis
 * instead of pushing the actions off the row.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

/**
 * A screen with a 56dp top bar: a back arrow when onBackClick (or navigateBack) is given, the title
 * (tapping it calls onTitleClick), the actions at the end; content fills the rest.
 */
@Composable
fun TopBarScaffold(
    title: String,
    onBackClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    onTitleClick: (() -> Unit)? = null,
    navigateBack: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val back = onBackClick ?: navigateBack
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).background(AppColors.titleBackground).padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (back != null) {
                // The size is set before clickable and the 6 dp padding after it, so the whole 36
                // dp square is tappable while the icon is drawn inset.
                LabeledIcon(R.drawable.ic_arrow_back, Modifier.size(36.dp).clickable(onClick = back).padding(6.dp), label = "Назад")
            }
            // Without onTitleClick an empty Modifier is chained, so the title gets no click
            // handling.
            BasicText(
                title,
                Modifier.weight(1f).padding(horizontal = 10.dp)
                    .then(if (onTitleClick != null) Modifier.clickable(onClick = onTitleClick) else Modifier),
                style = TextStyles.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            actions()
        }
        Box(Modifier.fillMaxSize()) { content() }
    }
}
