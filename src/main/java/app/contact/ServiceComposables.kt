package app.contact

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.LabeledIcon
import ru.zennetix.R

// Shared composable contents of the service screens.
object ServiceComposables {

    // Icon with a 10.dp start padding.
    val iconContent: @Composable () -> Unit = {
        LabeledIcon(R.drawable.ic_service_item, Modifier.padding(start = 10.dp))
    }

    // Button content: the brand selection label followed by a tinted icon.
    val brandButtonContent: @Composable RowScope.() -> Unit = {
        val color = Color.White
        BasicText(
            "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043c\u0430\u0440\u043a\u0438 \u0441\u0432\u043e\u0438\u0445 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435\u0439",
            Modifier.weight(1f, fill = true).padding(end = 10.dp),
            TextStyles.body.copy(color = color),
        )
        LabeledIcon(R.drawable.ic_search_small, colorFilter = ColorFilter.tint(color))
    }

    // Button content: the send label.
    val sendButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(
            "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c",
            style = TextStyles.body.copy(color = Color.White),
        )
    }
}
