/*
 * Draws the comments section: a title over a bordered text field bound to state.comment, with a
 * grey hint drawn over the field while the comment is empty. A remembered interaction source links
 * the field's focus to the border colour, so the border follows both focus and whether any text
 * has been typed. Edits go out through onCommentChanged, and the field is disabled while
 * state.isLoading is true.
 */
package app.contact

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.fieldBorderColor
import app.common.sectionPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DefaultShape

// Comments section card content
internal class CommentsSectionContent(
    private val state: ContactFormState,
    private val onCommentChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Remembered so the same source lives across recompositions; the text field reports focus
        // into it, and collectIsFocusedAsState turns that into state whose changes recompose the
        // border.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused = interactionSource.collectIsFocusedAsState()
        BasicText("Комментарии", Modifier.sectionPadding(0.dp), style = TextStyles.title)
        // Padding sits on both sides of the border: the outer 20/10/20/20 dp keeps the box off the
        // card edges, and the inner 20 by 13 dp is the gap between border and text.
        Box(
            Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                .border(1.dp, fieldBorderColor(isFocused.value, state.comment), DefaultShape)
                .padding(horizontal = 20.dp, vertical = 13.dp)
        ) {
            // Drawn first, so the placeholder added after it in the same Box is stacked on top at
            // the top-start corner; maxLines 5 caps the field's height at five lines.
            BasicTextField(
                state.comment,
                onCommentChanged,
                Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                textStyle = TextStyles.body,
                maxLines = 5,
                interactionSource = interactionSource
            )
            // Placeholder while the comment is empty
            if (state.comment.isEmpty()) {
                BasicText(
                    "Напишите какие работы необходимы или комментарии по сотрудничеству",
                    style = TextStyles.body.copy(color = AppColors.hint)
                )
            }
        }
    }
}
