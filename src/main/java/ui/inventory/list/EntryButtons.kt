/*
 * Defines two reusable row layouts, each pairing an icon with a one-line label in the shared label
 * style at 18sp. Both are composable lambdas with a RowScope receiver, so they plug into any slot
 * that supplies one, such as a button's content. The scan layout puts the icon first, while the
 * manual layout puts the label first and ends with a chevron.
 */
package ui.inventory.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.zennetix.R
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon

object EntryButtons {

    /**
     * Because of the RowScope receiver, this can only be called inside a row scope; the inner Row
     * fills the full width so its contents start at the left edge.
     */
    val scanButton: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            LabeledIcon(icon = R.drawable.ic_baseline_qr_code_scanner_24, Modifier.size(25.dp))
            // The 10dp start padding keeps the label clear of the 25dp icon, and maxLines 1 with
            // an ellipsis keeps the row one line tall when space is short.
            BasicText(modifier = Modifier.padding(start = 10.dp), text = "Сканировать",
                style = TextStyles.labelStyle.copy(color = AppColors.labelColor, fontSize = 18.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
    val manualButton: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ){
            // The padding is on the end here because the label comes before the icon.
            BasicText(modifier = Modifier.padding(end = 10.dp), text = "Ручной ввод",
                style = TextStyles.labelStyle.copy(color = AppColors.labelColor, fontSize = 18.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // At 11 by 25 dp, the chevron matches the scan icon's 25dp height but is much
            // narrower.
            LabeledIcon(icon = R.drawable.ic_baseline_chevron_right_24, Modifier.size(11.dp, 25.dp))

        }
    }
}
