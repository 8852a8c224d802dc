package app.ui.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModel

/** app.effects.LaunchedActionEffect under the package the news item imports it from. */
@Composable
fun <T> LaunchedActionEffect(viewModel: ViewModel, event: T?, onEvent: (T) -> Unit) =
    app.effects.LaunchedActionEffect(viewModel, event, onEvent)

/** The padding of a button's content: the material button's own. */
fun defaultButtonPadding(): PaddingValues = ButtonDefaults.ContentPadding

/** The painter of one of [app.icons.AppIcons]. */
@Composable
fun iconPainter(@DrawableRes icon: Int): Painter = painterResource(icon)
