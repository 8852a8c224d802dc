/*
 * Holds a row-scoped composable that draws one fixed white label at 18 sp, made by copying the
 * shared label style with those two overrides.
 */
package app.product.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

val closeButton: @Composable RowScope.() -> Unit = {
    BasicText(
        "Закрыть",
        style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp)
    )
}
