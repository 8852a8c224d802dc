package app.jallanor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import ru.zennetix.R

/**
 * Has no state, so this single lambda serves every button. The row scope is not used; the Box
 * below does the layout.
 */
val AppButtonContent: @Composable RowScope.() -> Unit = {
    // Centered label with an icon pinned to the end of the button.
    Box(Modifier.fillMaxWidth()) {
      BasicText(
        text = "Выбрать",
        modifier = Modifier.align(Alignment.Center),
        style = TextStyles.heading.copy(color = Color.White, fontSize = 18.sp),
      )
      // CenterEnd pins the icon to the edge without shifting the centered label.
      Image(painterResource(R.drawable.ic_history), null, Modifier.align(Alignment.CenterEnd))
    }
}
