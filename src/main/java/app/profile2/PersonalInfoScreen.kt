/*
 * Draws the personal-data step of a profile form. The step has a heading and a note, then surname,
 * name and patronymic fields and a birth-date field with an optional floating hint bubble. A
 * gender dropdown follows, then either two document-photo slots or a city dropdown, and finally a
 * row of two buttons. PersonalInfoScreen holds the data and callbacks, and invoke builds
 * everything from personData in one pass. The date field and the hint bubble each get a callback
 * built around one of two stored ints, and the top of invoke reads those ints to place the bubble.
 * After the layout, personData.dialogState picks a message dialog, a confirm dialog or nothing.
 */
package app.profile2

import A0.J1_2
import A0.o1_2
import A9.o_2
import D0.n0_2
import D0.q0_2
import D0.u1_2
import D0.w_2
import D0.x1_2
import D0.y1_2
import D1.H_2
import Sa.q_2
import Ua.J_2
import W0.I_2
import app.camera.ClearAction
import app.ui3.DirectionalLabelKt
import app.ui3.DropdownDefaults
import app.ui3.DropdownFieldKt
import app.ui3.TextFieldComponentsKt
import app.ui3.TextMappings
import dialogs.Dialogs
import input.ComposableLambdaFactory
import l0.g0_2
import l0.r_2
import app.credit.LoadFunction
import m9.E_2
import measure.HeightRecorder
import n9.v_2
import ui.bonus.adding.NavCallbackSwitch
import p1.d1_2
import p1.k0_2
import app.core2.Q0_2
import s0.i0_2
import s0.j0_2
import employee.parking.ScreenActionHandler
import selection.GenderSelectHandler
import app.style.AppColors
import app.style.TextStyles
import vehicle.VehicleChangeCallback
import z9.l_2
import z9.p_2

/**
 * Every value on screen comes from personData, and showDateHint decides whether the hint bubble is
 * drawn. The callbacks are wired by position in invoke: onPickImage dismisses both dialogs and
 * onPickBackImage drives the save button and the confirm dialog's second slot. onFrontSideClick
 * drives the left button, and onFrontPhotoClick and onBackPhotoClick go to the photo slots.
 * onRetry appears only in the confirm dialog, and onCityChange reports a city as an Int.
 */
class PersonalInfoScreen(
    @JvmField val showDateHint: q0_2<Boolean>,
    @JvmField val personData: EditProfileDataDialogUiState,
    @JvmField val onPickImage: z9.a_2<E_2>,
    @JvmField val onPickBackImage: z9.a_2<E_2>,
    @JvmField val onRetry: z9.a_2<E_2>,
    @JvmField val onSurnameChange: l_2<String, E_2>,
    @JvmField val onNameChange: l_2<String, E_2>,
    @JvmField val onPatronymicChange: l_2<String, E_2>,
    @JvmField val onBirthDateChange: l_2<H_2, E_2>,
    @JvmField val onGenderChange: l_2<String, E_2>,
    @JvmField val onCityChange: l_2<Int, E_2>,
    @JvmField val onFrontPhotoClick: z9.a_2<E_2>,
    @JvmField val onBackPhotoClick: z9.a_2<E_2>,
    @JvmField val onFrontSideClick: z9.a_2<E_2>,
) : p_2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast with no check, so a composer that is not a D0.l_2 or a changed value
     * that is not a Number throws ClassCastException. Both branches return E_2.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, changed: Any?): Any? {
        val composer = composerObject as D0.l_2
        // Only composer.x() runs, and nothing below is emitted, when the low two bits of changed
        // equal 2 and composer.u() is true. For example, changed = 6 gives 6 and 3 = 2 and can
        // take this branch, while changed = 7 gives 3 and always renders.
        if (((changed as Number).toInt() and 3) == 2 && composer.u()) {
            composer.x()
        } else {
            val focusManager = composer.c(k0_2.n_3) as d1_2
            val uriHandler = composer.c(k0_2.g_5) as U0.j_2
            composer.M(-541110325)
            // A new ComposableLambdaFactory is built only when one of the two checks on uriHandler
            // and focusManager reports a change, or when the value read back is the empty marker.
            // Otherwise the earlier instance is used as is. Because the done action and both photo
            // handlers key on clearFocus, keeping it the same also keeps them the same.
            val clearFocusChanged = composer.m(uriHandler) or composer.L(focusManager)
            var clearFocusValue = composer.g()
            val empty = D0.l_2.a_2.a
            if (clearFocusChanged || clearFocusValue === empty) {
                clearFocusValue = ComposableLambdaFactory(8, uriHandler, focusManager)
                composer.E(clearFocusValue)
            }
            val clearFocus = clearFocusValue as z9.a_2<E_2>
            composer.D()
            composer.M(1695008085)
            composer.M(57233591)
            // No key guards pendingAction, so it is created once from null and the same holder is
            // read back afterwards. launchAction is built around it, and through launchAction both
            // photo click handlers share it.
            var pendingActionValue = composer.g()
            if (pendingActionValue === empty) {
                pendingActionValue = B4.e_2.K(null, x1_2.b)
                composer.E(pendingActionValue)
            }
            val pendingAction = pendingActionValue as q0_2<Any?>
            composer.D()
            val lifecycleOwner = B4.e_2.B(composer.c(I2.a_2.a_6))
            composer.M(57237832)
            // launchAction is keyed only on lifecycleOwner. A new owner replaces the
            // NavCallbackSwitch, which in turn changes the key that the front and back photo
            // handlers check, so they are rebuilt too.
            val lifecycleChanged = composer.m(lifecycleOwner)
            var launchActionValue = composer.g()
            if (lifecycleChanged || launchActionValue === empty) {
                launchActionValue = NavCallbackSwitch(7, pendingAction, lifecycleOwner)
                composer.E(launchActionValue)
            }
            val launchAction = launchActionValue as l_2<Any?, E_2>
            composer.D()
            composer.D()
            composer.M(-541104348)
            // dateFieldTop and hintHeight are two stored ints with no keys, so the same holders
            // are read on every run. The date field's positioning callback is built around
            // dateFieldTop, and the bubble's size callback around hintHeight.
            var dateFieldTopValue = composer.g()
            if (dateFieldTopValue === empty) {
                dateFieldTopValue = w_2.a(0)
                composer.E(dateFieldTopValue)
            }
            val dateFieldTop = dateFieldTopValue as n0_2
            composer.D()
            composer.M(-541101724)
            var hintHeightValue = composer.g()
            if (hintHeightValue === empty) {
                hintHeightValue = w_2.a(0)
                composer.E(hintHeightValue)
            }
            val hintHeight = hintHeightValue as n0_2
            composer.D()
            // Vertical position of the hint bubble, known only once the bubble has been measured
            var offsetOrNull: Int? = dateFieldTop.h() - hintHeight.h() / 2
            // Worked example: with dateFieldTop 300 and hintHeight 80, the offset is 300 - 80 / 2
            // = 260. Integer division means a height of 81 also subtracts 40. A height of 0 or
            // less forces null, so hintOffset becomes 0. A small top can still give a negative
            // result: a top of 20 with a height of 80 gives -20, which is kept here.
            if (hintHeight.h() <= 0) {
                offsetOrNull = null
            }
            val hintOffset: Int
            if (offsetOrNull != null) {
                hintOffset = offsetOrNull
            } else {
                hintOffset = 0
            }
            // The root box wraps the column so that the hint bubble and the progress indicator can
            // be emitted beside it. Each layout node below repeats one sequence: t(), then y or B
            // depending on composer.o(), then the y1_2.I setters. The key-hash setter runs only
            // when composer.o() is true or the stored value differs from the current key hash.
            val baseModifier = androidx.compose.ui.e_2.a_2.a
            val boxPolicy = l0.j_2.e(P0.b_2.a_2.a, false)
            val boxKeyHash = composer.F()
            val boxLocalMap = composer.A()
            val boxModifier = androidx.compose.ui.c_2.c(composer, baseModifier)
            val nodeFactory = o1.g_2.a_2.b_5
            if (composer.w() == null) {
                x1_2.b()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = o1.g_2.a_2.g_5
            y1_2.I(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = o1.g_2.a_2.f_4
            y1_2.I(composer, boxLocalMap, setLocalMap)
            val setKeyHash = o1.g_2.a_2.j
            if (composer.o() || !o_2.b(composer.g(), boxKeyHash)) {
                A9.n_2.f(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = o1.g_2.a_2.d_4
            y1_2.I(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.d_2.a
            val spacing20 = 20f
            val columnModifier = J_2.h0(androidx.compose.foundation.layout.g_2.f(baseModifier, spacing20), J_2.L(composer))
            val columnPolicy = r_2.a(l0.d_2.d, P0.b_2.a_2.m, composer, 0)
            val columnKeyHash = composer.F()
            val columnLocalMap = composer.A()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            if (composer.w() == null) {
                x1_2.b()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, columnPolicy, setMeasurePolicy)
            y1_2.I(composer, columnLocalMap, setLocalMap)
            if (composer.o() || !o_2.b(composer.g(), columnKeyHash)) {
                A9.n_2.f(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            y1_2.I(composer, columnMaterialized, setModifier)
            // The heading and the note under it are fixed strings. The note takes spacing10 in the
            // same g_2.j slot where the fields below use spacing15 for the first field and
            // spacing5 for the rest.
            J1_2.b("Личные данные", null, 0L, 0L, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, TextStyles.body, composer, 6, 1572864, 65534)
            val labelStyle = TextStyles.labelStyle
            val spacing10 = 10f
            J1_2.b("Эти данные используются для формирования документов, вводите внимательно пожалуйста",
                androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, spacing10, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532)
            // isLoading is read once from state and drives the whole form. It disables every field
            // and dropdown, blocks the save button and shows the progress indicator, so one flag
            // locks all input while it is true.
            val state = personData
            val lastName = state.lastName
            val isLoading = state.isLoading
            // Surname and first name pass q_2.a0 of their own text in the slot right after
            // !isLoading. Patronymic passes a constant false in that slot, so its content never
            // sets that flag.
            val lastNameBlank = q_2.a0(lastName)
            val lastNameOptions = j0_2(0, 0, 6, 119)
            val spacing15 = 15f
            val lastNameModifier = androidx.compose.foundation.layout.i_2.c(androidx.compose.foundation.layout.g_2.j(baseModifier,
                0.0f, spacing15, 0.0f, 0.0f, 13), 1.0f)
            TextFieldComponentsKt.TextInputField(lastName, onSurnameChange, lastNameModifier, "Фамилия", null,
                "Фамилия", null, null, !isLoading, lastNameBlank, 0, 0, lastNameOptions, null, null, null,
                null, null, false, false, composer, 200064, 384, 1043664)
            val firstName = state.firstName
            val firstNameBlank = q_2.a0(firstName)
            val firstNameOptions = j0_2(0, 0, 6, 119)
            val firstNameWidth = androidx.compose.foundation.layout.i_2.c(baseModifier, 1.0f)
            val spacing5 = 5f
            val firstNameModifier = androidx.compose.foundation.layout.g_2.j(firstNameWidth, 0.0f, spacing5, 0.0f, 0.0f, 13)
            TextFieldComponentsKt.TextInputField(firstName, onNameChange, firstNameModifier, "Имя", null, "Имя", null, null, !isLoading, firstNameBlank, 0, 0, firstNameOptions, null,
                null, null, null, null, false, false, composer, 200064, 384, 1043664)
            val patronymicOptions = j0_2(0, 0, 6, 119)
            val patronymicModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.foundation.layout.i_2.c(baseModifier,
                1.0f), 0.0f, spacing5, 0.0f, 0.0f, 13)
            TextFieldComponentsKt.TextInputField(state.patronymic, onPatronymicChange, patronymicModifier, "Отчество", null,
                "Отчество", null, null, !isLoading, false, 0, 0, patronymicOptions, null, null,
                null, null, null, false, false, composer, 200064, 384, 1044176)
            // The date field is enabled unless loading, and dateError is true whenever
            // state.isBirthDateValid.value is false. Its text goes through
            // TextMappings.dateTransformation. It uses a different padding, datePadding, from the
            // other fields.
            val dateEnabled = !isLoading
            val dateError = !state.isBirthDateValid.value
            val dateTransformation = TextMappings.dateTransformation
            val dateOptions = j0_2(0, 9, 7, 115)
            composer.M(-2121561583)
            // The done action is a LoadFunction built around clearFocus. It is rebuilt only when
            // clearFocus changes or nothing was stored yet, and then wrapped in i0_2 as the
            // field's keyboard actions.
            val doneActionChanged = composer.L(clearFocus)
            var doneActionValue = composer.g()
            if (doneActionChanged || doneActionValue === empty) {
                doneActionValue = LoadFunction(2, clearFocus)
                composer.E(doneActionValue)
            }
            val onDone = doneActionValue as l_2<Any?, E_2>
            composer.D()
            val keyboardActions = i0_2(onDone, null, 62)
            val spacing13 = 13f
            val datePadding = g0_2(spacing20, spacing13, 0f, spacing13)
            val dateWidth = androidx.compose.foundation.layout.i_2.c(baseModifier, 1.0f)
            composer.M(-2121526404)
            // No key guards this slot, so one ScreenActionHandler bound to dateFieldTop is kept.
            // It is wrapped into dateModifier through androidx.compose.ui.layout.c_2.a, inside the
            // spacing5 g_2.j call.
            var positionedValue = composer.g()
            if (positionedValue === empty) {
                positionedValue = ScreenActionHandler(dateFieldTop, 13)
                composer.E(positionedValue)
            }
            val onPositioned = positionedValue as l_2<Any?, E_2>
            composer.D()
            val dateModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.layout.c_2.a(dateWidth,
                onPositioned), 0.0f, spacing5, 0.0f, 0.0f, 13)
            // The trailing slot renders BirthDateHintIcon with state and with the same
            // showDateHint holder that later gates the bubble.
            val dateTrailing = L0.d_2.c(227710531, BirthDateHintIcon(state, showDateHint), composer)
            val birthDate = state.birthDate
            val birthDateChange = onBirthDateChange
            // showDateHint is used here through the u1_2 type. Its value is only checked after the
            // column and the button row are finished, so the bubble is the next child emitted into
            // the box.
            val hintVisible: u1_2<Boolean> = showDateHint
            TextFieldComponentsKt.DateInputField(birthDate, birthDateChange, dateModifier, "Дата рождения",
                "Дата рождения", dateTrailing, dateEnabled, dateError, 0, dateOptions,
                keyboardActions, null, dateTransformation, null, datePadding, false, false, composer, 12782976, 1597440, 435280)
            val genderEnabled = !isLoading
            val gender = state.gender
            // The options passed to the dropdown hold only the label other than the current one.
            // When gender equals "Мужчина" they hold "Женщина". Any other value, including an
            // empty string or "Женщина" itself, gets "Мужчина".
            val genderOptions = Q0_2.D(if (o_2.b(gender, "Мужчина")) "Женщина" else "Мужчина")
            val genderModifier = androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, spacing5, 0.0f, 0.0f, 13)
            composer.M(-2121505005)
            // The gender handler is keyed on both state and onGenderChange. Because it is built
            // with state, a new personData instance alone produces a new GenderSelectHandler, even
            // if the callback is unchanged.
            val stateChanged = composer.m(state)
            val genderChange = onGenderChange
            val genderHandlerChanged = stateChanged or composer.L(genderChange)
            var genderHandlerValue = composer.g()
            if (genderHandlerChanged || genderHandlerValue === empty) {
                genderHandlerValue = GenderSelectHandler(7, state, genderChange)
                composer.E(genderHandlerValue)
            }
            val onGenderSelected = genderHandlerValue as l_2<String, E_2>
            composer.D()
            DropdownFieldKt.DropdownField(genderEnabled, gender, genderOptions, genderModifier, null, null, onGenderSelected, null, null, null, null, 0L, false, 0L, null, composer, 3072, 0, 65456)
            val rowScope = l0.n0_2.a
            val centerVertically = P0.b_2.a_2.j
            // requiresDriverLicense shows exactly one of the two blocks: the license photo row or
            // the city dropdown. Each branch opens with its own M key and ends with D, so the
            // calls stay balanced whichever branch runs.
            if (state.requiresDriverLicense) {
                composer.M(-1341692772)
                J1_2.b("Загрузите фото или скан водительского удостоверения",
                    androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, spacing15, 0.0f, spacing10, 5), 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532)
                val photoRowPolicy = l0.k0_2.b(l0.d_2.b, centerVertically, composer, 0)
                val photoRowKeyHash = composer.F()
                val photoRowLocalMap = composer.A()
                val photoRowModifier = androidx.compose.ui.c_2.c(composer, baseModifier)
                if (composer.w() == null) {
                    x1_2.b()
                    throw NullPointerException()
                }
                composer.t()
                if (composer.o()) {
                    composer.y(nodeFactory)
                } else {
                    composer.B()
                }
                y1_2.I(composer, photoRowPolicy, setMeasurePolicy)
                y1_2.I(composer, photoRowLocalMap, setLocalMap)
                if (composer.o() || !o_2.b(composer.g(), photoRowKeyHash)) {
                    A9.n_2.f(photoRowKeyHash, composer, photoRowKeyHash, setKeyHash)
                }
                y1_2.I(composer, photoRowModifier, setModifier)
                val frontModifier = androidx.compose.foundation.layout.g_2.j(rowScope.a(baseModifier, 1.0f, true), 0.0f,
                    0.0f, spacing10, 0.0f, 11)
                composer.M(1808366750)
                // Each photo handler combines clearFocus, that side's own click callback and
                // launchAction, and is rebuilt when any of the three changes. The front side uses
                // ClearAction and the back side uses VehicleChangeCallback, both with the same
                // argument order.
                val frontActionsChanged = composer.L(clearFocus) or composer.L(launchAction)
                val frontClick = onFrontPhotoClick
                val frontHandlerChanged = frontActionsChanged or composer.L(frontClick)
                var frontHandlerValue = composer.g()
                if (frontHandlerChanged || frontHandlerValue === empty) {
                    frontHandlerValue = ClearAction(clearFocus, frontClick, launchAction)
                    composer.E(frontHandlerValue)
                }
                val onFrontClick = frontHandlerValue as z9.a_2<E_2>
                composer.D()
                DocumentPhotos.PhotoSlot(frontModifier, state.frontImage, false,
                    "Лицевая сторона", 0.0f,
                    onFrontClick, composer, 3072)
                val backModifier = androidx.compose.foundation.layout.g_2.j(rowScope.a(baseModifier, 1.0f, true), spacing10, 0.0f,
                    0.0f, 0.0f, 14)
                composer.M(1808384958)
                val backActionsChanged = composer.L(clearFocus) or composer.L(launchAction)
                val backClick = this.onBackPhotoClick
                val backHandlerChanged = backActionsChanged or composer.L(backClick)
                var backHandlerValue = composer.g()
                if (backHandlerChanged || backHandlerValue === empty) {
                    backHandlerValue = VehicleChangeCallback(clearFocus, backClick, launchAction)
                    composer.E(backHandlerValue)
                }
                val onBackClick = backHandlerValue as z9.a_2<E_2>
                composer.D()
                DocumentPhotos.PhotoSlot(backModifier, state.backImage, false,
                    "Оборотная сторона",
                    0.0f, onBackClick, composer, 3072)
                // J closes the photo row opened by the t() above. D then closes the branch's M
                // key.
                composer.J()
                composer.D()
            } else {
                composer.M(-1340258836)
                val cityEnabled = !isLoading
                val cityIndex = state.cityIndex
                // cityIndex > -1 picks AppColors.textColor for both color slots, and anything else
                // picks hintColor. For example, index 0 gives textColor and -1 gives hintColor.
                // The shown text comes from v_2.s0(cityIndex, state.cities), and a null result
                // shows an empty string.
                val cityColor = if (cityIndex > -1) AppColors.textColor else AppColors.hintColor
                val cityTextColor = if (cityIndex > -1) AppColors.textColor else AppColors.hintColor
                val selectedCity = v_2.s0(cityIndex, state.cities) as String?
                val cityText = selectedCity ?: ""
                val cityModifier = androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, spacing5, 0.0f, 0.0f, 13)
                DropdownFieldKt.DropdownField(cityEnabled, cityText, state.cities, cityModifier, null, null, onCityChange, "Город", null, null, null, cityTextColor, false,
                    cityColor, null, composer, 100666368, 3072, 36528)
                composer.D()
            }
            // The button row is the last node inside the column. The left button uses
            // onFrontSideClick, secondaryColor and PersonalInfoSingletons.secondaryButtonContent.
            // It passes a constant false where the save button passes saveEnabled.
            val buttonRowModifier = androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, spacing20, 0.0f, 0.0f, 13)
            val buttonRowPolicy = l0.k0_2.b(l0.d_2.b, centerVertically, composer, 0)
            val buttonRowKeyHash = composer.F()
            val buttonRowLocalMap = composer.A()
            val buttonRowMaterialized = androidx.compose.ui.c_2.c(composer, buttonRowModifier)
            if (composer.w() == null) {
                x1_2.b()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.y(nodeFactory)
            } else {
                composer.B()
            }
            y1_2.I(composer, buttonRowPolicy, setMeasurePolicy)
            y1_2.I(composer, buttonRowLocalMap, setLocalMap)
            if (composer.o() || !o_2.b(composer.g(), buttonRowKeyHash)) {
                A9.n_2.f(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
            }
            y1_2.I(composer, buttonRowMaterialized, setModifier)
            val firstShape = r0.f_2.a(spacing5)
            val defaultButtonPadding = A0.h_2.a
            val unusedColorFlag = I_2.j
            val contentColor = I_2.c
            val secondaryColor = AppColors.secondaryColor
            val firstColors = A0.h_2.c(secondaryColor, contentColor, 0L, 0L, composer, 12)
            val firstPadding = g0_2(spacing10, spacing10, spacing10, spacing10)
            val firstModifier = rowScope.a(androidx.compose.foundation.layout.g_2.j(baseModifier, 0.0f, 0.0f, spacing10, 0.0f, 11),
                1.0f, true)
            val firstContent = PersonalInfoSingletons.secondaryButtonContent
            A0.q_2.a(onFrontSideClick, firstModifier, false, firstShape, firstColors, null, null, firstPadding, firstContent, composer, 817889280, 356)
            // The save button needs both isSaveEnabled.value true and no load running. A valid
            // form during a load still gives false. Its colors also get secondaryColor in the
            // third slot, and its click is onPickBackImage, which ConfirmDialog reuses below.
            val saveEnabled = state.isSaveEnabled.value && !isLoading
            val saveShape = r0.f_2.a(spacing5)
            val primaryColor = AppColors.primaryColor
            val saveColors = A0.h_2.c(primaryColor, contentColor, secondaryColor, 0L, composer, 8)
            val savePadding = g0_2(spacing10, spacing10, spacing10, spacing10)
            val saveBase = androidx.compose.foundation.layout.g_2.j(baseModifier, spacing10, 0.0f, 0.0f, 0.0f, 14)
            val fullAlpha = 1.0f
            val saveModifier = rowScope.a(saveBase, 1.0f, true)
            val saveContent = L0.d_2.c(-132815541, SaveButtonContent(state), composer)
            val onSave = onPickBackImage
            A0.q_2.a(onSave, saveModifier, saveEnabled, saveShape, saveColors, null, null, savePadding, saveContent, composer, 817889280, 352)
            // These two J calls close the button row and then the column, the reverse of the order
            // their t() calls opened them. The root box stays open, so the hint, the indicator and
            // the dialogs are emitted before the final J.
            composer.J()
            composer.J()
            composer.M(-529301172)
            // The bubble is laid out whenever showDateHint is true, but its alpha is 0 when
            // hintOffset is 0 or negative and fullAlpha otherwise. With the earlier numbers, an
            // offset of 260 shows it, while 0 (no height yet) or -20 (a top of 20 with a height of
            // 80) keep it invisible. It is aligned by P0.b_2.a_2.c with 60 in the end slot of
            // g_2.j.
            if (hintVisible.value) {
                // Hint bubble stays invisible until its position is known
                val hintModifier = I1.d_2.h(androidx.compose.foundation.layout.g_2.j(boxScope.a(baseModifier, P0.b_2.a_2.c),
                    0.0f, 0.0f, 60f, 0.0f, 11), if (hintOffset <= 0) 0.0f else fullAlpha)
                composer.M(-529288472)
                // HeightRecorder is created once around hintHeight and attached through
                // androidx.compose.ui.layout.d_2.a. hintHeight is read only at the top of invoke,
                // so a new height changes hintOffset only when invoke runs again.
                var sizeChangedValue = composer.g()
                if (sizeChangedValue === empty) {
                    sizeChangedValue = HeightRecorder(hintHeight, 6)
                    composer.E(sizeChangedValue)
                }
                val onSizeChanged = sizeChangedValue as l_2<Any?, E_2>
                composer.D()
                val measuredHint = androidx.compose.ui.layout.d_2.a(hintModifier, onSizeChanged)
                // The bubble's vertical offset is DropdownDefaults.fieldHeight / 2 plus offsetDp,
                // which J_2.J derives from hintOffset. A zero hintOffset still leaves half a field
                // height.
                val offsetDp = J_2.J(composer, hintOffset)
                DirectionalLabelKt.DirectionalLabel("Введите дату\nсвоего рождения",
                    androidx.compose.foundation.layout.f_2.c(measuredHint, 0.0f, DropdownDefaults.fieldHeight / 2 + offsetDp, 1), null, 0.0f, composer, 6,
                    12)
            }
            composer.D()
            composer.M(-529280843)
            // The indicator is emitted after the column as another child of the box, aligned by
            // P0.b_2.a_2.e and drawn in primaryColor. It appears only while isLoading is true.
            if (isLoading) {
                o1_2.a(boxScope.a(baseModifier, P0.b_2.a_2.e), primaryColor, 0.0f, 0L, 0, composer, 48, 28)
            }
            composer.D()
            // ImageMissing shows a message dialog that is dismissed through onPickImage. Confirm
            // shows ConfirmDialog with onPickImage, onSave, onRetry and onPickImage again in its
            // first four slots. Any other state emits only an empty M/D pair, so every branch
            // makes the same balanced calls.
            val dialogState = state.dialogState
            val isImageMissing = dialogState is EditProfileDataDialogUiState.DialogState.ImageMissing
            val dismiss = this.onPickImage
            if (isImageMissing) {
                composer.M(-529272840)
                Dialogs.MessageDialog("Не выбрано изображение",
                    null, dismiss, composer, 0, 2)
                composer.D()
            } else if (dialogState is EditProfileDataDialogUiState.DialogState.Confirm) {
                composer.M(-529266077)
                Dialogs.ConfirmDialog(dismiss, onSave, onRetry, dismiss, null, true, true, false, null, null, null, null, composer, 1769472, 0, 3984)
                composer.D()
            } else {
                composer.M(773005106)
                composer.D()
            }
            // This final J closes the root box, matching the first t() in invoke.
            composer.J()
        }
        return E_2.a
    }
}
