/*
 * Renders one clickable inventory row: a top line with a count badge, an optional user avatar and
 * name, and an optional trailing icon, then nomenclature details, an optional comment tag and a
 * divider. statusIconRes separately maps each of the four task item statuses to a drawable
 * resource.
 */
package app.inventory3

import ru.zennetix.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.clickableRipple
import app.domain.CoverModel
import app.style.AppColors
import app.style.TextStyles

@Composable
fun DetailRow(
    model: InventorySheetItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole column is the click target, divider included. There is no bottom padding because
    // the divider's own top padding supplies the gap.
    Column(
        modifier
            .clickableRipple(enabled = true) { onClick() }
            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CountBadge(model.count, model.qrcode)
            // The name takes weight 1, so it fills the space up to the icon and ellipsizes after
            // two lines. Without a user, the Spacer takes that weight instead, so the icon still
            // sits at the far end.
            if (model.userModel != null) {
                UserAvatar(
                    icon = model.userModel.icon.orEmpty(),
                    modifier = Modifier.padding(start = 10.dp, end = 5.dp)
                )
                BasicText(
                    text = model.userModel.name,
                    modifier = Modifier.weight(1f),
                    style = TextStyles.labelStyle.copy(
                        color = AppColors.textPrimary,
                        fontSize = 14.sp,
                        lineHeight = 14.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }


            // A resource id of 0 means no icon, so painterResource is never called with it.
            if (model.iconResource != 0) {
                Image(
                    painter = painterResource(id = model.iconResource),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
            }
        }

        NomenclatureContent(
            model.nomenclatureModel,
            Modifier.padding(top = 10.dp)
        )

        // The first padding is the gap above the tag, the background covers only what follows, and
        // the last padding insets the text from the rounded edge.
        model.comment?.let { comment ->
            BasicText(
                text = comment,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .background(AppColors.tagBackground, RoundedCornerShape(5.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                style = TextStyles.labelStyle
            )
        }

        // Padding comes before height and background, so the 10 dp gap stays uncoloured and only
        // the 1 dp line is filled.
        Spacer(
            Modifier
                .padding(top = 10.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.divider)
        )
    }
}

/**
 * The when is an expression over the enum, so adding a status without a branch fails to compile.
 */
fun statusIconRes(status: CoverModel.CoverItem.TaskItemStatus): Int = when (status) {

    CoverModel.CoverItem.TaskItemStatus.DEFICIT -> R.drawable.icon_circles_b
    CoverModel.CoverItem.TaskItemStatus.OVERFLOW -> R.drawable.ic_document_b
    CoverModel.CoverItem.TaskItemStatus.PROCESSED -> R.drawable.ic_checkcircle_b
    CoverModel.CoverItem.TaskItemStatus.NOT_PROCESSED -> R.drawable.icon_circle_b
}
