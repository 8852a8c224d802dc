package app.ui3

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

/**
 * Each pair holds an inline content id and its content.
 */
data class HtmlData(
    val annotatedString: AnnotatedString,
    val inlineContentData: ArrayList<Pair<String, InlineTextContent>>
)
