/*
 * Shows a price summary in a bottom sheet: the current price, an optional struck-through old
 * price, up to three optional benefit rows, a fixed notice and two action buttons. show hosts
 * priceDialogContent inside AppBottomSheet and passes the dismiss callback only to the sheet. The
 * content receives just the offer and call callbacks. JvmName makes these top-level functions
 * compile into a JVM class named CatalogPriceDialog.
 */
@file:JvmName("CatalogPriceDialog")

package catalog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui.AppButtonDefaults
import app.ui3.AppBottomSheet
import app.ui3.AppButton

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun show(
    model: CatalogPriceDialogModel,
    onDismissRequest: () -> Unit,
    onOfferClick: () -> Unit,
    onCallClick: () -> Unit
) {
    AppBottomSheet(onDismissRequest = onDismissRequest) {
        priceDialogContent(model, onOfferClick, onCallClick)
    }
}

@Composable
internal fun priceDialogContent(
    model: CatalogPriceDialogModel,
    onOfferClick: () -> Unit,
    onCallClick: () -> Unit
) {
    // run puts the model's fields in scope as plain names. Because they are vals of a data class
    // in the same module, the null checks below smart-cast them to String.
    model.run {
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The price is the only child with weight(1f), so it takes the whole row width.
            Text(
                text = totalPrice,
                modifier = Modifier.weight(1f),
                style = TextStyles.heading
            )
        }
        // Drawn only when oldPrice is non-null. The explicit 24.sp size and secondary colour take
        // precedence over the matching values in labelStyle.
        oldPrice?.let { oldPrice ->
            Text(
                text = oldPrice,
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                color = AppColors.secondaryText,
                fontSize = 24.sp,
                textDecoration = TextDecoration.LineThrough,
                style = TextStyles.labelStyle
            )
        }
        // Each benefit row appears only when its value is non-null. The weighted label takes the
        // free width, which pushes the value to the end of the row.
        if (creditBenefit != null) {
            Row(modifier = Modifier.padding(top = 0.dp)) {
                Text(
                    text = "Выгода за кредит",
                    modifier = Modifier.weight(1f),
                    style = TextStyles.labelStyle
                )
                Text(
                    text = creditBenefit,
                    style = TextStyles.labelStyle
                )
            }
        }
        // Same layout as the credit row, for the trade-in benefit.
        if (tradeInBenefit != null) {
            Row(modifier = Modifier.padding(top = 0.dp)) {
                Text(
                    text = "Выгода по трейд-ин",
                    modifier = Modifier.weight(1f),
                    style = TextStyles.labelStyle
                )
                Text(
                    text = tradeInBenefit,
                    style = TextStyles.labelStyle
                )
            }
        }
        // Same layout again, for the maximum benefit.
        if (maxBenefit != null) {
            Row(modifier = Modifier.padding(top = 0.dp)) {
                Text(
                    text = "Максимальная выгода",
                    modifier = Modifier.weight(1f),
                    style = TextStyles.labelStyle
                )
                Text(
                    text = maxBenefit,
                    style = TextStyles.labelStyle
                )
            }
        }

        // Shown whatever the model holds, centred across the full width.
        Text(
            text = "О скидках и акциях узнавайте у продавца",
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth(),
            color = AppColors.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyles.labelStyle
        )

        // navigationBarsPadding keeps the buttons clear of the system navigation bar, and the 40dp
        // top padding separates them from the price details.
        Row(
            modifier = Modifier
                .padding(top = 40.dp)
                .navigationBarsPadding()
        ) {
            // Each button has weight(1f), so they split the width equally. Each adds 5dp on its
            // inner side, which leaves a 10dp gap between them.
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 5.dp),
                enabled = true,
                onClick = onOfferClick,
                contentPadding = AppButtonDefaults.contentPadding(),
                content = AppButtonLambdas.offerButton
            )

            // Only this button overrides colours, using callButton. The offer button keeps the
            // default colours.
            AppButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp),
                enabled = true,
                onClick = onCallClick,
                contentPadding = AppButtonDefaults.contentPadding(),
                colors = AppButtonDefaults.colors(AppColors.callButton),
                content = AppButtonLambdas.callButton
            )
        }
    }
}
