/*
 * Shows a dismissable dialog explaining two kinds of parking passes. Each kind has a row with an
 * icon and a title, followed by an indented description of how those passes are credited.
 * Unlimited-term passes come from a purchase of 200 rubles or more, or from a single top-up of at
 * least 1000 bonuses. Daily passes come with a parking contract and renew every day. A button at
 * the bottom closes the dialog.
 */
package app.blockpost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dialog.DismissableDialog
import app.style.TextStyles
import app.ui3.AppButton
import app.ui3.LabeledIcon
import ru.zennetix.R

@Composable
fun ParkingInfoDialog(
    onDismissRequest: () -> Unit
) {
    // onDismissRequest goes both to the dialog and to the bottom button, so the dialog's own
    // dismissal and the button report through the same callback.
    DismissableDialog(
        onDismissRequest,
        null,
        true,
        true
    ) {
        Column(
            modifier = Modifier
                .padding(20.dp)
                ,
            horizontalAlignment = Alignment.Start
        ) {
            BasicText("Памятка",style = TextStyles.body)
            Row(
                modifier = Modifier.padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                LabeledIcon(icon = R.drawable.round_circle_24)
                BasicText("бессрочные проезды", modifier = Modifier.padding(start =10.dp),style = TextStyles.body)

            }
            // Both descriptions use the same 23 dp start indent and 10 dp top gap, so they line up
            // with each other under their title rows.
            BasicText(
                "начисляются за покупку от 200 рублей или при пополнении баланса от 1000 бонусов одним платежом в мобильном приложении"
                ,
                modifier = Modifier
                    .padding(start = 20.dp+3.dp,top=10.dp),
                style = TextStyles.labelStyle
            )

            Row(
                modifier = Modifier.padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // RoundedCornerShape with an Int takes a percentage, so the corners round by 13%
                // of the icon's shorter side; the first icon is not clipped.
                LabeledIcon(
                    icon = R.drawable.round_access_time_24,
                    modifier = Modifier
                        .clip(RoundedCornerShape(13))
                )
                BasicText("суточные проезды", modifier = Modifier.padding(start =10.dp),style = TextStyles.body)

            }
            BasicText(
                "начисляются при заключении договора на парковку, обновляются ежедневно"
                ,
                modifier = Modifier
                    .padding(start = 20.dp+3.dp,top=10.dp),
                style = TextStyles.labelStyle
            )

            AppButton(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                enabled = true,
                onClick = onDismissRequest,
                content = ParkingInfoButtonContentHolder.content
            )
        }


    }
}
