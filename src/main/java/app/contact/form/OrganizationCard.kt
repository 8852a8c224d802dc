/*
 * Draws the organization section of a request form: a title, a single-line search field with a
 * suggestion dropdown and, once organization details exist, a collapsible details block. The card
 * only renders. It writes the field box's measured size and root y position into caller-owned
 * MutableStates. The dropdown takes its width from the stored text field size, and its height cap
 * and side from the caller's DropdownPosition. Text edits, suggestion picks and dismissals leave
 * through callbacks, while the details block flips expandedState itself on tap.
 */
package app.contact.form

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.common.noRippleClickable
import app.common.sectionPadding as cardPadding
import app.contact.TextFieldWithLabel
import app.style.AppColors.accent as AccentColor
import app.style.TextStyles.Companion.body as BodyTextStyle
import app.style.TextStyles.Companion.title as TitleTextStyle
import density.pxToDp
import ru.zennetix.R
import app.ui3.LabeledIcon as ResImage
import app.contact.form.SpareRequestUIState as SpareRequestUiState

class OrganizationCard(
    val state: SpareRequestUiState,
    val boxSizeState: MutableState<IntSize>,
    val positionState: MutableIntState,
    val layoutState: MutableState<IntSize>,
    val onDismissSuggestions: () -> Unit,
    val onNameChanged: (TextFieldValue) -> Unit,
    val textFieldSizeState: MutableState<IntSize>,
    val dropdownPosition: DropdownPosition,
    val onOptionSelected: (Int) -> Unit,
    val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        Column(modifier = Modifier.animateContentSize()) {
            BasicText(
                text = "Организация",
                modifier = Modifier.cardPadding(0.dp),
                style = TitleTextStyle,
            )

            // The bottom padding is 20 dp only while there is no organizationData; otherwise the
            // details column follows directly and brings its own padding.
            Box(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 15.dp,
                        end = 20.dp,
                        bottom = if (state.organizationData == null) 20.dp else 0.dp,
                    )
                    .onSizeChanged { boxSizeState.value = it }
                    .onGloballyPositioned { coordinates ->
                        positionState.intValue = coordinates.positionInRoot().y.toInt()
                        // positionInRoot yields a float offset that toInt truncates, so 312.7 px
                        // is stored as 312. layoutState also gets the box size here, rewritten on
                        // every global reposition and not only when the size changes.
                        layoutState.value = coordinates.size
                    }
            ) {
                // Losing focus dismisses the suggestions. The field's measured size is stored so
                // that the dropdown below can match its width.
                TextFieldWithLabel(
                    value = state.organization,
                    onValueChange = onNameChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { if (!it.isFocused) onDismissSuggestions() }
                        .onSizeChanged { textFieldSizeState.value = it },
                    label = "ИНН / ОГРН / Наименование",
                    placeholder = "ИНН / ОГРН / Наименование",
                    enabled = !state.loading,
                    maxLines = 1,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )

                // The menu is open whenever there are suggestions, regardless of focus or
                // expandedState. Sizes are stored in pixels and converted with pxToDp, so before
                // the first measurement the width is whatever textFieldSizeState started with.
                // Because the popup is not focusable, typing stays in the text field while the
                // menu is open. Outside clicks do not dismiss it; back press and the field's focus
                // loss do.
                DropdownMenu(
                    expanded = state.organizationSuggests.isNotEmpty(),
                    onDismissRequest = onDismissSuggestions,
                    modifier = Modifier
                        .width(pxToDp(textFieldSizeState.value.width))
                        .heightIn(max = pxToDp(dropdownPosition.maxHeight))
                        .background(
                            Color.White,
                            // Only the corners on the side away from the text field are rounded
                            if (dropdownPosition.showBelow) {
                                RoundedCornerShape(bottomEnd = 5.dp, bottomStart = 5.dp)
                            } else {
                                RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
                            },
                        ),
                    properties = PopupProperties(
                        focusable = false,
                        dismissOnBackPress = true,
                        dismissOnClickOutside = false,
                        clippingEnabled = true,
                    ),
                ) {
                    // A fresh DropdownItemsContent is built on each composition and invoked with
                    // the menu's ColumnScope. The index it reports goes straight to
                    // onOptionSelected.
                    DropdownItemsContent(state = state, onSelect = onOptionSelected)(this)
                }
            }

            // The details block exists only while organizationData is non-null. Tapping anywhere
            // in the block toggles expandedState without a ripple.
            if (state.organizationData != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable(enabled = true) { expandedState.value = !expandedState.value }
                        .cardPadding(0.dp)
                ) {
                    // When collapsed, the text is capped at 3 lines. Int.MAX_VALUE sets no
                    // practical limit when expanded.
                    val lines = if (expandedState.value) Int.MAX_VALUE else 3
                    BasicText(text = state.organizationData, style = BodyTextStyle, maxLines = lines)

                    // The icon's rotation animates to 180 degrees when expanded and back to 0 when
                    // collapsed, so the same drawable flips to signal the state.
                    val rotation by animateFloatAsState(
                        targetValue = if (expandedState.value) 180f else 0f,
                        label = "rotate",
                    )
                    ResImage(
                        icon = R.drawable.ic_home,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(20.dp)
                            .rotate(rotation),
                        colorFilter = ColorFilter.tint(AccentColor),
                    )
                }
            }
        }
    }

}
