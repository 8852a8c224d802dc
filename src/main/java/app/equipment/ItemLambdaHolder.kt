/*
 * Holds one composable lambda that draws the title text with 20 dp top padding in the body style.
 */
package app.equipment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/**
 * As an object, its lambda is created once and the same instance is reused at every call site.
 */
internal object ItemLambdaHolder {
    // Title item shown above the list of vehicles.
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        BasicText(
            text = "Выберите технику",
            modifier = Modifier.padding(top = 20.dp),
            style = TextStyles.body
        )
    }
}
