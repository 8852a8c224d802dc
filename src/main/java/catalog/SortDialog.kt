/*
 * Provides sort labels and a bottom sheet for choosing one of them. `SortBottomSheet` wraps
 * `SortContent` in a sheet that opens fully expanded. `SortContent` keeps a local selection seeded
 * from `sortOption` and moves it as `SortOption` rows are tapped. It reports the selection to
 * `onApplyClick` only when the apply button is pressed, so dismissing the sheet reports nothing.
 * The `JvmName` annotation makes Java callers see these functions on a class named `SortDialog`.
 */
@file:JvmName("SortDialog")

package catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dialog.ApplyButton
import app.style.TextStyles
import app.common.clickableRipple
import app.ui3.ActionButton
import app.ui3.AppBottomSheet
import ru.zennetix.R
import app.buttons.buttonBackground
import app.style.AppColors

/**
 * Each label's position in this list is the integer used as `sortOption` and passed to
 * `onApplyClick`.
 */
val sortOptions: List<String> = listOf(
    "Без сортировки",
    "Возрастанию цены",
    "Убыванию цены",
    "Году: новее"
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(
    onDismissRequest: () -> Unit,
    sortOption: Int,
    sortOptions: List<String>,
    onApplyClick: (Int) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    AppBottomSheet(onDismissRequest, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        SortContent(sortOptions, sortOption, onApplyClick)
    }
}

@Composable
fun SortContent(sortOptions: List<String>, sortOption: Int, onApplyClick: (Int) -> Unit) {
    // `remember` has no key, so the selection is seeded from `sortOption` only once. For example,
    // if the sheet opens with 2 and the user taps row 0, the selection stays 0 until apply, even
    // if `sortOption` changes meanwhile.
    var selectedOption by remember { mutableIntStateOf(sortOption) }
    Text(
        "Сортировать по:",
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        style = TextStyles.subheading
    )
    // If `sortOption` is outside the list's index range, no row is shown as selected until one is
    // tapped.
    for ((index, option) in sortOptions.withIndex()) {
        SortOption(
            title = option,
            isSelected = index == selectedOption,
            onClick = {
                selectedOption = index
            }
        )
    }

    // `navigationBarsPadding` adds the system navigation bar inset on top of the fixed padding,
    // which keeps the button above the bar.
    ActionButton(
        modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 40.dp)
            .navigationBarsPadding()
            .fillMaxWidth(),
        colors = buttonBackground(AppColors.accent),
        onClick = {
            onApplyClick(selectedOption)
        },
        contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp)
    ) { ApplyButton.Content() }
}

@Composable
fun SortOption(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding is applied after `clickableRipple`, so the whole padded row is the tap and
    // ripple area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
            .clickableRipple { onClick() }
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
    ) {
        // The radio image has no content description, so the title text alone describes the row.
        val checkbox = if (isSelected) R.drawable.radiobutton_selected else R.drawable.radiobutton_unselected
        Image(painter = painterResource(checkbox), contentDescription = null)
        Text(title, modifier = Modifier.padding(start = 10.dp), style = TextStyles.labelStyle)
    }
}
