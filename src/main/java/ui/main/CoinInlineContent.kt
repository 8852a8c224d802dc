package ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import ru.zennetix.R

/** The coin drawn in place of the "COIN" slot after a bonus balance (BalanceCardContent). */
val coinInlineContent: Map<String, InlineTextContent> = mapOf(
    "COIN" to InlineTextContent(Placeholder(13.sp, 13.sp, PlaceholderVerticalAlign.Center)) {
        Image(painterResource(R.drawable.ic_coin), contentDescription = null)
    }
)
