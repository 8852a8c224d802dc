/*
 * Renders the driveway pass counts from DrivewayInfoModel in two rows, perpetual and daily, each
 * followed by icons. DrivewayInfo puts DrivewayInfoContent inside a padded DefaultCard. The
 * content keeps a local flag that shows ParkingInfoDialog when the info icon next to the daily
 * label is tapped. The isOpen argument both allows that tap and, through an effect keyed on it,
 * clears the flag once it turns false.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.clickableWhen
import app.blockpost.ParkingInfoDialog
import ru.zennetix.R

/**
 * Card variant with a fixed 20 dp inner padding; it also leaves extraPadding at its 20 dp default.
 */
@Composable
fun DrivewayInfo(model: DrivewayInfoModel, isOpen: Boolean, modifier: Modifier) {
    DefaultCard(modifier) {
        Column(modifier = Modifier.padding(20.dp)) {
            DrivewayInfoContent(model, isOpen)
        }
    }
}

/**
 * Emits two Rows and the optional dialog directly, so the caller's Column decides how they stack.
 */
@Composable
@JvmName("DrivewayInfoContent")
fun DrivewayInfoContent(model: DrivewayInfoModel, isOpen: Boolean, extraPadding: Dp = 20.dp) {
    // The flag is remembered only while this composable stays in composition, so the dialog starts
    // hidden each time it appears again.
    val isInfoVisible = remember { mutableStateOf(false) }
    // Hide the info dialog once the card is closed
    LaunchedEffect(isOpen) {
        // The effect runs on first composition and on every change of isOpen. It only acts when
        // isOpen is false, resetting a dialog that was left open; a change to true does nothing.
        if (!isOpen) {
            if (isInfoVisible.value) {
                isInfoVisible.value = false
            }
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1f gives the title all leftover width, which pushes the count and icon to the
        // row's end. boldTitle switches the style to caption.
        BasicText(
            text = "Бессрочных проездов",
            modifier = Modifier.weight(1f),
            style = if (model.boldTitle) TextStyles.caption else TextStyles.body
        )
        BasicText(
            text = model.perpetualPass,
            style = TextStyles.caption,
        )
        LabeledIcon(
            R.drawable.ic_driveway_info,
            modifier = Modifier.padding(start = 5.dp)
        )
    }

    // extraPadding sets the gap between the two rows.
    Row(
        Modifier
            .padding(top = extraPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row takes the leftover width. Its label uses fill = false, so it can shrink
        // but does not stretch, and the info icon stays right after the text.
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = "Суточных проездов",
                modifier = Modifier.weight(1f, fill = false),
                style = TextStyles.body,
            )
            // The icon can only be tapped while isOpen is true; a tap sets the flag that shows the
            // dialog.
            LabeledIcon(
                icon = R.drawable.ic_toggle_image,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickableWhen(isOpen) { isInfoVisible.value = true },
                label = "Информация о проездах",
            )
        }

        BasicText(
            text = model.dayPass,
            style = TextStyles.body,
        )

        LabeledIcon(
            icon = R.drawable.image_driveway,
            modifier = Modifier
                .padding(start = 5.dp)
                .clip(RoundedCornerShape(13.dp))
        )
    }

    // The dialog's dismiss callback clears the same flag, so both dismissing it and closing the
    // card hide it.
    if (isInfoVisible.value) {
        ParkingInfoDialog { isInfoVisible.value = false }
    }
}
