/*
 * Builds column content for a card by wrapping an HTML section with 20dp padding, given a model,
 * height and link handler.
 */
package app.news.item

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.ui3.HtmlContentModel
import app.ui3.HtmlContentSection

/**
 * onClick is passed in both callback positions, so either callback reaches the same caller
 * handler.
 */
fun ClickableCardContent(model: HtmlContentModel, height: Float, onClick: (String) -> Unit): @Composable ColumnScope.() -> Unit = { HtmlContentSection(
    model,
    height,
    onClick,
    Modifier.padding(20.dp),
    onClick
) }
