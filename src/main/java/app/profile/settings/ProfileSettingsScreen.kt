/*
 * Renders the profile settings screen from the view model's UI state and turns its one-shot events
 * and dialogs into the navigation callbacks and dialogs the caller supplies. ProfileSettingsScreen
 * collects the state, reloads on resume when asked, hands view-model method references to the
 * stateless ProfileSettingsContent, and shows at most one dialog, picked from state.dialog.
 * ProfileSettingsContent stacks a scrollable data column, a moderation spinner and a firework
 * overlay in one Box. The data column holds collapsible sections built by showSection, which keeps
 * its own expanded flag so each body stays hidden until its title is tapped.
 */
package app.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.common.callDefaultPhone
import app.common.clickableWithRipple
import app.common.defaultPadding
import app.common.lifecycleEvent
import app.content.ContactEditScreen.EditContactScreen
import app.dialog.showErrorDialogWithDefaults
import app.effect.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AvatarComposables.AsyncAvatar
import app.ui3.BorderedBox
import app.ui3.FireworkAnimationComponent
import app.ui3.TitledSection
import app.ui.buttons.AppIconButton
import app.ui.showCreateDialog
import app.profile.settings.ProfileSettingsUIState as ProfileSettingsUiState

/**
 * Wires the view model to the UI: user actions go to view-model methods, and navigation happens
 * only through the callbacks passed in, each called from the event handler below.
 * navigateToProfileInfo takes the six EditProfileData fields in this order: last name, first name,
 * surname, birthday, pre-registration flag and gender.
 */
@Composable
fun ProfileSettingsScreen(
    onBackClick: () -> Unit,
    viewModel: ProfileSettingsViewModel = viewModel(),
    navigateToProfileInfo: (String?, String?, String?, String?, Boolean, Int) -> Unit,
    needReload: () -> Boolean,
    navigateToEditProfile: (String) -> Unit,
    navigateToEditAddress: (requestId: String) -> Unit,
    navigateToEditPhone: () -> Unit,
    navigateToEditEmail: (email: String) -> Unit,
    navigateToEditImage: (imageUrl: String) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so updates emitted while the screen is stopped arrive as the latest value on
    // return.
    val state: ProfileSettingsUiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val dialog = state.dialog
    val lifecycleOwner = LocalLifecycleOwner.current
    val event by lifecycleOwner.lifecycle.lifecycleEvent()
    // This check sits in composition, not in an effect, so it is evaluated on every recomposition.
    // load() is called each time the latest event is ON_RESUME and needReload() returns true, so
    // needReload has to stop returning true once its reload is handled, or later recompositions
    // call load again.
    if (event == Lifecycle.Event.ON_RESUME && needReload()) {
        viewModel.load()
    }

    // The view model's events, in the order the graph hands the callbacks: the personal data editor, the revoked
    // session's notice (then login), the address editor, login after deletion, the e-mail editor.
    LaunchedActionEffect(viewModel, state.event) { effect ->
        when (effect) {
            // NavigateBack is the only event mapped to onBackClick, and the content below gets the
            // view model's onBackClick, so a back tap passes through the view model before the
            // screen is left.
            ProfileSettingsUiState.ProfileEvent.NavigateBack -> onBackClick()
            is ProfileSettingsUiState.ProfileEvent.EditProfileData -> navigateToProfileInfo(
                effect.lastName,
                effect.firstName,
                effect.surName,
                effect.birthday,
                effect.isPreRegistration,
                effect.gender
            )
            is ProfileSettingsUiState.ProfileEvent.LogoutDialog -> navigateToEditProfile(effect.text)
            is ProfileSettingsUiState.ProfileEvent.EditAddress -> navigateToEditAddress(effect.address.orEmpty())
            // Login carries no data and calls navigateToEditPhone. The address and e-mail events
            // may hold null, which orEmpty turns into an empty string. EditImage takes the URL
            // from the current state.image rather than from the event.
            ProfileSettingsUiState.ProfileEvent.Login -> navigateToEditPhone()
            is ProfileSettingsUiState.ProfileEvent.EditEmail -> navigateToEditEmail(effect.email.orEmpty())
            is ProfileSettingsUiState.ProfileEvent.EditImage -> navigateToEditImage(state.image.orEmpty())
        }
    }

    // Captured so the retry error dialog can start a call through callDefaultPhone.
    val context = LocalContext.current

    // Only method references are passed, so the content composable holds no view-model reference
    // and can run with plain lambdas.
    ProfileSettingsContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onUserImageClick = viewModel::onUserImageClick,
        onAddProfileClick = viewModel::onAddProfileClick,
        onEditProfileClick = viewModel::onEditProfileClick,
        onEditContactClick = viewModel::onEditContactClick,
        onAddEmailClick = viewModel::onAddEmailClick,
        onEditAddressClick = viewModel::onEditAddressClick,
        onDeleteButtonClick = viewModel::onDeleteProfileClick,
        onAnimationEnd = viewModel::onAnimationEnd
    )

    // dialog was read once into a local, which lets the when smart-cast it to each subtype. null
    // shows nothing, and because the state holds a single dialog, at most one is on screen.
    when (dialog) {
        null -> Unit
        is ProfileSettingsUiState.Dialog.Error -> {
            // Plain error: both dismissal and the button only clear the dialog, the call option is
            // off, and the button label replaces the default.
            showErrorDialogWithDefaults(
                onDismissRequest = viewModel::onDismissDialog,
                onRepeatRequest = viewModel::onDismissDialog,
                onCallPhoneRequest = {},
                text = dialog.text,
                needToCall = false,
                labelOnRepeat = "Понятно"
            )
        }

        is ProfileSettingsUiState.Dialog.ErrorWithRepeatButton -> {
            // Retry variant: the button calls load() again, the call option dials through the
            // captured context, and cancel or dismissal clears the dialog.
            showErrorDialogWithDefaults(
                onDismissRequest = viewModel::onDismissDialog,
                onRepeatRequest = viewModel::load,
                onCallPhoneRequest = context::callDefaultPhone,
                onCancel = viewModel::onDismissDialog,
                text = dialog.text
            )
        }

        // Confirming here calls the same onAddProfileClick as the empty-name row in the content.
        ProfileSettingsUiState.Dialog.CreateUser -> {
            showIncompleteProfileDialog(
                onDismissRequest = viewModel::onDismissDialog,
                onCreateUserRequest = viewModel::onAddProfileClick
            )
        }

        // The content's delete button calls onDeleteProfileClick. Confirming this dialog calls a
        // separate method, onDeleteProfileRequest.
        ProfileSettingsUiState.Dialog.DeleteUser -> {
            showCreateDialog(
                onDismissRequest = viewModel::onDismissDialog,
                onDeleteProfileClick = viewModel::onDeleteProfileRequest
            )
        }

        is ProfileSettingsUiState.Dialog.EditContacts -> {
            // The contact editor takes phone and e-mail from the dialog state. Its e-mail action
            // reuses onAddEmailClick, so adding and editing an e-mail go through one handler.
            EditContactScreen(
                phone = dialog.phone,
                email = dialog.email,
                onEditEmailClick = viewModel::onAddEmailClick,
                onDismissRequest = viewModel::onDismissDialog
            )
        }
    }
}

/**
 * Stateless: every shown value comes from state and every action leaves through a callback.
 */
@Composable
fun ProfileSettingsContent(
    state: ProfileSettingsUiState,
    onBackClick: () -> Unit,
    onUserImageClick: () -> Unit,
    onAddProfileClick: () -> Unit,
    onEditProfileClick: () -> Unit,
    onEditContactClick: () -> Unit,
    onAddEmailClick: () -> Unit,
    onEditAddressClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    TitledSection(
        title = "Настройки профиля",
        onBackClick = onBackClick
    ) {
        // Children are drawn in order: data column, then spinner, then fireworks, so each later
        // one sits on top.
        Box(Modifier.fillMaxSize()) {
            // While showData is false, only the spinner or the fireworks can be visible.
            if (state.showData) {
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // takeIf passes null instead of the handler while isModeration is true.
                    AsyncAvatar(
                        url = state.image,
                        modifier = Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally),
                        onClick = onUserImageClick.takeIf { state.isModeration.not() }
                    )

                    state.subtitle?.let { subtitle ->
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally),
                            color = AppColors.textColor,
                            style = TextStyles.labelStyle
                        )
                    }
                    // This flag disables section bodies and the delete button during moderation.
                    // Section titles still expand and collapse, because showSection's title click
                    // ignores it.
                    val enabled = !state.isModeration
                    // selected is true only for an incomplete profile, so the body is tappable
                    // only then and outside moderation. Example: with a complete profile, selected
                    // is false, and a body tap does nothing even when enabled is true. The other
                    // sections keep the default selected = true.
                    showSection(
                        modifier = Modifier.defaultPadding(0.dp).fillMaxWidth(),
                        title = "Личные данные",
                        enabled = enabled,
                        selected = !state.isProfileComplete,
                        onClick = onEditProfileClick
                    ) {
                        val fullName = state.fullName
                        // When fullName is null, the row shows an empty title and gets its own
                        // click to onAddProfileClick. The inner clickable takes the tap before the
                        // section body's.
                        showTitle(
                            Modifier
                                .then(if (fullName == null) Modifier.clickable(onClick = onAddProfileClick) else Modifier)
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            fullName.orEmpty()
                        )
                    }
                    showSection(
                        modifier = Modifier.defaultPadding(0.dp),
                        title = "Контакты",
                        enabled = enabled,
                        onClick = onEditContactClick
                    ) {
                        // The phone row appears only when a phone exists. The e-mail row is always
                        // shown, and when the e-mail is null it is empty and clickable to add one.
                        state.phone?.let { phone ->
                            showTitle(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), phone)
                        }
                        val email = state.email
                        showTitle(
                            Modifier
                                .then(if (email == null) Modifier.clickable(onClick = onAddEmailClick) else Modifier)
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            email.orEmpty()
                        )
                    }
                    // Read here, outside the section lambda. screenWidthDp caps each address row
                    // at the screen width.
                    val configuration = LocalConfiguration.current
                    showSection(
                        modifier = Modifier.defaultPadding(0.dp),
                        title = "Адреса",
                        enabled = enabled,
                        onClick = onEditAddressClick
                    ) {
                        // Each address row calls onEditAddressClick through its own clickable,
                        // which does not check enabled, unlike the section body.
                        state.addresses.forEach { address ->
                            showActualAddress(
                                modifier = Modifier
                                    .widthIn(max = configuration.screenWidthDp.dp)
                                    .clickable(onClick = onEditAddressClick)
                                    .padding(horizontal = 20.dp, vertical = 10.dp),
                                model = address
                            )
                        }
                    }
                    // The border is drawn before the clip and uses the same 5.dp shape, so the
                    // ripple stays inside the outline. Clicks are off during moderation.
                    if (state.showDeleteButton) {
                        Box(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 40.dp, end = 20.dp)
                                .fillMaxWidth()
                                .border(1.dp, AppColors.borderColor, RoundedCornerShape(5.dp))
                                .clip(RoundedCornerShape(5.dp))
                                .clickableWithRipple(enabled = enabled, onClick = onDeleteButtonClick),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "Удалить аккаунт",
                                modifier = Modifier.padding(vertical = 13.dp),
                                color = AppColors.textColor,
                                style = TextStyles.labelStyle
                            )
                        }
                    }
                    // Keeps a gap below the last item when the column is scrolled to its end.
                    Spacer(Modifier.height(20.dp))
                }
            }
            // The spinner is drawn over the content, which stays visible but disabled during
            // moderation.
            if (state.isModeration) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.accentColor
                )
            }
            // The overlay fills the Box and reports its end through onAnimationEnd.
            if (state.showFireworkAnimation) {
                FireworkAnimationComponent(modifier = Modifier.fillMaxSize(), onAnimationEnd = onAnimationEnd)
            }
        }
    }
}

/**
 * One row: the logo image followed by accent-coloured text. It is used for the name, phone and
 * e-mail rows.
 */
@Composable
private fun showTitle(modifier: Modifier, title: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(painter = painterResource(R.drawable.logo), contentDescription = null)
        Text(
            text = title,
            modifier = Modifier.padding(start = 10.dp),
            color = AppColors.accentColor,
            style = TextStyles.labelStyle
        )
    }
}

/**
 * One address row: an icon button labelled with the address title, above a fixed caption.
 */
@Composable
fun showActualAddress(modifier: Modifier, model: ProfileAddressModel) {
    Column(modifier) {
        AppIconButton(
            icon = R.drawable.add_field,
            text = model.title
        )
        Text(
            text = "фактический адрес",
            modifier = Modifier.padding(start = 25.dp, top = 5.dp),
            color = AppColors.textColor,
            fontSize = 14.sp,
            style = TextStyles.labelStyle
        )
    }
}

/**
 * Collapsible bordered card. expanded is remembered per call site, so it starts false and resets
 * whenever the section leaves composition.
 */
@Composable
fun showSection(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    selected: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    var expanded by remember {
        mutableStateOf(false)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collapse the section when the screen is no longer resumed
    LaunchedEffect(expanded) {
        if (expanded && !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            expanded = false
        }
    }
    BorderedBox(modifier = modifier) {
        Column {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(horizontal = 20.dp, vertical = 15.dp),
                color = AppColors.accentColor,
                style = TextStyles.labelStyle
            )
            // While collapsed, the content is not composed at all, so its rows and their clicks do
            // not exist.
            if (expanded) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled && selected, onClick = onClick)
                ) {
                    content()
                }
            }
        }
    }
}
