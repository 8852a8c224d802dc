/*
 * Holds a private row-scope composable lambda that draws the cancel button's label as text in the
 * cancel colour and the label style.
 */
package app.testdrive.upcoming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles

private val cancelButtonLambda:
		@Composable RowScope.() -> Unit = {
        Text(
            text = "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c",
            color = AppColors.cancel,
            style = TextStyles.labelStyle
        )
    }
