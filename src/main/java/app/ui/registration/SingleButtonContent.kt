package app.ui.registration

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

/** A single-button dialog's label [text], styled as SingleButtonSingletons' "Понятно". */
@Composable
fun SingleButtonContent(text: String) = Text(text = text, style = TextStyles.labelStyle.copy(color = Color.White))
