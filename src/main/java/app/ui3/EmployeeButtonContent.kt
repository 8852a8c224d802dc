/*
 * Supplies reusable column content for an employee button: a single centred white WhatsApp caption
 * built from the shared label style.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

object EmployeeButtonContent{

    /**
     * With maxLines = 2, a longer caption wraps once and is then cut off. The padding leaves 10dp
     * at the sides and 12dp on top but none below.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        val tempStyle1 = TextStyles.labelStyle.copy(
            color = Color.White,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            lineHeight = 13.sp
        )
        BasicText(
            "WhatsApp",
            modifier = Modifier.padding(start = 10.dp,
                top = 12.dp,
                end = 10.dp),
            style = tempStyle1,
            maxLines = 2 )
    }

}
