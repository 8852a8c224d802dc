/*
 * Renders the contact request form as a stateless Compose layout. Everything shown is read from
 * the state object, and every edit or tap is passed to a lambda from the caller, so the caller
 * must write changes back into the state before they appear. A scrolling column stacks four cards:
 * an organization card, a request-type list, a comment-and-attachments card that appears only once
 * a type is chosen, and a contact-person card. A save button is pinned below the scrolling area.
 * While state.isLoading is true, the inputs and the button are disabled and a loading overlay
 * covers the screen.
 */
package app.contact.form

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui3.ActionButton
import app.ui3.DefaultCard
import app.ui3.TextFieldShape as FieldShape
import app.ui3.LoadingOverlay
import app.ui.components.phoneMaskTransformation as PhoneMaskTransformation
import widgets.ResourceIcon
import app.ui3.TextFieldWithLabel
import androidx.compose.foundation.border
import app.style.TextStyles.Companion.body as BodyTextStyle
import app.style.AppColors.hint as HintColor
import app.style.AppColors.tagBackground as TagColor
import app.style.TextStyles.Companion.title as TitleTextStyle
import app.util.fixedSp as fixedFontSize
import app.util.bottomBarPadding
import app.common.fieldBorderColor
import app.common.clickableIf as safeClickable
import app.common.sectionPadding
import androidx.compose.ui.text.input.TextFieldValue
import app.contact.form.SpareRequestUIState as SpareRequestUiState
import ru.zennetix.R

/**
 * Callback names do not match the fields they serve. Comment edits go to onNameText and full-name
 * edits go to onFioText. A file's trash icon calls onIndexChanged with that file's index, and
 * onDeleteClick becomes the dashed box's onDismiss. onAddItem, onSelectType and onTypeIndex reach
 * OrganizationCard as onDismissSuggestions, onNameChanged and onOptionSelected. The state holders
 * are also passed on under other names, so changing any of these mappings changes which handler
 * fires.
 */
@Composable
fun ContactFormContent(
    state: SpareRequestUiState,
    focusManager: FocusManager,
    onSaveClick: () -> Unit,
    onPhoneText: (String) -> Unit,
    onFioText: (String) -> Unit,
    nameState: MutableState<TextInputState>,
    visibleState: MutableState<Boolean>,
    typeState: MutableState<TextInputState>,
    innState: MutableState<TextInputState>,
    layoutState: MutableIntState,
    onTypeIndex: (Int) -> Unit,
    onAddItem: () -> Unit,
    onEmailText: (String) -> Unit,
    onNameText: (String) -> Unit,
    onIndexChanged: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    onSubIndex: (Int) -> Unit,
    onSelectType: (TextFieldValue) -> Unit,
    typeArgs: EmployeeParkingCallback
) {
    // A Box is used so the LoadingOverlay, composed last, is drawn on top of the form.
    Box(modifier = Modifier.fillMaxSize()) {
        // When showData is false the form is skipped entirely and only the overlay can appear.
        if (state.showData) {
            // The outer column pins the save button at the bottom, and the weighted inner column
            // takes all remaining height.
            Column {
                // weight(1f) gives the scrolling column a bounded height, so its content scrolls
                // instead of pushing the button off screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    DefaultCard(modifier = Modifier.sectionPadding(0.dp)) {
                        // OrganizationCard returns something that is then invoked with this card's
                        // content scope. Its state holders are passed straight through, so that
                        // card can mutate them directly.
                        OrganizationCard(
                            state = state,
                            boxSizeState = nameState,
                            positionState = layoutState,
                            layoutState = innState,
                            onDismissSuggestions = onAddItem,
                            onNameChanged = onSelectType,
                            textFieldSizeState = typeState,
                            dropdownPosition = typeArgs,
                            onOptionSelected = onTypeIndex,
                            expandedState = visibleState
                        )(this)
                    }

                    // Список типов заявок
                    DefaultCard(modifier = Modifier.sectionPadding(0.dp)) {
                        // The chosen type is reported through onSubIndex. The section below reacts
                        // only to state.selectedTypeIndex, so a value of 0 or more shows it and -1
                        // keeps it hidden.
                        RequestTypeList(state = state, onSelect = onSubIndex)(this)
                    }

                    // Блок комментария и файлов виден, когда выбран тип заявки
                    AnimatedVisibility(visible = state.selectedTypeIndex > -1) {
                        DefaultCard(modifier = Modifier.sectionPadding(0.dp)) {
                            // animateContentSize smooths height changes, such as when a file row
                            // is added or removed or the comment grows toward its five-line limit.
                            Column(modifier = Modifier.animateContentSize()) {
                                // One interaction source is shared by the text field and the
                                // border check, so the border colour follows focus. It is
                                // remembered so it survives recomposition.
                                val interactionSource = remember { MutableInteractionSource() }
                                val isFocused by interactionSource.collectIsFocusedAsState()

                                BasicText(
                                    text = state.commentTitle,
                                    modifier = Modifier.sectionPadding(0.dp),
                                    style = TitleTextStyle
                                )

                                // The modifier order matters here. The first padding is the outer
                                // margin, the border wraps it, and the second padding is the space
                                // inside the border. The Box then stacks the placeholder over the
                                // field.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 15.dp)
                                        .border(1.dp, fieldBorderColor(isFocused, state.comment), FieldShape)
                                        .padding(horizontal = 20.dp, vertical = 13.dp)
                                ) {
                                    // The field shows state.comment, and edits go to onNameText.
                                    // Typed text therefore appears only after the caller stores it
                                    // back into state.comment.
                                    BasicTextField(
                                        value = state.comment,
                                        onValueChange = onNameText,
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.isLoading,
                                        textStyle = BodyTextStyle,
                                        maxLines = 5,
                                        interactionSource = interactionSource
                                    )
                                    // Подсказка, пока поле пустое
                                    if (state.comment.isEmpty()) {
                                        // BasicTextField has no placeholder parameter, so the hint
                                        // is a separate text drawn over the field. It disappears
                                        // as soon as the comment is non-empty.
                                        BasicText(
                                            text = state.commentPlaceholder,
                                            style = BodyTextStyle.copy(color = HintColor)
                                        )
                                    }
                                }

                                // Each attachment gets one row. The index passed on delete is the
                                // file's position in state.files at the time of this composition.
                                state.files.forEachIndexed { index, item ->
                                    Row(
                                        modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The type tag has a fixed 55 dp width, so tags line up in
                                        // a column from row to row.
                                        BasicText(
                                            text = item.type,
                                            modifier = Modifier
                                                .background(TagColor, FieldShape)
                                                .padding(vertical = 3.dp)
                                                .width(55.dp),
                                            style = BodyTextStyle.copy(
                                                color = Color.White,
                                                fontSize = fixedFontSize(16),
                                                textAlign = TextAlign.Center
                                            )
                                        )

                                        // weight(1f) gives the file name whatever width is left
                                        // between the tag and the icon. With one line and an
                                        // ellipsis, a long name cannot push the trash icon out of
                                        // the row.
                                        BasicText(
                                            text = item.name,
                                            modifier = Modifier
                                                .padding(start = 10.dp)
                                                .weight(1f),
                                            style = BodyTextStyle,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )

                                        // Иконка корзины — справа
                                        ResourceIcon(
                                            id = R.drawable.ic_action_row,
                                            modifier = Modifier
                                                .safeClickable(
                                                    enabled = !state.isLoading,
                                                    onClick = { onIndexChanged(index) }
                                                )
                                                .padding(horizontal = 10.dp)
                                        )
                                    }
                                }
                            }

                            // The add area shows only while fewer than 10 files are attached. With
                            // 9 files it is visible. Adding a tenth hides it, and deleting one
                            // brings it back.
                            AnimatedVisibility(visible = state.files.size < 10) {
                                // AnimatedDashedBox also returns something that is invoked with
                                // this scope. It receives the focus manager and uses onDeleteClick
                                // as its dismiss handler.
                                AnimatedDashedBox(
                                    state = state,
                                    focusManager = focusManager,
                                    onDismiss = onDeleteClick
                                )(this)
                            }

                            // This spacer keeps a gap between the add area and the card's bottom
                            // edge.
                            Spacer(modifier = Modifier.height(15.dp))
                        }
                    }

                    // This card holds the contact person's full name, phone and email. Each field
                    // is read from state and disabled while loading.
                    DefaultCard(modifier = Modifier.sectionPadding(0.dp)) {
                        BasicText(
                            text = "Контактное лицо",
                            modifier = Modifier.sectionPadding(0.dp),
                            style = TitleTextStyle
                        )

                        // Full-name edits go through onFioText. ImeAction.Next moves focus on to
                        // the phone field. The phone field uses a visual mask, so only its display
                        // is formatted and the raw text still reaches onPhoneText.
                        TextFieldWithLabel(
                            text = state.name, // Текст, введенный пользователем
                            onValueChange = onFioText, // Обработчик изменения текста
                            modifier = Modifier
                                .padding(start = 20.dp, top = 15.dp, end = 20.dp)
                                .fillMaxWidth(),
                            label = "ФИО", // Заголовок для поля
                            placeholder = "ФИО",
                            enabled = !state.isLoading,
                            maxLines = 1,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                        )

                        // Используем TextFieldWithLabel для ввода номера телефона
                        TextFieldWithLabel(
                            text = state.phone, // Текст из состояния
                            onValueChange = onPhoneText, // Обработчик изменения текста
                            modifier = Modifier
                                .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                                .fillMaxWidth(),
                            label = "Телефон", // Заголовок для поля
                            enabled = !state.isLoading,
                            isError = state.phoneError, // Ошибка, если есть
                            maxLines = 1,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Next
                            ),
                            visualTransformation = PhoneMaskTransformation
                        )

                        // Используем TextFieldWithLabel для ввода email
                        TextFieldWithLabel(
                            text = state.email, // Текст из состояния
                            onValueChange = onEmailText, // Обработчик изменения текста
                            modifier = Modifier
                                .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 20.dp)
                                .fillMaxWidth(),
                            label = "e-mail", // Заголовок для поля
                            placeholder = "e-mail",
                            enabled = !state.isLoading,
                            isError = state.emailError, // Ошибка, если есть
                            maxLines = 1,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Email,
                                imeAction = ImeAction.Done
                            )
                        )
                    }

                    // The bottom spacer sits inside the scroll area, so the last card is not flush
                    // against the button.
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // The button sits outside the scroll area, so it is always visible. It needs both
                // conditions: for example, buttonEnabled true with isLoading true still leaves it
                // disabled. Because background comes after bottomBarPadding, the white fill covers
                // the button area but not the bottom-bar inset.
                ActionButton(
                    modifier = Modifier
                        .bottomBarPadding()
                        .background(Color.White)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    enabled = !state.isLoading && state.buttonEnabled,
                    onClick = {
                        focusManager.clearFocus()
                        onSaveClick()
                    }
                ) {
                    // The button label is plain text with no style of its own here.
                    BasicText(text = "Сохранить")
                }
            }
        }

        // The overlay is drawn last so it sits above everything. It is also drawn when showData is
        // false, so loading can be shown before the form appears.
        LoadingOverlay(isLoading = state.isLoading)
    }
}
