package payment

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp

/** The inline icon ("icon") the pay button's caption draws after the top-up sum. */
internal val iconPainters: Map<String, InlineTextContent> = mapOf(
    "icon" to InlineTextContent(
        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
        SuccessPaymentComposables.iconLambda,
    ),
)
