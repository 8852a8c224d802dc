/*
 * Draws the screenshots card: a header row with a title and an optional add icon, then an
 * UploadingImageRow with the attached images. Remove and open actions pass the image index
 * straight to the caller. Both add paths end in onAddClick.
 */
package feedback

import ru.zennetix.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.common.clickableIf
import app.ui3.LabeledIcon
import app.ui3.UploadingImageRow

@Composable
fun ColumnScope.ScreenshotsCardContent(state: FeedbackUiState,
                                       onRemoveFile: (Int) -> Unit,
                                       onOpenFile: (Int) -> Unit,
                                       focusManager: FocusManager,
                                       onAddClick: () -> Unit) {
    Row(
        Modifier.padding(top = 0.dp),
        Arrangement.Start,
        Alignment.Top,
    ) {
        BasicText(
            "Скриншоты и фотографии",
            Modifier.weight(1f, true),
            style = TextStyles.body,
        )
        // The header add icon appears only when 1 to 9 images are attached, matching the
        // up-to-ten-files hint given to the row below. With 0 images or 10 or more, there is no
        // header icon. Taps on it are ignored while loading.
        if (state.images.size in 1 until 10) {
            LabeledIcon(
                R.drawable.outline_photo_24,
                Modifier.padding(start = 10.dp).clickableIf(!state.loading, onAddClick)
            )
        }
    }
    UploadingImageRow(
        state.images,
        R.drawable.outline_add_photo_alternate_24,
        "до 10 файлов",
        onRemoveFile,
        onOpenFile,
        {
            // Focus is cleared before onAddClick, so no field keeps focus when the add action
            // starts.
            focusManager.clearFocus()
            onAddClick()
        },
        Modifier.fillMaxWidth().padding(vertical = 20.dp).height(160.dp),
        if (state.loading) state.uploadingImageIndex else -1,
        enabled = true,
    )
}
