/*
 * Renders the second-scan confirmation as a dismissable dialog. SecondScanBottomSheet wraps
 * SecondScanDialogContent, which stacks a count badge, a nomenclature block, a label and two
 * buttons, all filled from one SecondScanDialogModel. Dismissing the dialog and pressing the
 * cancel button both call onCancelClick, while the continue button calls onNextClick.
 */
package app.inventory.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.DismissableDialog
import app.inventory3.CountBadge
import app.inventory3.NomenclatureContent
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextButton

@Composable
fun SecondScanDialogContent(model: SecondScanDialogModel) {
    Column(
        Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The badge labels the count with the model's id, which may be null.
        CountBadge(
            count = model.count,
            label = model.id
        )
        NomenclatureContent(
            model = model.nomenclatureModel,
            modifier = Modifier.padding(top = 20.dp)
        )
        BasicText(
            text = model.text,
            modifier = Modifier.padding(top = 20.dp),
            style = TextStyles.labelStyle
        )
        // Both buttons are always enabled, so the dialog has no disabled state.
        TextButton(
            modifier = Modifier.padding(top = 18.dp),
            enabled = true,
            onClick = model.onNextClick,
            text = "Продолжить",
        )
        // This button sits 8 dp below the continue button, while the other elements are spaced 18
        // to 20 dp apart.
        TextButton(
            modifier = Modifier.padding(top = 8.dp),
            enabled = true,
            onClick = model.onCancelClick,
            text = "Отмена",
            backgroundColor = AppColors.cancelColor
        )
    }
}
@Composable
fun SecondScanBottomSheet(model: SecondScanDialogModel) {
    // Passing onCancelClick as the dismiss callback makes closing the dialog act like the cancel
    // button.
    DismissableDialog(model.onCancelClick) {
        SecondScanDialogContent(model)
    }
}
