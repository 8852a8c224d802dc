package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewModelEffects
import app.common.OnLifecycleEventChanged
import app.common.callDefaultPhone
import app.common.clickableWithRipple
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.events.EventHandler
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BonusCardDialog
import app.ui3.CardShape
import app.ui3.ConfirmDialog
import app.ui3.DeleteDialogStyle
import app.ui3.LabeledIcon
import app.ui3.MenuBlock
import app.ui3.SectionWithTitle
import app.ui3.accountBlockedDialog
import app.profile.ProfileUiState.Dialog2
import app.profile.ProfileUiState.Dialog2.AccessDeniedDialog
import app.profile.ProfileUiState.Dialog2.Error
import app.profile.ProfileUiState.Dialog2.Logout
import app.profile.ProfileUiState.Dialog2.Message2
import app.profile.ProfileUiState.Event.NavigateToBonusCard
import app.profile.ProfileUiState.Event.NavigateToBonusHistory
import app.profile.ProfileUiState.Event.NavigateToDrivewayHistory
import app.profile.ProfileUiState.Event.NavigateToFallback
import app.profile.ProfileUiState.Event.NavigateToInsuranceHistory
import app.profile.ProfileUiState.Event.NavigateToOther
import app.profile.ProfileUiState.Event.NavigateToParking
import app.profile.ProfileUiState.Event.NavigateToReport
import app.profile.ProfileUiState.Event.NavigateToServiceHistory

/**
 * Block and item order here is the index space used by menu clicks, so entries are referred to by
 * position.
 */
@JvmField
val sections = listOf(
    MenuBlock(
        title = "История",
        items = listOf(
            MenuBlock.MenuItem(R.drawable.ic_service_history, "История обслуживания", NavigateToServiceHistory),
            MenuBlock.MenuItem(R.drawable.ic_insurance, "История страхования", NavigateToInsuranceHistory),
            MenuBlock.MenuItem(R.drawable.ic_driveway_history, "История проездов", NavigateToDrivewayHistory),
            MenuBlock.MenuItem(R.drawable.ic_bonus, "История бонусов", NavigateToBonusHistory),
            MenuBlock.MenuItem(R.drawable.ic_parking, "История парковки", NavigateToParking)
        )
    ),
    MenuBlock(
        title = "Сотрудники",
        items = listOf(
            MenuBlock.MenuItem(R.drawable.ic_other, "Работали с вами", NavigateToOther),
            MenuBlock.MenuItem(R.drawable.ic_employee, "Все сотрудники", NavigateToBonusCard)
        )
    ),
    // Last block has no title
    MenuBlock(
        items = listOf(
            MenuBlock.MenuItem(R.drawable.ic_fallback, "Настройки приложения", NavigateToFallback),
            MenuBlock.MenuItem(R.drawable.ic_bug, "Проблема в приложении", NavigateToReport)
        )
    )
)

@Composable
fun ProfileScreen(
    onHomeClick: () -> Unit,
    navigateToProfileSettings: () -> Unit,
    navigateToProfileEditing: () -> Unit,
    navigateToBack: () -> Unit,
    navigateToAddBonus: () -> Unit,
    navigateToAppSettings: () -> Unit,
    navigateToDrivewayHistory: () -> Unit,
    navigateToBonusHistory: () -> Unit,
    navigateToBonusCard: () -> Unit,
    navigateToReport: () -> Unit,
    navigateToAuto: () -> Unit,
    navigateToMoto: () -> Unit,
    navigateToVehicle: (Long) -> Unit,
    navigateToLoginWarning: () -> Unit,
    navigateToAllEmployees: () -> Unit,
    navigateToWorkWith: () -> Unit,
    viewModel: ProfileViewModel = viewModel(),
) {

    val context = LocalContext.current
    val uiState: ProfileUiState by viewModel.uiState.collectAsState()
    ViewModelEffects(viewModel)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Start and stop of the screen's lifecycle are forwarded to the view model.
    lifecycle.OnLifecycleEventChanged(
        onStart = viewModel::onStart,
        onStop = viewModel::onStop
    )

    // Navigation events arrive through uiState.event and are handed to EventHandler together with
    // the view model.
    EventHandler(viewModel, uiState.event) { event ->
        when (event) {
            NavigateToDrivewayHistory -> navigateToDrivewayHistory()
            NavigateToBonusHistory -> navigateToBonusHistory()
            NavigateToReport -> navigateToReport()
            NavigateToFallback -> navigateToAppSettings()
            NavigateToOther -> navigateToWorkWith()
            // Event names do not match their destinations: NavigateToBonusCard opens the
            // all-employees screen and NavigateToOther opens the work-with screen, matching the
            // menu labels that emit them.
            NavigateToBonusCard -> navigateToAllEmployees()
            else -> Unit
        }
    }

    ProfileContent(
        state = uiState,
        onRefreshRequest = viewModel::refresh,
        onBackClick = viewModel::navigateBack,
        onProfileClick = viewModel::onProfileClick,
        onBonusButtonClick = viewModel::onBonusButtonClick,
        onCardInfoClick = viewModel::onCardInfoClick,
        onBonusHistoryClick = viewModel::onBonusHistoryClick,
        onAddBonusClick = viewModel::onAddBonusClick,
        onAutoClick = viewModel::onAutoClick,
        onMotoClick = viewModel::onMotoClick,
        onMenuItemClick = viewModel::onMenuItemClick,
        onLogoutClick = viewModel::onLogoutClick,
        onVersionClick = viewModel::onVersionClick,
        onAnimationEnd = viewModel::onAnimationEnd
    )

    // At most one dialog is shown at a time, chosen by the type of uiState.dialog.
    when (val dialog = uiState.dialog) {
        is Dialog2.BonusCardLevels -> BonusCardDialog(
            currentLevel = dialog.currentLevel,
            infoLevels = dialog.levels,
            onDismissRequest = viewModel::dismissDialog,
            onNavigateButtonCLick = viewModel::onBonusDialogNextClick
        )

        is Error -> showErrorDialogWithDefaults(
            onDialogDismiss = viewModel::dismissDialog,
            onScreenDismiss = viewModel::dismissDialog,
            onRefreshRequest = viewModel::load,
            onPhoneCall = context::callDefaultPhone
        )

        // A null dialog means nothing is shown.
        null -> Unit
        // Confirm and cancel go to separate view model handlers, while outside dismissal only
        // clears the dialog.
        Logout -> ConfirmDialog(
            style = DeleteDialogStyle,
            onDismissRequest = viewModel::dismissDialog,
            onConfirmRequest = viewModel::onLogoutRequest,
            onCancelRequest = viewModel::onLogoutCancel
        )

        AccessDeniedDialog -> accountBlockedDialog (
                onDismissRequest = viewModel::dismissDialog,
            )

        is Message2 -> showErrorMessage(
                text = dialog.text,
                onDialogDismiss = viewModel::dismissDialog
            )
    }
}

@Composable
fun LogoutButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clip comes before the clickable so the ripple stays inside CardShape, and padding comes last
    // so the whole padded card responds to taps.
    Row(
        modifier = modifier
            .clip(CardShape)
            .clickableWithRipple(enabled = enabled, onClick = onClick)
            .background(AppColors.surface, CardShape)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabeledIcon(R.drawable.ic_logout_2)
        BasicText(
            text = "Выйти из аккаунта", style = TextStyles.heading.copy(fontSize = 14.sp),
            modifier = Modifier
                .padding(start = 10.dp)
        )
    }
}

@Composable
fun StatItem(
    title: String,
    count: String,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Children stack in order: image, then darkening overlay, then the count and title drawn on
    // top of it.
    Box(
    modifier
        .clip(CardShape)
        .clickableWithRipple(enabled = enabled, onClick = onClick)
    ) {
    LabeledIcon(icon, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    // Darkening overlay over the image
    Box(Modifier.fillMaxSize().background(AppColors.card.copy(alpha = 0.5f)))
    // The outer 10dp padding spaces the badge from the card edge, and the inner 7.5dp horizontal
    // padding sits inside the white pill, so the text does not touch its edges.
    BasicText(
        text = count,
        modifier = Modifier
            .padding(10.dp)
            .background(Color.White, CardShape)
            .padding(horizontal = 7.5.dp),
        style = TextStyles.body
    )
    // The count keeps the default top-start position, while the title is pinned to the
    // bottom-start corner.
    BasicText(
        text = title,
        modifier = Modifier
            .padding(10.dp)
            .align(Alignment.BottomStart),
        style = TextStyles.body.copy(color = Color.White, fontSize = 16.sp),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileContent(
    state: ProfileUiState,
    onRefreshRequest: () -> Unit,
    onBackClick: () -> Unit,
    onProfileClick: () -> Unit,
    onBonusButtonClick: () -> Unit,
    onCardInfoClick: () -> Unit,
    onBonusHistoryClick: () -> Unit,
    onAddBonusClick: () -> Unit,
    onAutoClick: () -> Unit,
    onMotoClick: () -> Unit,
    onMenuItemClick: (Int, Int) -> Unit,
    onLogoutClick: () -> Unit,
    onVersionClick: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    // The indicator state follows state.isRefreshing, so the view model decides when refreshing
    // ends.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefreshRequest)
    SectionWithTitle(
        title = "Личный кабинет",
        onBackClick = if (state.showBackButton) onBackClick else null
    ) {
        // Pull-to-refresh gestures are detected only over this column.
        Column(Modifier.pullRefresh(pullRefreshState)) {
            // Menu blocks are read from the top-level sections list rather than from state, so
            // they stay the same across refreshes.
            sections.forEachIndexed { blockIndex, block ->
                block.title?.let {
                    BasicText(text = it, style = TextStyles.heading)
                }
                // Clicks report only the block and item positions, so whatever handles
                // onMenuItemClick must follow the same order as sections; reordering or inserting
                // items here changes which action a position means.
                block.items.forEachIndexed { itemIndex, item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableWithRipple(
                                onClick = { onMenuItemClick(blockIndex, itemIndex) }
                            )
                    ) {
                        BasicText(text = item.title, style = TextStyles.body)
                    }
                }
            }
            // Logout is always enabled here.
            LogoutButton(enabled = true, onClick = onLogoutClick, modifier = Modifier)
        }
    }
}
