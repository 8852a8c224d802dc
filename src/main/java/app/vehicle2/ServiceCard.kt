/*
 * Renders a vehicle's service-schedule card from a VehicleServiceModel: a fixed header, then up to
 * three rows (interval, last service, next service), each drawn only when its model field is
 * non-null, then an optional button and a bottom gap. The composable keeps no state of its own.
 * The model's nullable fields and two boolean flags alone decide what appears, so recomposing with
 * a new model just changes which rows show.
 */
package app.vehicle2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.DefaultCard
import app.ui3.LabeledIcon
import ru.zennetix.R

/**
 * enabled goes only to the button, and hideLast and showNewButton are read only to decide whether
 * that button is drawn, so the three info rows ignore all three flags.
 */
@Composable
fun ServiceCard(
    model: VehicleServiceModel,
    enabled: Boolean,
    hideLast: Boolean,
    showNewButton: Boolean,
    onNewServiceClick: () -> Unit,
    modifier: Modifier,
) {

    DefaultCard(modifier) {
        BasicText("Регламент ТО", modifier = Modifier.topPadding(15f), style = TextStyles.body)
        // A null interval skips the whole row, so no empty label is left behind; for example,
        // interval = null, last set, next = null gives the header, one last-service row and the
        // optional button.
        model.interval?.let {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                LabeledIcon(R.drawable.ic_interval)
                // weight(1f) lets the label take all leftover width, which pushes the value to the
                // row's right edge; the other two rows repeat this layout.
                BasicText(
                    "Интервал ТО",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f),
                    style = TextStyles.labelStyle
                )
                BasicText(it, style = TextStyles.body)
            }
        }
        model.last?.let {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                LabeledIcon(R.drawable.round_build_24)
                BasicText(
                    "Последнее",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f),
                    style = TextStyles.labelStyle
                )
                // The date is stacked above the mileage, both left-aligned, so the two Entry
                // strings share the value column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // copy keeps every other property of labelStyle and swaps only the colour for
                    // the accent.
                    BasicText(it.date, style = TextStyles.labelStyle.copy(color = AppColors.accent))
                    BasicText(it.mileage, style = TextStyles.body)
                }
            }
        }
        model.next?.let {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only this icon gets an explicit 14.dp size; the other two rows call LabeledIcon
                // without a modifier.
                LabeledIcon(R.drawable.round_date_range_24, Modifier.size(14.dp))
                BasicText(
                    "Предстоящее",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f),
                    style = TextStyles.labelStyle
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BasicText(it.date, style = TextStyles.labelStyle.copy(color = AppColors.accent))
                    BasicText(it.mileage, style = TextStyles.body)
                }
            }
        }

        // Both conditions must hold: hideLast = false with showNewButton = true shows the button,
        // and any other combination leaves it out, whatever enabled is.
        if (!hideLast && showNewButton) {
            // onNewServiceClick is passed straight through as onClick, and the button's content is
            // the lambda held by RegisterButtonHolder.
            ClickableCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 5.dp),
                enabled = enabled,
                onClick = onNewServiceClick,
                contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
                content = RegisterButtonHolder.registerButtonLambda
            )
        }

        // This spacer is added whatever rows were drawn, so a model with all fields null and no
        // button still yields the header plus a 15.dp gap.
        Spacer(modifier = Modifier.height(15.dp))
    }
}
