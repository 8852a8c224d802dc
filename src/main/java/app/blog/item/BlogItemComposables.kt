package app.blog.item

import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp

// Label of the call button
internal val callButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        style = TextStyles.button.copy(
            color = AppColors.buttonLabel,
            fontSize = 18.sp
        ),
        text = "Позвонить",
    )
}
