package app.parking.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.rippleClickable
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.event.EventEffect
import app.lambdas.ClickDispatcher
import app.model.Car
import androidx.compose.material3.ButtonDefaults
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ClickableCard
import app.ui3.LabeledIcon
import app.ui3.TitledSection
import app.vehicle2.ServiceCard
import app.parking.screen.VehicleItemUiState.Event
import app.vehicle2.VehicleParking
import ru.zennetix.R

/**
 * The vehicle card, the graph's VehicleItem destination, drawn from VehicleItemViewModel's state: the vehicle (its
 * header, ArchivedNoticeContent, with the archive notice), its
 * warranty, the service schedule (ServiceCard) with the recommendation, the parking place, the «История» menu, the
 * photos (PhotosSection) and the archive button, which asks first (ArchiveConfirmContent) before archiving. The view
 * model's events go to the graph's callbacks: back, a new service visit ([onLinkClick], by VIN), the service and
 * insurance histories ([onTextSubmit], [onTextInput]), the insurance types ([onCarSelected]), the
 * gallery ([onPermissionsResult]), the photo editing ([registerForActivityResult]) and, from the mileage, its editing
 * ([navigateToMileageEditing], by VIN).
 */
@Composable
fun ServiceScreen(
    showBack: () -> Unit,
    navigateBack: () -> Unit,
    registerForActivityResult: (String) -> Unit,
    onPermissionsResult: (Array<String>, Int) -> Unit,
    onLinkClick: (String) -> Unit,
    onCarSelected: (Car) -> Unit,
    route: () -> VehicleItem,
    onTextInput: (String) -> Unit,
    onTextSubmit: (String) -> Unit,
    navigateToMileageEditing: (String) -> Unit,
    viewModel: VehicleItemViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val onEvent: (Event) -> Unit = { event ->
        when (event) {
            Event.NavigateBackEvent -> showBack()
            is Event.NavigateToNewService -> onLinkClick(event.vin)
            is Event.NavigateToServiceHistory -> onTextSubmit(event.vin)
            is Event.NavigateToInsuranceHistory -> onTextInput(event.vin)
            is Event.NavigateToInsurance -> onCarSelected(event.car)
            is Event.NavigateToImageGallery -> onPermissionsResult(event.images, event.index)
            is Event.NavigateToImageAdding -> registerForActivityResult(event.id)
            is Event.NavigateToMileageEditing -> navigateToMileageEditing(event.vin)
        }
    }
    EventEffect(viewModel, state.event, onEvent)
    // A menu item's tap goes through the view model (app.lambdas.ClickDispatcher's vehicle case): the history items are
    // tracked, then the item's event comes back through the state.
    val menuClick = remember(viewModel) { ClickDispatcher(2, viewModel, VehicleItemViewModel::class.java, "onMenuItemClick", "onMenuItemClick(II)V", 0, 1) }

    TitledSection(title = state.title.ifEmpty { "Карточка техники" }, onBackClick = showBack) {
        val data = state.data
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            if (data != null) {
                val body = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                // The card does not collapse, so the header row stays opaque.
                ArchivedNoticeContent(rememberUpdatedState(1f), data)
                BasicText("VIN: ${data.vin}", body, TextStyles.body)
                data.year?.let { BasicText(it, body, TextStyles.body) }
                data.mileage?.let { BasicText("Пробег: $it", body.rippleClickable(onClick = viewModel::onMileageClick), TextStyles.body) }
                data.warranty?.let { BasicText("Гарантия производителя ${it.date}", body, TextStyles.labelStyle) }
                data.service?.let {
                    ServiceCard(it, !state.loading, data.archived, data.showServiceButton, viewModel::openLink, Modifier)
                }
                data.serviceRecommendation?.let { BasicText("Рекомендации: $it", body, TextStyles.body) }
                data.parking?.let { VehicleParking(it, Modifier.padding(horizontal = 20.dp, vertical = 5.dp)) }
                data.menuItems.forEachIndexed { section, block ->
                    block.title?.let { BasicText(it, body, TextStyles.heading) }
                    block.items.forEachIndexed { index, item ->
                        BasicText(
                            item.title,
                            body.rippleClickable { menuClick(section, index) },
                            TextStyles.body,
                        )
                    }
                }
                // The photos: hidden for an archived vehicle without any; more are added from the heading's icon.
                if (!data.archived || data.images.isNotEmpty()) {
                    Row(body, verticalAlignment = Alignment.CenterVertically) {
                        BasicText("Фотографии", Modifier.weight(1f), TextStyles.heading)
                        if (data.images.isNotEmpty() && !data.archived) {
                            LabeledIcon(R.drawable.ic_add_photos, Modifier.rippleClickable(onClick = viewModel::onAddImageClick), "Добавить фото")
                        }
                    }
                    PhotosSection(data, viewModel::onAddImageClick, viewModel::onImageClick)()
                }
                ClickableCard(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    enabled = !state.loading,
                    onClick = viewModel::onArchiveClick,
                    // A light card, as the label's normal text colour needs; navy (white label) while loading.
                    colors = ButtonDefaults.buttonColors(AppColors.card, AppColors.text, AppColors.primary, AppColors.onPrimary),
                    contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp),
                ) {
                    ArchiveToggleButton(data, state)
                }
            }
        }
    }

    when (val dialog = state.dialog) {
        is VehicleItemUiState.Dialog.ErrorDialog -> showErrorMessage(text = dialog.text, onDismissRequest = viewModel::expandDetails)
        is VehicleItemUiState.Dialog.MessageDialog -> showErrorMessage(text = dialog.text, onDismissRequest = viewModel::expandDetails)
        is VehicleItemUiState.Dialog.Archive ->
            DismissableDialog(viewModel::expandDetails, dismissOnBackPress = true, dismissOnClickOutside = true) { ArchiveConfirmContent(dialog, viewModel) }
        else -> Unit
    }
}
