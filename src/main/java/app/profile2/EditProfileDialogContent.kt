/*
 * A stateless form: every field reads the state the caller passes and reports each edit through
 * its callback, so the caller owns the values and decides what is saved. The hint toggle is the
 * only other state, and it is also held by the caller. While state.loading is true, the fields and
 * «Сохранить» are disabled and a spinner covers the form, but «Отмена» stays usable. The birth
 * date is kept as bare digits and only shown with dots, and the caller's dialog state appears as a
 * dialog over the form.
 */
package app.profile2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.dialog.ErrorDialog
import app.style.AppColors
import app.style.TextStyles
import app.ui3.DropdownField
import app.ui3.TextFieldWithLabel
import app.ui3.TextFieldWithPlaceholder
import app.profile2.EditProfileDataDialogUIState as EditProfileDataDialogUiState

/**
 * The personal-data form of [EditProfileContent], as the decompiled PersonalInfoScreen draws it: surname, name,
 * patronymic, the birth date (its digits, shown with dots; the icon beside it toggles the hint [permissionDialogShown]),
 * the sex, then the two sides of the document (a client changing the data) or the city (a new client), «Отмена» and
 * «Сохранить», a progress indicator while saving, and the view model's error or missing-image message.
 */
@Composable
fun EditProfileDialogContent(
    permissionDialogShown: MutableState<Boolean>,
    state: EditProfileDataDialogUiState,
    onDismissErrorRequest: () -> Unit,
    onSaveClick: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    onLastNameChanged: (String) -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onSurNameChanged: (String) -> Unit,
    onBirthdayChanged: (TextFieldValue) -> Unit,
    onGenderChanged: (String) -> Unit,
    onRegionChanged: (Int) -> Unit,
    onClickImage1: () -> Unit,
    onClickImage2: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // One flag, derived from loading, gates the fields, both dropdowns and the save button, so the
    // form cannot change while a save is in flight.
    val enabled = !state.loading
    Box {
        // The scroll keeps the buttons reachable when the document slots or the keyboard make the
        // column taller than the dialog.
        Column(Modifier.padding(20.dp).verticalScroll(rememberScrollState())) {
            Text("Личные данные", style = TextStyles.body)
            Text(
                "Эти данные используются для формирования документов, вводите внимательно пожалуйста",
                Modifier.padding(top = 10.dp), style = TextStyles.labelStyle,
            )
            // Surname and name turn red while blank, for example "" or "  ". The patronymic below
            // has no such check and may stay empty.
            TextFieldWithLabel(state.lastName, onLastNameChanged, Modifier.fillMaxWidth().padding(top = 15.dp),
                label = "Фамилия", enabled = enabled, isError = state.lastName.isBlank())
            TextFieldWithLabel(state.firstName, onFirstNameChanged, Modifier.fillMaxWidth().padding(top = 5.dp),
                label = "Имя", enabled = enabled, isError = state.firstName.isBlank())
            TextFieldWithLabel(state.surName, onSurNameChanged, Modifier.fillMaxWidth().padding(top = 5.dp),
                label = "Отчество", enabled = enabled)
            // state.birthday holds only what was typed. The dots come from BirthDateDots, so the
            // view model sees digits such as "15031990", not "15.03.1990".
            TextFieldWithPlaceholder(
                state.birthday, onBirthdayChanged, Modifier.fillMaxWidth().padding(top = 5.dp),
                label = "Дата рождения", placeholder = "Дата рождения",
                trailingIcon = { Text("?", Modifier.clickable { permissionDialogShown.value = !permissionDialogShown.value }) },
                enabled = enabled, isError = state.birthday.text.length != 8,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = BirthDateDots,
            )
            // The hint is text under the field, toggled by the "?" icon, not a separate window.
            if (permissionDialogShown.value) Text("Введите дату\nсвоего рождения", style = TextStyles.labelStyle)
            // Only the other value is offered.
            val genders = listOf(if (state.gender == "Мужчина") "Женщина" else "Мужчина")
            // Because the list has one entry, the index reported is always 0. Any gender other
            // than "Мужчина", including a blank one, offers "Мужчина".
            DropdownField(enabled, state.gender, genders, Modifier.fillMaxWidth().padding(top = 5.dp),
                { onGenderChanged(genders[it]) }, "Пол", {}, null)
            // With showModerationData the form asks for both sides of the licence. Otherwise it
            // asks for the city, and a form shows one or the other, never both.
            if (state.showModerationData) {
                Text("Загрузите фото или скан водительского удостоверения", Modifier.padding(top = 15.dp, bottom = 10.dp),
                    style = TextStyles.labelStyle)
                Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                    PhotoSlot(Modifier.weight(1f), state.image1, false, "Лицевая сторона", 0f, onClickImage1)
                    PhotoSlot(Modifier.weight(1f), state.image2, false, "Оборотная сторона", 0f, onClickImage2)
                }
            } else {
                // An index outside the list, such as -1 after the clear action reports it, shows
                // an empty field instead of throwing.
                DropdownField(enabled, state.regionList.getOrNull(state.selectedRegion) ?: "", state.regionList,
                    Modifier.fillMaxWidth().padding(top = 5.dp), onRegionChanged, "Город", { onRegionChanged(-1) }, null)
            }
            Row(Modifier.padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                // Cancel is not tied to enabled, so the user can leave while a save is still
                // running.
                Button(onCancelClick, Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.secondaryColor, contentColor = Color.White)) {
                    Text("Отмена")
                }
                Button(onSaveClick, Modifier.weight(1f), enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryColor, contentColor = Color.White)) {
                    Text("Сохранить")
                }
            }
        }
        // Drawn after the column inside the same Box, so the spinner lies centred on top of the
        // form.
        if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.primaryColor)
    }
    // Both dialog kinds render the same way: the view model's text with a «Понятно» button that
    // dismisses, and no call button.
    when (val dialog = state.dialog) {
        is EditProfileDataDialogUiState.DialogState.Error -> ErrorDialog(
            dialog.text, onDismissErrorRequest, onDismissErrorRequest, onCallPhoneRequest, showCallButton = false, buttonText = "Понятно",
        )
        is EditProfileDataDialogUiState.DialogState.Message -> ErrorDialog(
            dialog.text, onDismissErrorRequest, onDismissErrorRequest, onCallPhoneRequest, showCallButton = false, buttonText = "Понятно",
        )
        else -> Unit
    }
}

/** The birth date's digits (ddMMyyyy) shown as dd.MM.yyyy. */
private object BirthDateDots : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // A dot goes before the third and the fifth digit: "15031990" becomes "15.03.1990", and a
        // partial "150" becomes "15.0".
        val shown = buildString { digits.forEachIndexed { i, c -> if (i == 2 || i == 4) append('.'); append(c) } }
        return TransformedText(AnnotatedString(shown), object : OffsetMapping {
            // A cursor after the second digit stays before the first dot. Past it, the cursor
            // shifts by one, and past the fourth digit by two: offset 5 in "15031" maps to 7 in
            // "15.03.1".
            override fun originalToTransformed(offset: Int) = offset + (if (offset > 2) 1 else 0) + (if (offset > 4) 1 else 0)
            // The reverse removes one for a position past the first dot and one more past the
            // second: position 6 in "15.03.1990" maps back to 4. The clamp keeps the result within
            // the digits typed so far.
            override fun transformedToOriginal(offset: Int) =
                (offset - (if (offset > 2) 1 else 0) - (if (offset > 5) 1 else 0)).coerceIn(0, digits.length)
        })
    }
}
