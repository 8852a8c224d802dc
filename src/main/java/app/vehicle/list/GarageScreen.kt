/*
 * Builds the garage screen as a route that connects a view model to stateless content. GarageRoute
 * collects the view model's UI state and forwards lifecycle and auth changes to it. It turns
 * one-shot events into the caller's navigation callbacks or an opened link, and shows an error
 * dialog when the state carries one. GarageContent draws only what its parameters give it: a
 * titled section with an archive action, an optional type selector, a scrolling area with a banner
 * and the vehicle group, an add button, a fireworks overlay and pull-to-refresh. Every user action
 * goes back as a view model method reference, so a change reaches the screen only as a new uiState
 * value.
 */
package app.vehicle.list

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.OnLifecycleEventChanged
import app.common.StableList
import app.common.bottomPadding
import app.common.noRippleClickable
import app.common.rippleClickable
import app.common.topPadding
import app.dialog.showPhoneErrorDialog
import app.event.EventEffect
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BannerShape
import app.ui3.BorderedBox
import app.ui3.ClickableCard
import app.ui3.LabeledIcon as DrawableImage
import app.ui3.FireworkAnimationComponent
import app.ui3.OptionRow
import app.ui3.TitledSection
import app.ui3.Toggle
import app.vehicle.list.AppButtonSingletons.appButtonContent
import app.common.IntentUtils
import app.model.Car
import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListVariant
import app.vehicle.list.VehicleListUIState as VehicleListUiState
import ru.zennetix.R

/**
 * The route never navigates by itself: the view model emits events and the caller's lambdas decide
 * where to go. The default viewModel() argument takes the instance from the nearest
 * ViewModelStoreOwner, so recompositions reuse one view model, and a caller may still pass its
 * own.
 */
@Composable
fun GarageRoute(
    navigateToVehicleAdding: () -> Unit,
    navigateBack: () -> Unit,
    navigateToVehicle: (id: String, car: Car) -> Unit,
    navigateNext: (car: Car, type: ServiceType, mode: CarListVariant, manager: String, analytics: String) -> Unit,
    navigateToArchive: () -> Unit,
    viewModel: VehicleListViewModel = viewModel()
) {
    // The lifecycle comes from the owner that hosts this composition, so resume callbacks follow
    // whichever owner currently shows the route.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Resume and stop are forwarded to the view model, so it sees every return to this screen, not
    // just the first composition. Stop is taken as the lifecycle reports it: a screen that replaces the garage's fragment
    // disposes this composition before an effect keyed on the event could run.
    OnLifecycleEventChanged(lifecycle, onResume = viewModel::onResume)
    LifecycleEventEffect(Lifecycle.Event.ON_STOP, onEvent = viewModel::onStop)
    AuthStateObserver(viewModel)
    // collectAsState recomposes the route on every new uiState value; because state is a delegated
    // property, each read below sees the latest value.
    val state by viewModel.uiState.collectAsState()
    // The context is read here, during composition, and captured for the link-opening branch of
    // the event handler.
    val context = LocalContext.current
    // The handler is tied to the view model and the current event, and each event kind leads to
    // exactly one outcome: five go to the caller's navigation lambdas and the Telegram event opens
    // its link through IntentUtils.
    EventEffect(viewModel, state.event) {
        when (it) {
            is VehicleListUiState.Event.AddTransport -> {
                navigateToVehicleAdding()
            }

            is VehicleListUiState.Event.NavigateBack -> {
                navigateBack()
            }

            is VehicleListUiState.Event.NavigateNext -> {
                // The event's manager may be null but the callback takes a non-null String, so a
                // missing manager is passed on as an empty string: null becomes "".
                navigateNext(it.car, it.type, it.mode, it.manager.orEmpty(), it.analytics)
            }

            is VehicleListUiState.Event.NavigateToVehicle -> {
                navigateToVehicle(it.id, it.car)
            }

            // This branch matches NavigateToArchive as a value rather than with an is check,
            // because it carries no data to read.
            VehicleListUiState.Event.NavigateToArchive -> navigateToArchive()

            is VehicleListUiState.Event.OpenTelegramLink -> IntentUtils.openUrl(context, it.link)
        }
    }

    // Both pull-to-refresh and the dialog's repeat action call load, so a retry takes the same
    // path as a manual refresh. Type and item clicks reach the view model as list indices.
    GarageContent(
        state = state,
        onRefreshRequest = viewModel::load,
        onBackClick = viewModel::onBackClick,
        onMotoClubClick = viewModel::onMotoClubClick,
        onTypeClick = viewModel::onTypeClick,
        onItemClick = viewModel::onItemClick,
        onAddVehicleClick = viewModel::onAddVehicleClick,
        onAnimationEnd = viewModel::onAnimationEnd,
        onArchiveClick = viewModel::onArchiveClick
    )

    // A null dialog draws nothing. Dismiss and repeat both go back to the view model, so whether
    // the dialog goes away depends on the next state it emits.
    when (val dialog = state.dialog) {
        is VehicleListUiState.Dialog.Error -> {
            showPhoneErrorDialog(
                text = dialog.text,
                onDismissRequest = viewModel::dismissDialog,
                onRepeatRequest = viewModel::load
            )
        }

        null -> Unit
    }

}

/**
 * The opt-in covers the experimental pull-refresh API from the material library. The function
 * keeps no state of its own beyond the remembered pull and scroll state, so it can be driven by
 * any hand-built VehicleListUiState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GarageContent(
    state: VehicleListUiState,
    onRefreshRequest: () -> Unit,
    onBackClick: () -> Unit,
    onTypeClick: (Int) -> Unit,
    onMotoClubClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onAddVehicleClick: () -> Unit,
    onAnimationEnd: () -> Unit,
    onArchiveClick: () -> Unit,
) {
    // The refreshing flag comes from state, not from local memory: a pull only calls
    // onRefreshRequest, and the indicator stops when the view model reports isRefreshing as false.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefreshRequest)

    // The archive label in the trailing slot stays clickable at all times, even while refreshing,
    // unlike the add button below.
    TitledSection(
        title = state.title,
        onBackClick = onBackClick,
        trailing = {
            BasicText(
                text = "Архив",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .noRippleClickable(enabled = true, onClick = onArchiveClick),
                style = TextStyles.labelStyle.copy(color = AppColors.primaryColor)
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState, enabled = true)
                    .fillMaxSize(),
                content = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {

                            state.vehicleGroup?.run {
                                // The selector appears only when vehicleGroup is non-null, but its
                                // items and selection come from state.types and selectedTypeIndex;
                                // the tapped index is passed to onTypeClick.
                                OptionRow(
                                    items = state.types,
                                    modifier = Modifier.topPadding(),
                                    selectedIndex = state.selectedTypeIndex,
                                    onItemClick = onTypeClick
                                )
                            }

                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                content = {

                                    if (state.showMotoClubBanner) {
                                        // Modifier order matters here. The gradient is painted in
                                        // BannerShape, and clip follows so that the
                                        // rippleClickable ripple stays inside that shape. The
                                        // padding comes after the click modifier, so the whole
                                        // banner, padding included, responds to taps.
                                        Row(
                                            modifier = Modifier
                                                .topPadding()
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            AppColors.gradientStartColor,
                                                            AppColors.gradientEndColor,
                                                        )
                                                    ),
                                                    shape = BannerShape
                                                )
                                                .clip(BannerShape)
                                                .rippleClickable(onClick = onMotoClubClick)
                                                .padding(horizontal = 20.dp, vertical = 13.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceEvenly,
                                            verticalAlignment = Alignment.Top,
                                            content = {
                                                Spacer(modifier = Modifier.width(22.dp))
                                                BasicText(
                                                    text = "Вступить в клуб!",
                                                    modifier = Modifier.padding(horizontal = 10.dp),
                                                    style = TextStyles.labelStyle.copy(color = Color.White)
                                                )
                                                DrawableImage(
                                                    R.drawable.image_garage,
                                                    colorFilter = ColorFilter.tint(Color.White)
                                                )
                                            }
                                        )
                                    }

                                    state.vehicleGroup?.takeIf { it.items.isNotEmpty() }?.let {
                                        // The bordered box appears only when a group exists and
                                        // holds at least one item. A null or empty group leaves
                                        // just the banner, if shown, and the 20dp spacer in the
                                        // scroll area.
                                        BorderedBox(
                                            modifier = Modifier
                                                .topPadding()
                                                .fillMaxWidth(),
                                            content = {
                                                VehicleGroupContent(
                                                    state = it,
                                                    onItemClick = onItemClick
                                                )
                                            }
                                        )
                                    }

                                    Spacer(modifier = Modifier.height(20.dp))

                                }
                            )

                            if (state.showAddButton) {
                                // The scroll column above has weight(1f) and so takes all height
                                // the selector and this card leave free, which keeps the card at
                                // the bottom while the content scrolls. The card is disabled while
                                // isRefreshing is true.
                                ClickableCard(
                                    modifier = Modifier
                                        .bottomPadding()
                                        .background(color = Color.White, shape = RectangleShape)
                                        .padding(horizontal = 20.dp, vertical = 10.dp),
                                    enabled = !state.isRefreshing,
                                    onClick = onAddVehicleClick,
                                    content = appButtonContent
                                )
                            }

                        }
                    )

                    if (state.showFireworks) {
                        // Placed after the Column inside the Box, the fireworks cover the whole
                        // content area, and their end is reported to the view model through
                        // onAnimationEnd. Toggle, composed last, is driven by the same
                        // isRefreshing flag and pullRefreshState that the gesture uses.
                        FireworkAnimationComponent(
                            modifier = Modifier.fillMaxSize(),
                            onAnimationEnd = onAnimationEnd,
                        )
                    }

                    Toggle(
                        enabled = state.isRefreshing,
                        state = pullRefreshState
                    )
                }
            )
        }
    )

}
