/*
 * Builds the client profile screen in Jetpack Compose: a header, the bonus card, two vehicle
 * tiles, a fixed menu, the logout button and the dialogs on top. ProfileScreen is the stateful
 * entry point. It collects the view model's uiState, binds the view model to the lifecycle, turns
 * each uiState.event into one of its navigation callbacks and shows the dialog named by
 * uiState.dialog. ProfileContent and the smaller composables below it hold no state of their own;
 * they draw the state they are given and report clicks back through view model method references.
 */
@file:JvmName("ProfileScreenKt")
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import ru.zennetix.R
import app.common.OnLifecycleEventChanged
import app.common.callDefaultPhone
import app.common.clickableWithRipple
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BonusCardDialog
import app.ui3.DialogLevelItem
import app.ui3.LevelItem
import app.ui3.defaultCardShape as CardShape
import app.dialog.ConfirmDialog
import app.ui3.LabeledIcon
import app.ui3.ClickableCard
import app.ui3.MenuBlockModel
import app.ui3.TitledSection as SectionWithTitle
import app.ui3.accountBlockedDialog
import app.profile.ProfileUIState.Dialog
import app.profile.ProfileUIState.Dialog.AccessDeniedDialog
import app.profile.ProfileUIState.Dialog.Error
import app.profile.ProfileUIState.Dialog.Logout
import app.profile.ProfileUIState.Dialog.Message
import app.profile.ProfileUIState.Event.NavigateToBonusCard
import app.profile.ProfileUIState.Event.NavigateToBonusHistory
import app.profile.ProfileUIState.Event.NavigateToDrivewayHistory
import app.profile.ProfileUIState.Event.NavigateToFallback
import app.profile.ProfileUIState.Event.NavigateToInsuranceHistory
import app.profile.ProfileUIState.Event.NavigateToOther
import app.profile.ProfileUIState.Event.NavigateToParking
import app.profile.ProfileUIState.Event.NavigateToReport
import app.profile.ProfileUIState.Event.NavigateToServiceHistory

/**
 * Fixed menu drawn under the vehicle tiles. ProfileContent walks the blocks and items in list
 * order and reports a click as the pair (block index, item index), so inserting or reordering
 * entries changes the pair each item sends. Each payload is an Event that ProfileScreen maps to a
 * callback; for example, "Все сотрудники" carries NavigateToBonusCard, which ProfileScreen routes
 * to navigateToAllEmployees.
 */
@JvmField
val sections = listOf(
    MenuBlockModel(
        title = "История",
        items = listOf(
            MenuBlockModel.Item(R.drawable.ic_service_history, "История обслуживания", payload = NavigateToServiceHistory),
            MenuBlockModel.Item(R.drawable.ic_insurance, "История страхования", payload = NavigateToInsuranceHistory),
            MenuBlockModel.Item(R.drawable.ic_driveway_history, "История проездов", payload = NavigateToDrivewayHistory),
            MenuBlockModel.Item(R.drawable.ic_bonus, "История бонусов", payload = NavigateToBonusHistory),
            MenuBlockModel.Item(R.drawable.ic_parking, "История парковки", payload = NavigateToParking)
        )
    ),
    MenuBlockModel(
        title = "Сотрудники",
        items = listOf(
            MenuBlockModel.Item(R.drawable.ic_other, "Работали с вами", payload = NavigateToOther),
            MenuBlockModel.Item(R.drawable.ic_employee, "Все сотрудники", payload = NavigateToBonusCard)
        )
    ),
    // Last block has no title
    MenuBlockModel(
        items = listOf(
            MenuBlockModel.Item(R.drawable.ic_fallback, "Настройки приложения", payload = NavigateToFallback),
            MenuBlockModel.Item(R.drawable.ic_bug, "Проблема в приложении", payload = NavigateToReport)
        )
    )
)

/**
 * Clicks never reach the navigation callbacks directly: each goes to the view model, and a
 * callback runs only when a matching event appears in uiState. The default viewModel() is scoped
 * to the current ViewModelStoreOwner, so it outlives recomposition.
 */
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
    navigateToLogin: () -> Unit,
    navigateToServiceHistory: () -> Unit,
    navigateToInsuranceHistory: () -> Unit,
    navigateToParking: () -> Unit,
    viewModel: ProfileViewModel = viewModel(),
) {

    // The context is needed only by the error dialog's phone call action.
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new state value, which re-evaluates the event
    // and dialog branches below.
    val uiState: ProfileUIState by viewModel.uiState.collectAsState()
    ViewModelEffects(viewModel)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The view model's onStart and onStop are handed, with the current owner's lifecycle, to
    // OnLifecycleEventChanged.
    OnLifecycleEventChanged(lifecycle,
        onStart = viewModel::onStart,
        onStop = viewModel::onStop
    )

    // Navigation events arrive through uiState.event and are handed to LaunchedActionEffect together with
    // the view model.
    LaunchedActionEffect(viewModel, uiState.event) { event ->
        when (event) {
            // The routing is set by this table, not by the event names: NavigateToFallback opens
            // app settings, NavigateToOther opens the work-with list and NavigateToBonusCard opens
            // all employees. For NavigateToVehicle, only its moto flag is read: true opens the
            // moto list and false the auto list.
            NavigateToDrivewayHistory -> navigateToDrivewayHistory()
            NavigateToBonusHistory -> navigateToBonusHistory()
            NavigateToReport -> navigateToReport()
            NavigateToFallback -> navigateToAppSettings()
            NavigateToOther -> navigateToWorkWith()
            NavigateToBonusCard -> navigateToAllEmployees()
            ProfileUIState.Event.NavigateToProfileSettings -> navigateToProfileSettings()
            ProfileUIState.Event.NavigateToProfileEditing -> navigateToProfileEditing()
            is ProfileUIState.Event.NavigateToVehicle -> if (event.moto) navigateToMoto() else navigateToAuto()
            ProfileUIState.Event.NavigateToLogin -> navigateToLogin()
            ProfileUIState.Event.NavigateBack -> navigateToBack()
            NavigateToServiceHistory -> navigateToServiceHistory()
            NavigateToInsuranceHistory -> navigateToInsuranceHistory()
            NavigateToParking -> navigateToParking()
            // Any event not matched above falls to the else branch and does nothing.
            ProfileUIState.Event.NavigateToBonusAdding -> navigateToAddBonus()
            else -> Unit
        }
    }

    // Every UI callback here is a view model method. The pull-to-refresh gesture calls load(true),
    // while the error dialog's retry calls load(false).
    ProfileContent(
        state = uiState,
        onRefreshRequest = { viewModel.load(true) },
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

    // At most one dialog shows at a time, and null shows none; every dialog sends its dismissal to
    // toggleShow. The levels dialog keeps only the DialogLevelItem entries of dialog.levels.
    when (val dialog = uiState.dialog) {
        is Dialog.BonusCardLevels -> BonusCardDialog(
            selectedIndex = dialog.currentLevel,
            items = dialog.levels.filterIsInstance<DialogLevelItem>(),
            onDismissRequest = viewModel::toggleShow,
            onNextClick = viewModel::onBonusDialogNextClick
        )

        is Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::toggleShow,
            onCancel = viewModel::toggleShow,
            onRepeatRequest = { viewModel.load(false) },
            onCallPhoneRequest = context::callDefaultPhone
        )

        null -> Unit
        // Logout and AccessDeniedDialog are matched by equality, while Error, Message and
        // BonusCardLevels are matched with is, which gives the branch typed access to fields such
        // as dialog.text. In the logout confirmation, the positive button calls onLogoutRequest
        // and the negative button calls onLogoutCancel.
        Logout -> ConfirmDialog(
            title = "Выход из аккаунта",
            text = "Вы действительно хотите выйти из аккаунта?",
            onDismissRequest = viewModel::toggleShow,
            onPositiveButtonClick = viewModel::onLogoutRequest,
            onNegativeButtonClick = viewModel::onLogoutCancel
        )

        AccessDeniedDialog -> accountBlockedDialog (
                onDismissRequest = viewModel::toggleShow,
            )

        is Message -> showErrorMessage(
                text = dialog.text,
                onDismissRequest = viewModel::toggleShow
            )
    }
}

/**
 * clip comes before clickableWithRipple so the ripple stays inside CardShape. The 20dp padding is
 * applied last, so the padded area is part of the click target.
 */
@Composable
fun LogoutButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clip(CardShape)
            .clickableWithRipple(enabled = enabled, onClick = onClick)
            .background(AppColors.surface, CardShape)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabeledIcon(R.drawable.ic_logout_2)
        // The start padding leaves a 10dp gap between the icon and the label.
        BasicText(
            text = "Выйти из аккаунта", style = TextStyles.heading.copy(fontSize = 14.sp),
            modifier = Modifier
                .padding(start = 10.dp)
        )
    }
}

/**
 * The Box draws its children in order: the cropped image at the bottom, a dimming layer over it,
 * then the count and title on top. When enabled is false, the tile ignores clicks.
 */
@Composable
fun StatItem(
    title: String,
    count: String,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
    modifier
        .clip(CardShape)
        .clickableWithRipple(enabled = enabled, onClick = onClick)
    ) {
    LabeledIcon(icon, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    // Darkening overlay over the image
    Box(Modifier.fillMaxSize().background(AppColors.card.copy(alpha = 0.5f)))
    // With no alignment set, the badge sits in the Box's top-start corner. The first padding is
    // the 10dp gap from the tile edge; the white pill is drawn inside it, and the 7.5dp horizontal
    // padding keeps the digits off the pill's ends.
    BasicText(
        text = count,
        modifier = Modifier
            .padding(10.dp)
            .background(Color.White, CardShape)
            .padding(horizontal = 7.5.dp),
        style = TextStyles.body
    )
    // The title is pinned to the bottom-start corner, 10dp from the edges, in white so it reads
    // over the dimmed image.
    BasicText(
        text = title,
        modifier = Modifier
            .padding(10.dp)
            .align(Alignment.BottomStart),
        style = TextStyles.body.copy(color = Color.White, fontSize = 16.sp),
        )
    }
}

/**
 * The bonus card: the balance, then the card's level with the way to its levels table ([onLevelsClick]), the history
 * and the top-up; without a level, the card's one button.
 */
@Composable
fun BonusCard(
    data: ProfileUIState.Data,
    enabled: Boolean,
    onCardClick: () -> Unit,
    onLevelsClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    val buttonText = TextStyles.body.copy(color = AppColors.onPrimary)
    // Modifier order matters here: the outer 20dp horizontal padding is a margin outside the
    // surface background, and the inner 20dp padding spaces the content inside it.
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).background(AppColors.surface, CardShape).padding(20.dp)) {
        BasicText("Доступно бонусов: ${data.bonusAvailable}", style = TextStyles.heading)
        // The "tomorrow" line appears only when bonusAvailableTomorrow is non-null.
        data.bonusAvailableTomorrow?.let { BasicText("Завтра станет доступно: $it", Modifier.padding(top = 10.dp), style = TextStyles.body) }
        val level = data.level
        // With no level, only the single card button is shown. return@Column leaves the Column
        // content early, so the levels row, level line and history/top-up buttons are skipped.
        if (level == null) {
            ClickableCard(Modifier.fillMaxWidth().padding(top = 20.dp), enabled, onCardClick) { BasicText("Бонусная карта", style = buttonText) }
            return@Column
        }
        Row(Modifier.padding(top = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicText("Уровень карты и кэшбэк, %", style = TextStyles.body)
            LabeledIcon(R.drawable.ic_toggle_image, Modifier.padding(start = 10.dp).clickableWithRipple(enabled = enabled, onClick = onLevelsClick), label = "Уровни бонусной карты")
        }
        (level.items.getOrNull(level.value) as? LevelItem)?.let {
            // level.value is a zero-based index into level.items and is shown plus one: a value of
            // 2 reads "Уровень 3" with the percent of items[2]. If the index is out of range or
            // that item is not a LevelItem, getOrNull or the cast yields null and the line is
            // skipped.
            BasicText("Уровень ${level.value + 1} · кешбэк ${it.percent}%", Modifier.padding(top = 10.dp), style = TextStyles.heading)
        }
        // The remaining-to-next-level line shows only when next is non-null.
        data.next?.let { BasicText("до следующего уровня осталось $it", Modifier.padding(top = 10.dp), style = TextStyles.body) }
        Row(Modifier.padding(top = 20.dp)) {
            // Both buttons take equal weight, and their inner 10dp paddings together leave a 20dp
            // gap between them.
            ClickableCard(Modifier.weight(1f).padding(end = 10.dp), enabled, onHistoryClick) { BasicText("История", style = buttonText) }
            ClickableCard(Modifier.weight(1f).padding(start = 10.dp), enabled, onAddClick) { BasicText("Пополнить", style = buttonText) }
        }
    }
}

/**
 * The opt-in is required by the Material pull-refresh API used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileContent(
    state: ProfileUIState,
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
    // The refreshing flag follows state.loading, so the gesture only calls onRefreshRequest and
    // the view model decides when loading ends.
    val pullRefreshState = rememberPullRefreshState(state.loading, onRefreshRequest)
    // Passing null as onBackClick hides the back arrow when showBackButton is false.
    SectionWithTitle(
        title = "Личный кабинет",
        onBackClick = if (state.showBackButton) onBackClick else null
    ) {
        // pullRefresh sits outside verticalScroll, so it is the nested-scroll parent and receives
        // the drag that the scroll cannot consume at the top.
        Column(Modifier.pullRefresh(pullRefreshState).verticalScroll(rememberScrollState())) {
            // The client's header (the picture, the name and the line under it) opens the profile settings, with a name or without.
            state.data?.let { data ->
                Row(Modifier.fillMaxWidth().clickableWithRipple(onClick = onProfileClick).padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    LabeledIcon(R.drawable.icon_car, Modifier.size(70.dp), label = "Профиль")
                    Column(Modifier.padding(start = 20.dp)) {
                        BasicText(data.name, style = TextStyles.heading)
                        data.date?.let { BasicText(it, Modifier.padding(top = 10.dp), style = TextStyles.body) }
                    }
                }
                // Arguments are positional: onBonusButtonClick becomes onCardClick,
                // onCardInfoClick becomes onLevelsClick, and so on. !state.loading disables the
                // card's buttons while a load runs.
                BonusCard(data, !state.loading, onBonusButtonClick, onCardInfoClick, onBonusHistoryClick, onAddBonusClick)
            }
            // «Моя техника»: the client's cars and motorcycles, each tile opening its list in the garage.
            BasicText(text = "Моя техника", style = TextStyles.heading)
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                // Without data, both tiles show "0" and are disabled.
                val count = state.data
                StatItem("Автомобили", count?.autoCount ?: "0", R.drawable.image_vehicle_cars, count != null, onAutoClick,
                    Modifier.weight(1f).aspectRatio(1.234f).padding(end = 10.dp))
                StatItem("Мототехника", count?.motoCount ?: "0", R.drawable.image_vehicle_moto, count != null, onMotoClick,
                    Modifier.weight(1f).aspectRatio(1.234f).padding(start = 10.dp))
            }
            // blockIndex and itemIndex come straight from the positions in sections and are the
            // only identifiers sent through onMenuItemClick.
            sections.forEachIndexed { blockIndex, block ->
                block.title?.let {
                    BasicText(text = it, style = TextStyles.heading)
                }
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
            // The logout button is passed enabled = true, so it stays clickable while loading,
            // unlike the bonus card's buttons.
            LogoutButton(enabled = true, onClick = onLogoutClick, modifier = Modifier)
        }
    }
}
