package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

// The label text is constant: the white "Потом" (later) of a button.
val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    BasicText(
        "Потом",
        style = TextStyles.labelStyle
            .copy(
                color = Color.White,
            ),
    )
}
