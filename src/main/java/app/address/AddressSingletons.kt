/*
 * Holds the Cancel button's label as one shared composable lambda, so the dialog passes the same
 * instance on every recomposition.
 */
package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles

object AddressSingletons {
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
            fontSize = 16.sp,
            style = TextStyles.body.copy(color = AppColors.textPrimary))
    }
}
