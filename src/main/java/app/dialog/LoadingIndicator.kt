package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The address editor's card: its form on a white rounded sheet, over which the save's progress is drawn. */
@Composable
fun LoadingIndicator(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.background(Color.White, RoundedCornerShape(10.dp))) { content() }
}
