/*
 * Draws a task card for an ItemModel inside DefaultCard. It shows a status label and number, a
 * date with an optional deadline badge, the title and optional description, progress as either a
 * count with an icon or a ratio bar, and an optional employee section under a divider. Status
 * drives most of the styling: it picks the label colours, the badge font weight and which progress
 * form is shown. The enabled flag only switches the click handling, so a disabled card renders the
 * same.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.clickableRipple
import app.common.progressOverlay
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DefaultCard
import app.ui3.PlateSection
import app.ui3.RatioBar
import ui.inventory.list.ItemModel

@Composable
fun ItemCard(modifier: Modifier, enabled: Boolean, model: ItemModel, onClick: () -> Unit) {
    DefaultCard(
        modifier
    ) {
        // Click handling and padding sit inside DefaultCard, so the whole padded content area, not
        // just the text, responds to taps.
        Column(modifier = Modifier
            .clickableRipple(enabled = enabled) { onClick() }
            .padding(20.dp)
        ) {
            // The colours are chosen as pairs. ENDED gives neutral text on the completed
            // background, IN_WORK gives white text on accent, and any other status gives white
            // text on neutral.
            val titleColor = when(model.status){
                ItemModel.TaskItemStatus.ENDED -> AppColors.neutral
                else -> androidx.compose.ui.graphics.Color.White
            }
            val statusColor = when(model.status){
                ItemModel.TaskItemStatus.IN_WORK -> AppColors.accent
                ItemModel.TaskItemStatus.ENDED -> AppColors.completed
                else -> AppColors.neutral
            }

            val statusLabelModifier = Modifier
                .background(statusColor, RoundedCornerShape(5.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.status.label,
                    modifier = statusLabelModifier
                        .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 9.dp),
                    color = titleColor,
                    fontSize = 12.sp,
                    style = TextStyles.labelStyle
                )
                Text(text = model.number, style = TextStyles.body)
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight with fill = false lets the date shrink when space runs short but never
                // grow past its content, so SpaceBetween still pushes the badge to the right edge.
                Text(
                    text = model.date,
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = 18.sp,
                    style = TextStyles.labelStyle
                )

                model.extraInfo?.let { extraInfo ->
                    // Badge background and text colour follow the declaration position of the state
                    val stateOrdinal = extraInfo.state.ordinal
                    val badgeColor = when (stateOrdinal) {
                        0 -> AppColors.badgePrimary
                        1 -> AppColors.accent
                        2 -> AppColors.badgeSecondary
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // progressOverlay comes after the background but before the inner padding, so
                    // it receives the pill's full size. Text is white only for ordinal 1, where
                    // the background is accent; ordinals 0 and 2 get black text. The weight is
                    // bold for ENDED cards and medium otherwise.
                    Text(
                        text = extraInfo.date,
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .background(badgeColor, RoundedCornerShape(5.dp))
                            .progressOverlay(extraInfo.ratio, extraInfo.isOverdue)
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        color = if (stateOrdinal == 1) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black,
                        fontWeight = if (model.status == ItemModel.TaskItemStatus.ENDED) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Medium,
                        maxLines = 1,
                        style = TextStyles.labelStyle
                    )
                }
            }
            Text(text = model.title, modifier = Modifier.padding(top = 20.dp), style = TextStyles.heading)

            model.description?.let { description ->
                Text(text = description, modifier = Modifier.padding(top = 10.dp), style = TextStyles.labelStyle)
            }
            // The progress pair is destructured as (cur, total). For an ENDED item with progress
            // (20, 100), cur differs from total, so the document icon appears before the count;
            // (100, 100) would show the check-circle icon instead. Items in any other status get
            // the RatioBar.
            model.progress?.let { (cur, total) ->
                if (model.status == ItemModel.TaskItemStatus.ENDED) {
                    Row(
                        Modifier.padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(
                                id = if (cur == total) R.drawable.ic_checkcircle_b else R.drawable.ic_document_b
                            ),
                            contentDescription = null
                        )
                        Text(
                            text = "$cur \u0438\u0437 $total",
                            modifier = Modifier.padding(start = 10.dp),
                            style = TextStyles.labelStyle
                        )
                    }
                } else {
                    RatioBar(sumNumber = cur, partNumber = total, modifier = Modifier.padding(top = 10.dp))
                }
            }

            // The divider's vertical padding puts an equal 20 dp gap above and below the 1 dp
            // line, separating it from the content above and the employee plate below.
            model.employee?.let { employee ->
                Spacer(
                    Modifier
                        .padding(vertical = 20.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(AppColors.cardDivider)
                )
                PlateSection(model = employee)
            }

        }
    }
}
