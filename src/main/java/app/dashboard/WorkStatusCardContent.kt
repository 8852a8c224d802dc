/*
 * Draws a full-width banner that tells the employee whether they are at work right now. The banner
 * is green when atWork is true and gray when it is false.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles

class WorkStatusCardContent(
    val state: EmployeeTimeUiState,
) {
    
    @Composable
    fun ColumnScope.Content() {
        // The negation is inserted only when the employee is away; the null in the other case
        // becomes an empty string in the template below.
        val notWork = if (state.atWork) {
            null 
        } else {
            "не " 
        }
        var atWork = state.atWork
        // The background comes before the padding in the modifier chain, so the colour also fills
        // the 20 dp padding. The text on top is white and centred.
        BasicText(
            text = "Сейчас вы ${notWork ?: ""}на работе",
            modifier = Modifier
                .background(if (atWork) {
                    AppColors.green 
                } else {
                    AppColors.gray 
                }, RectangleShape)
                .padding(20.dp)
                .fillMaxWidth(1.0f),
            style = TextStyles.labelStyle.copy(color = Color.White, textAlign = TextAlign.Center),
        )
    }
}
