/*
 * Shows one inventory item's details in a dismissable dialog and optionally collects a comment.
 * ItemDetailsDialog wraps ItemDetailsContent, which reads every field of ItemDetailsDialogModel
 * through a with block and lays the sections out top to bottom: count and date, user and status,
 * nomenclature, comment, images, comment editor and action button. Nullable and empty model values
 * hide their sections instead of drawing blanks. The only local state is the typed comment, which
 * is handed to the model's onSubmitComment callback when the save button is pressed.
 */
package app.inventory3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.screenInset
import app.dialog.DismissableDialog
import app.style.AppColors
import app.style.TextStyles
import app.ui3.Corners
import app.ui3.IconButton
import app.ui3.RetryableImage

@Composable
fun ItemDetailsDialog(
    model: ItemDetailsDialogModel,
    onDismissRequest: () -> Unit
) {
    // The same callback is passed for both leading callback parameters, so either dismissal path
    // ends up in onDismissRequest.
    DismissableDialog(
        onDismissRequest,
        onDismissRequest,
        true,
        true
    ) {
        ItemDetailsContent(model)
    }
}

@Composable
fun ItemDetailsContent(
    model: ItemDetailsDialogModel
) {
    // Held with remember and no keys, so the typed text survives recomposition for as long as this
    // content stays in the composition, even if a different model is passed in.
    val commentInput = remember { mutableStateOf("") }
    // Brings the model's properties into scope, so names such as count, images and onSubmitComment
    // below refer to model fields.
    with(model) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(vertical = 20.dp)
        ) {
            // IntrinsicSize.Max gives the row the height of its tallest child, which lets the date
            // box's fillMaxHeight stretch to match the count badge.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CountBadge(count, qrcode)

                // Without a date the header shows only the badge.
                date?.let {
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .background(AppColors.outline, RoundedCornerShape(5.dp))
                            .fillMaxHeight()
                    ) {
                        BasicText(
                            text = it,
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .align(Alignment.Center),
                            style = TextStyles.regular.copy(color = AppColors.text, fontSize = 14.sp)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null icon becomes an empty string, so the avatar is always drawn.
                UserAvatar(
                    userIcon.orEmpty(),
                    Modifier.padding(start = 3.dp, end = 10.dp)
                )

                BasicText(
                    text = userName,
                    modifier = Modifier.weight(1f),
                    style = TextStyles.regular.copy(color = AppColors.text, fontSize = 14.sp)
                )

                // Status is used as a drawable resource id, and 0 means no icon; any nonzero value
                // must be a valid resource, or painterResource fails.
                if (status != 0) {
                    Image(
                        painter = painterResource(status),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 10.dp)
                    )
                }
            }

            NomenclatureContent(nomenclature, Modifier.padding(horizontal = 20.dp))

            // The comment box uses screenInset instead of the 20.dp side padding used elsewhere.
            comment?.let {
                BasicText(
                    text = it,
                    modifier = Modifier
                        .screenInset(0)
                        .background(AppColors.highlight, RoundedCornerShape(5.dp))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    style = TextStyles.regular
                )
            }

            // The row is skipped entirely when there are no images, so no empty 160.dp gap
            // appears.
            if (images.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .height(160.dp)
                        .horizontalScroll(rememberScrollState())
                ) {
                    // Outer edges get 20.dp and gaps between images 5.dp per side. With three
                    // images the paddings are 20/5, 5/5 and 5/20. A single image gets 20/20
                    // because index 0 is also lastIndex.
                    images.forEachIndexed { index, image ->
                        RetryableImage(
                            image,
                            Modifier
                                .padding(
                                    start = if (index == 0) 20.dp else 5.dp,
                                    end = if (index == images.lastIndex) 20.dp else 5.dp
                                )
                                .fillMaxHeight()
                                .width(213.dp)
                                .clip(Corners.cornerSmall)
                        )
                    }
                }
            }

            // The editor and save button exist only when the model supplies a submit callback.
            if (onSubmitComment != null) {
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .border(1.dp, AppColors.outline, RoundedCornerShape(5.dp))
                        .padding(horizontal = 20.dp, vertical = 15.dp)
                ) {
                    // Placeholder drawn under the field while nothing is typed
                    if (commentInput.value.isEmpty()) {
                        BasicText(
                            text = "Введите свой комментарий",
                            style = TextStyles.regular.copy(color = AppColors.text)
                        )
                    }
                    // The field is drawn after the placeholder in the same Box, so it lies on top
                    // of it; the placeholder disappears as soon as the first character is typed.
                    BasicTextField(
                        value = commentInput.value,
                        onValueChange = { commentInput.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyles.regular,
                        minLines = 8
                    )
                }

                // Enabled only for non-blank text, so "   " keeps the button disabled. The text is
                // submitted as typed, surrounding spaces included.
                IconButton(
                    enabled = commentInput.value.isNotBlank(),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onClick = { onSubmitComment(commentInput.value) },
                    text = "Сохранить",
                    showIcon = true
                )
            }

            // The bottom button appears only when a click action is given. Its title and color
            // come from the model's defaults unless they are overridden.
            onButtonClick?.let { action ->
                IconButton(
                    enabled = true,
                    modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 20.dp),
                    onClick = action,
                    text = buttonTitle,
                    showIcon = true,
                    backgroundColor = buttonColor
                )
            }
        }
    }
}

val sampleImageUrls = listOf(
    "https://s1.maxposter.ru/photo/4116/4458254/orig/c2ec63035ecf4068d9d36a1a3ec395ac.jpg",
    "https://s1.maxposter.ru/photo/4116/4458254/orig/c2ec63035ecf4068d9d36a1a3ec395ac.jpg",
)
