/*
 * Holds a composable lambda that draws a fixed contacts heading in body style.
 */
package app.contacts

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.TextStyles

object DealerScreens {

    val screen: @Composable () -> Unit = { BasicText(text = "Контакты Автопример", style = TextStyles.body) }
}
