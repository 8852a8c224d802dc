package app.ui3

import androidx.compose.ui.text.AnnotatedString

/**
 * Each media block's id is an inline content key of the text.
 */
data class HtmlData(
    val annotatedString: AnnotatedString,
    val inlineContentData: ArrayList<MediaBlock>
)
