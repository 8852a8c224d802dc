/*
 * Draws a full-width title bar: a shadowed surface holding one centered line of bold black text.
 */
@file:JvmName("TitleText")
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors

@Composable
fun showTitle(title: String) {
    // wrapContentHeight lets the bar's height follow the text plus the row's 10dp vertical
    // padding. The 4dp shadow elevation separates the bar from the content below it.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        color = AppColors.titleBackground,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The style is built inline here instead of coming from TextStyles, so it does not
            // follow changes made there.
            Text(
                title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
