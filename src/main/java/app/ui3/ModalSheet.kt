/*
 * Wraps Material3's ModalBottomSheet with a white container, the default drag handle and top
 * corners whose radius animates. The radius goes to 0dp only when the sheet is Expanded and
 * requireOffset() is 0f, meaning its top edge sits at the very top. In every other position it
 * animates back to 15dp. Because the same sheetState drives both the radius and the sheet,
 * dragging away from the top rounds the corners again.
 */
@file:JvmName("ModalSheet")
package app.ui3

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Общая модалка.
 *
 * @param onDismissRequest Коллбек закрытия.
 * @param sheetState Состояние шторки.
 * @param content Содержимое шторки.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("show")
fun ModalSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // у шторки, раскрытой до самого верха, углы не скругляются
    val cornerRadius by animateDpAsState(
        if (sheetState.currentValue == SheetValue.Expanded && sheetState.requireOffset() == 0f) 0.dp else 15.dp,
        label = "CornerRadiusAnimation",
    )
    // The caller's sheetState is passed through unchanged, so a caller that hoists it can show and
    // hide the sheet. Without one, rememberModalBottomSheetState supplies a default.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
        containerColor = Color.White,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = content,
    )
}
