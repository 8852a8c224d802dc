/*
 * Holds three reusable button contents for a Row-based button, each one BasicText in
 * TextStyles.label that differs only in colour and size overrides.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object ButtonLambdas {
	/**
	 * Keeps the label style's own colour and only enlarges the text to 18 sp.
	 */
	val addButtonContent: @Composable RowScope.() -> Unit = {
		BasicText(
			text = "Добавить напоминание",
			style = TextStyles.label.copy(
				fontSize = 18.sp
			),
		)
	}
	val okButtonContent: @Composable RowScope.() -> Unit = {
		BasicText(
			text = "Отлично",
			style = TextStyles.label.copy(
				color = Color.White,
				fontSize = 18.sp
			),
		)
	}
	/**
	 * Same text as okButtonContent but keeps the label style's font size and only forces white.
	 */
	val okBoldButtonContent: @Composable RowScope.() -> Unit = {
		BasicText(
			text = "Отлично",
			style = TextStyles.label.copy(
				color = Color.White,
			),
		)
	}
}
