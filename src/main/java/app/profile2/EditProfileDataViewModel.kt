/*
 * Backs the profile-editing form: it seeds the state from the EditProfile route, updates it from
 * field and picker handlers, and on save validates the input and registers the user by one of two
 * paths. Pre-registration profiles go through PreRegistrationUseCase with a region, and the others
 * go through RegisterUserCoroutine with both document images on the IO dispatcher. Every change is
 * a stateFlow.update copy, exposed read-only as uiState. The save result either clears loading
 * with an error dialog, clears loading with the Success event, or leaves the state as it is.
 */
package app.profile2

import android.annotation.SuppressLint
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.common.DateFormats
import app.common.DisplayedException
import app.common.RequestResult
import app.common.execute
import app.repository.SessionRepository
import app.util.displayName as toName
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.domain.PreRegistrationUseCase
import app.domain.RegisterUserCoroutine
import app.domain.Gender
import app.domain.Region
import app.navhost.BaseViewModel
import app.profile.settings.EditProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.zennetix.base.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import app.profile2.EditProfileDataDialogUIState.DialogState
import app.profile2.EditProfileDataDialogUIState.UiEvent

class EditProfileDataViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The route arguments are read once; isPreRegistration here decides both which save path runs
     * and whether image checks apply.
     */
    private val profile = savedStateHandle.toRoute<EditProfile>()

    /**
     * regionList is mapped from this same list in the same order, so selectedRegion indexes both.
     */
    private val regions  = Region.entries

    private val stateFlow : MutableStateFlow<EditProfileDataDialogUIState>
    val  uiState          : StateFlow<EditProfileDataDialogUIState>

    init {
        // The birthday drops the route date's dots, so "01.02.1990" becomes "01021990", the
        // digits-only form that onBirthdayChanged also stores.
        stateFlow = MutableStateFlow(
            EditProfileDataDialogUIState(
                firstName      = profile.firstName                      ?: "",
                lastName       = profile.lastName                       ?: "",
                surName        = profile.surName                        ?: "",
                birthday       = TextFieldValue(
                    text            = (profile.birthday ?: "").replace(".","")
                ),
                gender         = when(profile.gender){
                    // Gender code 1 maps to male; any other value maps to female.
                    1              -> "Мужчина"
                    else           -> "Женщина"
                },
                regionList     = regions.map{ it.toName() },
                showModerationData = !profile.isPreRegistration
            )
        )
        // Both properties are declared without initializers, so each must be assigned here, before
        // anything reads uiState.
        uiState = stateFlow.asStateFlow()
        // The analytics instance is created on demand so the log call below has one to use.
        if (Analytics.instance == null)
            Analytics.instance = Analytics()
        Analytics.logEvent(Analytics.ArchiveEvent.PROFILE_PERSONA_EDIT)
    }

    private val profileRepository = PreRegistrationUseCase()
    /**
     * These initializers run after the init block, so init must not use them; the !! throws while
     * the view model is being built if no session repository exists.
     */
    private val saveRepository = SessionRepository.instance!!

    override fun refresh() = stateFlow.update{
        it.copy(event = null)
    }

    fun clearDialog() = stateFlow.update{
        it.copy(dialog = null)
    }

    fun showImagePicker() = stateFlow.update {
        it.copy(dialog = DialogState.ImagePicker)
    }

    private var isLoaded = true

    /**
     * The checks run in order, and the first one that fails throws and ends the block, so only one
     * message comes out per attempt.
     */
    suspend fun saveProfile() = execute {

        val data = stateFlow.value

        val firstName = data.firstName
        if (firstName.isBlank())
            throw DisplayedException("Не заполнено имя")

        val lastName = data.lastName
        if (lastName.isBlank())
            throw DisplayedException("Не заполнена фамилия")


        val birthdayField = data.birthday
        // Only digits are counted: a stored "01021990" passes, while "0102199" with seven digits
        // fails.
        val unmasked = buildString {
            birthdayField.text.forEach{ c ->
                if (c.isDigit())
                    append(c)
            }
        }
        val isValidDate = unmasked.length == 8
        if (!isValidDate)
            throw DisplayedException("Неверная дата рождения")

        val isPre = profile.isPreRegistration

        val image1 = data.image1
        val image2 = data.image2

        // Document images are required only outside pre-registration; a null or blank path fails.
        if (!isPre){
            if (image1.isNullOrBlank())
                throw DisplayedException("Не добавлена лицевая сторона документа")
            if (image2.isNullOrBlank())
                throw DisplayedException("Не добавлена оборотная сторона документа")
        }

        // the field holds the date without dots; put them back as app.contacts.MM.yyyy
        val masked = birthdayField.text.replaceRange(4,4,".").replaceRange(2,2,".")

        // Dots go in at index 4 first, so index 2 still points at the right place: "01021990"
        // becomes "0102.1990" and then "01.02.1990". This works because the field holds digits
        // only.
        val birthday: Date = DateFormats.get().parse(masked.toString())

        // Only the exact label "Мужчина" gives MALE; every other string gives FEMALE.
        val selectedGender = when(data.gender){
            "Мужчина" -> Gender.MALE
            else      -> Gender.FEMALE
        }

        val middleName = data.surName

        when(isPre) {

            true -> {
                    val (name, surname, patronymic) =
                        listOf(firstName, lastName, middleName).map { it.trim().toString() }
                    // A region must have been selected, because selectedRegion starts at -1 and is
                    // used directly as an index into regions.
                    val region = regions[data.selectedRegion]

                    profileRepository.register(
                     name = name,
                     surName = surname,
                     middleName = patronymic,
                     birthday = birthday,
                     gender = selectedGender,
                     region = region
                )
            }

            false -> {
                val (name, surname, patronymic) =
                    listOf(firstName, lastName, middleName).map { it.trim().toString() }
                // The !! calls cannot fail here, because the non-pre-registration check above
                // already threw on null or blank images.
                withContext(Dispatchers.IO) {
                    RegisterUserCoroutine(saveRepository)(
                    name,
                    surname,
                    patronymic,
                    birthday,
                    selectedGender,
                    image1!!,
                    image2!!,
                )
                }
            }
        }
    }.apply{ when (this){
        is RequestResult.EmptyResult -> { }
        is RequestResult.ErrorResult   -> stateFlow.update{
            // The error text goes into a dialog and loading is cleared; an EmptyResult changes
            // nothing, so loading stays set.
            it.copy(loading = false,
                dialog = DialogState.Error(text)
            )
        }
        is RequestResult.SuccessResult -> stateFlow.update{
            // Success is a one-shot event that the screen consumes, after which refresh sets it
            // back to null.
            it.copy(loading = false,
                event = UiEvent.Success
            )
        }
    }}

    // The form's handlers, as EditProfileScreen hands them to its fields, buttons and dialogs.
    fun onFirstNameChanged(text: String) = stateFlow.update { it.copy(firstName = filterName(text)) }

    fun onLastNameChanged(text: String) = stateFlow.update { it.copy(lastName = filterName(text)) }

    fun onSurNameChanged(text: String) = stateFlow.update { it.copy(surName = filterName(text)) }

    /** The field keeps the date's digits alone (ddMMyyyy); the date transformation shows the dots. */
    fun onBirthdayChanged(value: TextFieldValue) = stateFlow.update {
        // Pasting "01.02.19901" stores "01021990": the dots are dropped and the digits are capped
        // at eight.
        it.copy(birthday = value.copy(text = value.text.filter(Char::isDigit).take(8)))
    }

    fun onGenderChanged(gender: String) = stateFlow.update { it.copy(gender = gender) }

    fun onRegionChanged(index: Int) = stateFlow.update { it.copy(selectedRegion = index) }

    fun onCancelClick() = stateFlow.update { it.copy(event = UiEvent.GoBack) }

    /**
     * Loading is set before the launch, and saveProfile reads stateFlow.value when it starts, so
     * edits made after the tap do not reach this save.
     */
    fun onSaveClick() {
        stateFlow.update { it.copy(loading = true) }
        viewModelScope.launch { saveProfile() }
    }

    fun dismissDialog() = clearDialog()

    fun onDialogHandled() = refresh()

    /** The document side the picker fills: 1 the front, 2 the back. */
    private var pickedSide = 1

    /**
     * The side is recorded before the picker opens, so that onPickImage knows which image the
     * picked path fills.
     */
    fun onClickImage1() { pickedSide = 1; showImagePicker() }

    fun onClickImage2() { pickedSide = 2; showImagePicker() }

    /** A picked image's path fills the side being picked; none (a cancelled pick) says that no image was chosen. */
    fun onPickImage(path: String) = stateFlow.update {
        // A blank path shows the default message and keeps both existing images; otherwise,
        // setting dialog to null closes the picker.
        when {
            path.isBlank() -> it.copy(dialog = DialogState.Message())
            pickedSide == 1 -> it.copy(dialog = null, image1 = path)
            else -> it.copy(dialog = null, image2 = path)
        }
    }

    fun onPickImageError() = stateFlow.update { it.copy(dialog = DialogState.Message()) }

    object DateFormatHolder {
        @JvmStatic
        fun createDateFormat() = SimpleDateFormat("ddMMyyyy", java.util.Locale.ROOT)
    }

    companion object {
        @delegate:SuppressLint("SimpleDateFormat")
        val dateFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("dd.MM.yyyy").apply {
                isLenient = false
            }
        }
        private val regionsLazy = lazy { Region.entries }

        /** The birth date's eight digits without separators ("01011900"), as the R8 lambdas read it. */
        @JvmField
        val dateFormatLazy: Lazy<SimpleDateFormat> = lazy { DateFormatHolder.createDateFormat() }

        /** The default birth date that format parses ("01011900", `ConstantProvider`'s date case). */
        @JvmField
        val dateLazy: Lazy<Date> = lazy { app.lambdas.ConstantProvider(7).invoke() as Date }

        private val genderLazy = lazy { "Мужчина" }
        private val birthdayLazy = lazy { TextFieldValue() }

        // keeps letters, dashes and spaces, starting from the first letter, at most 50 chars
        fun filterName(text: String): String {

            // For " -Anna-Maria1 " the filter leaves " -Anna-Maria ", and dropping up to the first
            // letter then gives "Anna-Maria ", which keeps its trailing space.
            val sequence = text.filter { it.isLetter() || it == '-' || it == ' ' }

            val name = sequence.dropWhile { !it.isLetter() }

            return name.take(50)
        }
    }
}
