/*
 * Holds one shared composable lambda for a button's row content, kept in an object so every caller
 * reuses the same instance.
 */
package app.vehicle.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

object AppButtonSingletons {

  // Content of the "add vehicle" button: centered label with an icon at the end.
  val appButtonContent: @Composable RowScope.() -> Unit = {
    Box(Modifier.fillMaxWidth()) {
      // The Box fills the row's width, so the label centers across the whole button while the icon
      // aligns to the right edge independently.
      BasicText(
        "Добавить технику",
        Modifier.align(Alignment.Center),
        TextStyles.labelStyle.copy(color = Color.White),
      )
      // Drawn after the text, so it paints on top wherever the two overlap.
      LabeledIcon(R.drawable.ic_history, Modifier.align(Alignment.CenterEnd))
    }
  }
}
