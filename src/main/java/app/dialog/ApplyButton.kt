package app.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

/** The label of a sheet's "apply" button. */
object ApplyButton {
    @Composable
    fun Content() = Text("Применить", color = Color.White, style = TextStyles.labelStyle)
}
