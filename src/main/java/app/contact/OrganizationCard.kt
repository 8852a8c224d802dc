/*
 * Renders the organization section: a labelled search field with a suggestions dropdown, and, once
 * state.organizationDetails is set, a tappable details block that toggles between three lines and
 * the full text. While laying out, the card writes its measurements into the MutableState holders
 * it receives (sizeState, fieldHeight, fieldSize, containerSize). It reads placement to choose the
 * dropdown's rounded corners and cap its height. The dropdown is open whenever state.suggestions
 * has entries, and onDismissRequest is called when the field loses focus or the menu is dismissed.
 * onIndexChanged is handed to DropdownItemsContent, and expanded holds the details block's open
 * state.
 */
package app.contact

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.common.clickableArea
import app.common.sectionPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui3.LabeledIcon
import app.ui3.TextFieldWithLabel
import density.pxToDp
import ru.zennetix.R

// Organization card: search field with suggestions dropdown and expandable details
internal class OrganizationCard(
    private val state: ContactFormState,
    private val sizeState: MutableState<IntSize>,
    private val fieldHeight: MutableIntState,
    private val fieldSize: MutableState<IntSize>,
    private val onDismissRequest: () -> Unit,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val containerSize: MutableState<IntSize>,
    private val placement: DropdownPlacement,
    private val onIndexChanged: (Int) -> Unit,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.animateContentSize()) {
            BasicText("Организация", Modifier.sectionPadding(0.dp), style = TextStyles.title)
            // The bottom padding is 20 dp only when there are no details; otherwise the details
            // column below supplies the gap.
            Box(
                Modifier
                    .padding(
                        start = 20.dp,
                        top = 15.dp,
                        end = 20.dp,
                        bottom = if (state.organizationDetails == null) 20.dp else 0.dp
                    )
                    .onGloballyPositioned { sizeState.value = it.size }
                    .onSizeChanged {
                        // The same measured size is published twice, the height alone into
                        // fieldHeight and the whole IntSize into fieldSize; onSizeChanged fires
                        // only when the size actually changes, while the onGloballyPositioned
                        // above refreshes sizeState on each placement.
                        fieldHeight.intValue = it.height
                        fieldSize.value = it
                    }
            ) {
                // Losing focus dismisses the suggestions, and the field's own measured width goes
                // into containerSize so the dropdown can be given exactly that width.
                TextFieldWithLabel(
                    state.organizationQuery,
                    onValueChange,
                    Modifier.fillMaxWidth()
                        .onFocusChanged { if (!it.isFocused) onDismissRequest() }
                        .onGloballyPositioned { containerSize.value = it.size },
                    "ИНН / ОГРН / Наименование",
                    "ИНН / ОГРН / Наименование",
                    enabled = !state.isLoading,
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )
                // Rounded on the side facing away from the field
                val menuShape = if (placement.isBelow) {
                    RoundedCornerShape(bottomEnd = 5.dp, bottomStart = 5.dp)
                } else {
                    RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
                }
                // Visibility follows state.suggestions alone, not a local flag; the width is
                // containerSize converted by pxToDp, and the height may not exceed
                // placement.availableHeight. focusable = false keeps keyboard focus in the search
                // field while the menu is open, and because outside clicks do not close it, it is
                // dismissed only by focus loss, the back press or emptied suggestions.
                DropdownMenu(
                    expanded = state.suggestions.isNotEmpty(),
                    onDismissRequest = onDismissRequest,
                    modifier = Modifier
                        .width(pxToDp(containerSize.value.width))
                        .heightIn(max = pxToDp(placement.availableHeight))
                        .background(Color.White, menuShape),
                    properties = PopupProperties(
                        focusable = false,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = false
                    )
                ) {
                    DropdownItemsContent(state, onIndexChanged)
                }
            }
            if (state.organizationDetails != null) {
                // Tapping anywhere in the column flips expanded, which lifts the three-line limit
                // and turns the icon; the outer animateContentSize smooths the resulting height
                // change.
                Column(
                    Modifier.fillMaxWidth()
                        .clickableArea(true) { expanded.value = !expanded.value }
                        .sectionPadding(0.dp)
                ) {
                    BasicText(
                        state.organizationDetails,
                        style = TextStyles.body,
                        maxLines = if (expanded.value) Int.MAX_VALUE else 3
                    )
                    // animateFloatAsState moves the rotation between 0 and 180 degrees, so the
                    // icon turns over rather than snapping when expanded changes.
                    LabeledIcon(
                        R.drawable.ic_organization,
                        Modifier.align(Alignment.CenterHorizontally)
                            .size(20.dp)
                            .rotate(animateFloatAsState(if (expanded.value) 180.0f else 0.0f, label = "rotate").value),
                        colorFilter = ColorFilter.tint(AppColors.hint)
                    )
                }
            }
        }
    }
}
