/*
 * Backs the profile settings screen: construction starts load(), which asks the session repository
 * for the auth status and then fills the profile fields, opens the profile editor, or logs the
 * user out. Click handlers read the profile and authStatus that load() stored. They answer with
 * either a dialog, which stays until another call clears it, or a one-shot event, which refresh()
 * clears after the screen has handled it. Reading isProfileLoaded has a side effect: with no
 * profile it raises the CreateUser dialog, so the edit handlers use it as a gate. Each analytics
 * call first creates the shared Analytics instance if none exists.
 */
package app.profile.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.domain.AuthStatus
import app.domain.DeleteProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.model.User
import app.repository.ApiRequests
import app.repository.PinSettings
import app.repository.SessionRepository
import ru.zennetix.base.Analytics
import util.errorMessage
import app.common.formatPhone
import app.navhost.BaseViewModel
import java.util.ArrayList
import java.util.concurrent.CancellationException
import app.profile.settings.ProfileSettings as ProfileSettingsRoute
import app.profile.settings.ProfileSettingsUIState as ProfileSettingsUiState

class ProfileSettingsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Taken from the navigation route arguments; only the DATA branch of load() reads it, to open
     * the profile editor straight away.
     */
    private val isReadOnly: Boolean = savedStateHandle.toRoute<ProfileSettingsRoute>().isReadOnly

    /**
     * Set only when load() sees DATA_IN_WORK or DATA_OK and stays null for other statuses; edit
     * handlers treat null as a user who has not been created yet.
     */
    var profile: User? = null

    /**
     * SessionRepository must be initialised before this ViewModel is built, otherwise
     * construction throws.
     */
    private val profileRepository = SessionRepository.instance
        ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
    private val deleteProfileUseCase = DeleteProfileUseCase()

    /**
     * Single source of UI state; every change goes through update, which copies the previous
     * value.
     */
    private val state = MutableStateFlow(ProfileSettingsUiState())
    val uiStateFlow: StateFlow<ProfileSettingsUiState> = state.asStateFlow()

    /**
     * Holds the last status from load(); until load() finishes it stays NEED_AUTHORIZATION, so
     * onProfileNameClick does not block editing in that time.
     */
    private var authStatus: AuthStatus = AuthStatus.NEED_AUTHORIZATION

    init {
        load()
    }

    /**
     * Yields at most one entry, the actual address, and an empty list when that address is blank;
     * for example, an addrFact of only spaces gives no rows.
     */
    private fun buildSettingsItems(user: User): ArrayList<ProfileAddressModel> {
        return ArrayList<ProfileAddressModel>().apply {
            if (user.addrFact.isNotBlank()) {
                add(ProfileAddressModel(user.addrFact))
            }
        }
    }

    /**
     * Clears the one-shot event after the screen has acted on it; the dialog is left as it is.
     */
    override fun refresh() {
        state.update { it.copy(event = null) }
    }

    override val animationTag: String = "animate_profile_settings_screen"

    /**
     * Not a plain query: when profile is null it also shows the CreateUser dialog and returns
     * false, so each read can change the UI state.
     */
    val isProfileLoaded: Boolean
        get() {
            if (profile == null) {
                state.update { it.copy(dialog = ProfileSettingsUiState.Dialog.CreateUser) }
                return false
            }
            return true
        }

    fun load() {
        // Loading is raised and any old dialog, such as a previous error, is cleared before the
        // request starts.
        state.update { it.copy(loading = true, dialog = null) }
        viewModelScope.launch {
            try {
                // The status picks the branch below and is kept for the click handlers.
                val status = profileRepository.refreshAuthState(true)
                authStatus = status

                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                Analytics.log(Analytics.Event.PROFILE_PERSONA)

                when (status) {
                    // Both statuses show the full data; DATA_IN_WORK also marks the screen as
                    // under moderation, and onProfileNameClick ignores clicks in that state.
                    AuthStatus.DATA_IN_WORK, AuthStatus.DATA_OK -> {
                        val user = profileRepository.fetchAuthToken(true)
                        // The fetched user is handed to the request layer before the UI is filled.
                        ApiRequests.setUser(user)
                        profile = user

                        // A blank label or registration date becomes null so the screen can hide
                        // it, and a non-blank date is inserted into a fixed subtitle phrase.
                        state.update { current ->
                            current.copy(
                                loading = false,
                                showData = true,
                                name = user.label?.takeIf { it.isNotBlank() },
                                subtitle = user.registrationDate?.takeIf { it.isNotBlank() }
                                    ?.let { "в Примерсервисе с $it" },
                                isModeration = status == AuthStatus.DATA_IN_WORK,
                                fullName = user.fullName,
                                birthday = user.birthday,
                                phone = user.phone.formatPhone(),
                                email = user.email.takeIf { it.isNotBlank() },
                                addresses = buildSettingsItems(user),
                                showFireworkAnimation = showAnimation,
                            )
                        }
                        // The flag is cleared only after it has been copied into the state, so a
                        // later load does not start the animation again.
                        if (showAnimation) setShowAnimation(false)
                    }
                    AuthStatus.DATA -> {
                        // Only this branch keeps the old animation flag when showAnimation is
                        // false, so a reload does not cut off an animation that is already
                        // running.
                        state.update {
                            it.copy(
                                loading = false,
                                showData = true,
                                showFireworkAnimation = showAnimation || it.showFireworkAnimation,
                                event = if (isReadOnly) {
                                    // With no personal data yet, a read-only route opens the
                                    // editor as a pre-registration with empty name fields, no
                                    // birthday and gender code 1.
                                    ProfileSettingsUiState.ProfileEvent.EditProfileData(
                                        lastName = null,
                                        firstName = null,
                                        surName = null,
                                        birthday = null,
                                        isPreRegistration = true,
                                        gender = 1,
                                    ).throttleEvent()
                                } else {
                                    null
                                }
                            )
                        }
                        if (showAnimation) setShowAnimation(false)
                    }
                    else -> {
                        // Any other status is treated as a lost session; NEED_AUTHORIZATION gets
                        // the authorisation message and every other status gets the registration
                        // one.
                        val error = if (status == AuthStatus.NEED_AUTHORIZATION) {
                            "Авторизация была отозвана, повторите вход"
                        } else {
                            "Регистрация была отозвана, повторите вход"
                        }
                        // The session is no longer valid: drop the stored credentials
                        val pinSettings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
                        // Stored PIN settings, the repository session and the request layer's
                        // session are all cleared before the logout dialog event is set.
                        pinSettings.clear()
                        val repository = SessionRepository.instance
                            ?: throw NullPointerException("The static property \"instance\" is null. Check ProfileRepositoryImpl init method calls before using it")
                        repository.clearSession()
                        ApiRequests.setSession(null)
                        state.update {
                            it.copy(
                                loading = false,
                                event = ProfileSettingsUiState.ProfileEvent.LogoutDialog(error),
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // This catch must stay ahead of the general one, because cancellation is also an
                // Exception; a cancelled load is only logged and leaves loading as it was.
                Logger.w(e)
            } catch (e: Exception) {
                Logger.e(e)
                // Other failures end loading and show an error with a repeat option; dismissing
                // that dialog through updateDeleteDialog navigates back.
                state.update {
                    it.copy(
                        loading = false,
                        dialog = ProfileSettingsUiState.Dialog.ErrorWithRepeatButton(e.errorMessage()),
                    )
                }
            }
        }
    }

    /**
     * Despite its name, this opens the e-mail editor with the current e-mail, or an empty string,
     * once a profile exists; without a profile, isProfileLoaded shows the CreateUser dialog
     * instead.
     */
    fun updateName() {
        if (isProfileLoaded) {
            state.update {
                it.copy(
                    dialog = null,
                    event = ProfileSettingsUiState.ProfileEvent.EditEmail(profile?.email ?: "").throttleEvent(),
                )
            }
        }
    }

    fun updateDeleteDialog() {
        // Closing the delete confirmation is logged as declining it.
        if (state.value.dialog is ProfileSettingsUiState.Dialog.DeleteUser) {
            if (Analytics.instance == null) {
                Analytics.instance = Analytics()
            }
            Analytics.log(Analytics.Event.DELETEACC_NO)
        }
        state.update {
            it.copy(
                dialog = null,
                event = if (state.value.dialog is ProfileSettingsUiState.Dialog.ErrorWithRepeatButton) {
                    ProfileSettingsUiState.ProfileEvent.NavigateBack
                } else {
                    null
                },
            )
        }
    }

    // region User actions
    fun onProfileNameClick() {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        Analytics.log(Analytics.Event.PROFILE_PERSONA_NAME_CLICK)
        // The click is logged before this check, so clicks during moderation are still counted but
        // open nothing.
        if (authStatus == AuthStatus.DATA_IN_WORK) return
        val lastName = profile?.nameParts?.lastName
        val firstName = profile?.nameParts?.firstName
        val surName = profile?.nameParts?.surName
        val dateOfBirth = profile?.birthday
        val gender = profile?.sex.orEmpty()
        // A null profile opens the editor as a pre-registration with every name field null.
        val isNewUser = profile == null
        // A sex value that matches the fixed string, ignoring case, maps to 0; any other value
        // maps to 1, including a missing one that orEmpty turns into an empty string.
        val genderCode = if (gender.equals("Женский", true)) 0 else 1
        state.update {
            it.copy(
                dialog = null,
                event = ProfileSettingsUiState.ProfileEvent.EditProfileData(
                    lastName = lastName,
                    firstName = firstName,
                    surName = surName,
                    birthday = dateOfBirth,
                    isPreRegistration = isNewUser,
                    gender = genderCode,
                ).throttleEvent()
            )
        }
    }

    /**
     * Deletes the profile. Success ends with the Login event. Failure shows a plain Error dialog,
     * which, unlike the load error, does not navigate back when dismissed.
     */
    fun onDeleteProfileRequest() {
        viewModelScope.launch {
            try {
                deleteProfileUseCase.delete()
                state.update { it.copy(loading = false, event = ProfileSettingsUiState.ProfileEvent.Login) }
            } catch (e: CancellationException) {
                Logger.w(e)
            } catch (e: Exception) {
                Logger.e(e)
                state.update {
                    it.copy(loading = false, dialog = ProfileSettingsUiState.Dialog.Error(e.errorMessage()))
                }
            }
        }
    }
    // endregion

    // The screen's names of its clicks.
    fun onBackClick() = state.update { it.copy(event = ProfileSettingsUiState.ProfileEvent.NavigateBack) }

    /**
     * Only logs the click; the state does not change.
     */
    fun onUserImageClick() {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.log(Analytics.Event.PROFILE_PERSONA_AVATARKA_CLICK)
    }

    /**
     * Add and edit both go through onProfileNameClick, which chooses pre-registration from whether
     * a profile is loaded.
     */
    fun onAddProfileClick() = onProfileNameClick()

    fun onEditProfileClick() = onProfileNameClick()

    fun onEditContactClick() {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.log(Analytics.Event.PROFILE_PERSONA_CONTACTS_CLICK)
        if (isProfileLoaded) {
            // Contacts are read from the state, so the phone is already formatted; missing values
            // become empty strings.
            state.update { it.copy(dialog = ProfileSettingsUiState.Dialog.EditContacts(it.phone.orEmpty(), it.email.orEmpty())) }
        }
    }

    /**
     * Goes through updateName, which opens the e-mail editor.
     */
    fun onAddEmailClick() = updateName()

    /** The actual address opens its editor once a profile is loaded. */
    fun onEditAddressClick() {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.track(Analytics.Click.PROFILE_PERSONA_ADRESS_CLICK)
        if (isProfileLoaded) {
            state.update {
                // The editor receives the actual address even when it is blank, although
                // buildSettingsItems leaves a blank address out of the list.
                it.copy(dialog = null, event = ProfileSettingsUiState.ProfileEvent.EditAddress(profile?.addrFact).throttleEvent())
            }
        }
    }

    fun onDeleteProfileClick() {
        if (Analytics.instance == null) Analytics.instance = Analytics()
        Analytics.logAction(Analytics.Action.PROFILE_DELETEACC_CLICK)
        // Only shows the confirmation; the deletion runs in onDeleteProfileRequest, and a
        // dismissal goes through updateDeleteDialog.
        state.update { it.copy(dialog = ProfileSettingsUiState.Dialog.DeleteUser) }
    }

    /**
     * Clears the flag set by load() once the animation has finished.
     */
    fun onAnimationEnd() = state.update { it.copy(showFireworkAnimation = false) }

    /**
     * Every dialog dismissal goes through updateDeleteDialog, which also handles the delete and
     * load-error cases.
     */
    fun onDismissDialog() = updateDeleteDialog()
}
