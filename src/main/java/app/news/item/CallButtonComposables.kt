/*
 * Defines a reusable row-content slot that shows a fixed call label as white 18sp caption text.
 */
package app.news.item

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

val callButton: @Composable RowScope.() -> Unit = {
    BasicText("Позвонить", style = TextStyles.caption.copy(color = Color.White, fontSize = 18.sp))
}
