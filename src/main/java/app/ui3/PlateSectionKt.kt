/*
 * Shows an employee row with an avatar, the name and an optional job line, plus an optional rate
 * in the left-to-right layout. model.style chooses the mirrored layout and supplies the sizes, the
 * padding and the job's line limit. The text column takes whatever width is left between the
 * fixed-size pieces.
 */
@file:JvmName("PlateSectionKt")

package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.style.AppColors
import app.ui3.AvatarComposables.AsyncAvatar

@Composable
fun PlateSection(
    modifier: Modifier = Modifier,
    model: EmployeeModel
) {

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        val style = model.style
        if (style.ltr) {
            AsyncAvatar(
                model.icon,
                modifier = Modifier.padding(end = 10.dp),
                avatarSize = style.imageSize.value
            )
            // weight with fill=true makes the column take all the width left after the avatar and
            // rate, so a long job line wraps or ellipsizes instead of pushing them out.
            Column(modifier = Modifier.weight(1f, true)) {
                Text(model.name, fontSize = style.nameFontSize, style = TextStyles.caption)
                model.job?.apply {
                    Text(
                        this,
                        Modifier.padding(top = style.innerVerticalPadding),
                        color = AppColors.default,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = style.jobMaxLines,
                        style = TextStyles.caption
                    )
                }
            }
            // The rate is drawn only in this left-to-right branch.
            model.rate?.apply {
                FloatValueText(modifier = Modifier.padding(start = 10.dp), this)
            }
        } else {
            // In the mirrored layout the text column comes first and is end-aligned, and the
            // avatar comes last with padding on its start side; the name here uses the caption
            // style without style.nameFontSize.
            Column(modifier = Modifier.weight(1f, true), horizontalAlignment = Alignment.End) {
                Text(model.name, style = TextStyles.caption)
                model.job?.apply {
                    Text(
                        this,
                        Modifier.padding(top = style.innerVerticalPadding),
                        color = AppColors.default,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = style.jobMaxLines,
                        style = TextStyles.caption
                    )
                }
            }
            AsyncAvatar(
                model.icon,
                modifier = Modifier.padding(start = 10.dp),
                avatarSize = style.imageSize.value
            )
        }
    }
}
