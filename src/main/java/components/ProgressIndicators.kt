package components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors

/** A small ring in [color] in the middle of its box (a button's label) while [loading]. */
@Composable
fun BoxScope.LoadingIndicator(loading: Boolean, color: Color) {
    if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center).size(24.dp), color, strokeWidth = 2.dp)
}

/** A progress ring over the content while [visible]. */
@Composable
fun ProgressOverlay(visible: Boolean, modifier: Modifier = Modifier) {
    if (visible) CircularProgressIndicator(modifier, AppColors.accent)
}
