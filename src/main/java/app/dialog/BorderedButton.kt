package app.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An outlined button around its content (the survey's «Не хочу»). */
@Composable
fun BorderedButton(modifier: Modifier = Modifier, onClick: () -> Unit, padding: PaddingValues, content: @Composable RowScope.() -> Unit) =
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = padding, content = content)
