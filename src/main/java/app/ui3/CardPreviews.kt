/*
 * Holds reusable composable content for a "copied" notice. copiedCardContent draws a padded row on
 * the notice background with the "Скопировано" label and a check icon. animatedCopiedContent
 * passes that content to DefaultCard with a 5 dp border, and its AnimatedVisibilityScope receiver
 * lets it be supplied as animated visibility content.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import ru.zennetix.R

object CardPreviews {

    /**
     * The ColumnScope receiver matches DefaultCard's content parameter, so this lambda can be
     * passed to it directly.
     */
    val copiedCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .background(AppColors.noticeBackground)
                .padding(
                    PaddingValues(
                        horizontal = 20.dp,
                        vertical = 20.dp
                    )
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = "Скопировано",
                style = TextStyles.highlighted
            )
            // The start padding puts 10 dp between the label and the icon, and the icon is fixed
            // at 22 dp.
            LabeledIcon(
                icon = R.drawable.ic_check_solid,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(22.dp)
            )
        }
    }

    val animatedCopiedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        DefaultCard(
            borderWidth = 5.dp,
            content = copiedCardContent,
        )
    }
}
