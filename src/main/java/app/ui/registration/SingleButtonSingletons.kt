package app.ui.registration

import W0.I_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles

object SingleButtonSingletons {
    /**
     * Label for a single-button dialog, styled like the two-button labels.
     */
    val singleButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            style = TextStyles.labelStyle.copy(color = I_2.c)
        )
    }
}
