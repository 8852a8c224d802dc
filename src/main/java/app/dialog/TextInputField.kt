/*
 * Draws a bordered multi-line text box with a placeholder and a character counter below it. The
 * text lives in a caller-owned MutableState that this code only reads. Every edit goes out through
 * onValueChange, so the caller must write it back for typing to show. maxLength is only printed in
 * the counter, and nothing here trims input to that length.
 */
@file:JvmName("TextInputField")
package app.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

@Composable
fun showTextField(
    modifier: Modifier,
    value: MutableState<String>,
    hint: String,
    maxVisible: Int,
    maxLength: Int,
    onValueChange: (String) -> Unit
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.border(1.dp, AppColors.border, RoundedCornerShape(5.dp))) {
            // The check uses isBlank, so the hint also shows for whitespace-only text. The hint is
            // drawn first, so the field sits on top of it in the Box and takes the touches.
            if (value.value.isBlank()) {
                // The hint uses the same padding and 300dp height as the field, so it sits where
                // typed text begins.
                Text(
                    hint,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp).height(300.dp).fillMaxWidth(),
                    style = TextStyles.heading.copy(
                        color = AppColors.secondary,
                        fontSize = 18.sp,
                        fontFeatureSettings = "tnum, lnum",
                        lineHeight = 27.sp
                    )
                )
            }
            BasicTextField(
                value = value.value,
                onValueChange = onValueChange,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp).fillMaxWidth().height(300.dp),
                textStyle = TextStyles.heading.copy(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFeatureSettings = "tnum, lnum",
                    lineHeight = 27.sp
                ),
                cursorBrush = SolidColor(AppColors.primary)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // The count turns to the error color once the length reaches maxVisible: with
            // maxVisible 500, a length of 499 shows normally and 500 shows as an error.
            Text(
                value.value.length.toString(),
                color = if (value.value.length < maxVisible) AppColors.counter else AppColors.error
            )
            Text(
                " / $maxLength",
                color = AppColors.secondary
            )
        }
    }
}
