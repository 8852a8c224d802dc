/*
 * Routes one argument from a UI callback to one of eleven view-model handlers, choosing the branch
 * by caseIndex and the target object by the bound receiver. Each branch casts the receiver and the
 * argument to the types it expects. It then mostly rewrites an immutable UI state through a flow
 * update, and sometimes also sets view-model fields, sends an analytics event or launches an
 * upload in the view model's scope. The caller must pair caseIndex with a receiver of the matching
 * view-model type, or the cast fails.
 */
package app.lambdas

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.agreements.UserAgreementsModel
import app.blog.BlogListUiState
import app.blog.BlogListViewModel
import app.catalog2.CarCatalogViewModel
import app.common.StringHelper
import app.contact.form.SparesRequestViewModel
import app.credit.CreditBottomSheetViewModel
import feedback.FeedbackUiState
import feedback.FeedbackViewModel
import app.inventory.item.InventoryItemViewModel
import app.login.PhoneViewModel
import app.paging.LoadMode
import app.photos.compose.ImageAction
import app.photos.compose.VehicleImagesViewModel
import app.ui.parking.EmployeeParkingPeriodViewModel
import app.ui3.InputValue
import catalog.moto.list.MotoCatalogUiState
import catalog.moto.list.MotoCatalogViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.zennetix.base.Analytics

// Bound function reference that dispatches to one of several view-model handlers, chosen by caseIndex.
class SuspendLambdaCase(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @field:JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Always returns Unit, so the result only marks completion; any caseIndex outside 0 to 9 falls
     * through to the parking-period branch.
     */
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val index = (argument as Number).toInt()
                val viewModel = receiver as PromotionListViewModel
                // Selecting the index that is already selected does nothing, so no event is
                // tracked and no reload starts.
                if (index != viewModel.selectedIndex) {
                    // getOrNull keeps an out-of-range index from throwing; the tracked name is
                    // then null.
                    val promotionType = viewModel.items?.getOrNull(index)
                    // Analytics is created here on first use, before anything is sent.
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    Analytics.send(
                        Analytics.Event.Tracked(
                            Analytics.Event.Tracked.Params.AnalyticsBuilder(promotionType?.type?.getName())
                        )
                    )
                    // The index is stored before the reload so that loadPromotions runs with the
                    // new selection.
                    viewModel.selectedIndex = index
                    viewModel.loadPromotions(LoadMode.FROM_SCRATCH)
                }
            }
            1 -> {
                val tag = argument as String
                val viewModel = receiver as FeedbackViewModel
                // The duplicate check reads the state before the update and compares the tag with
                // the value of each image.
                val isRepeated = viewModel.uiState.value.images.any { it.value == tag }
                viewModel._uiState.update {
                    // A new image goes to the front of the list, matching scrollToPosition 0; a
                    // repeated tag leaves the list unchanged and shows a message dialog instead.
                    val images = if (isRepeated) {
                        it.images
                    } else {
                        it.images.toMutableList().apply {
                            add(0, InputValue.Flagged(tag, isFeedback = false))
                        }
                    }
                    it.copy(
                        isLoading = true,
                        scrollToPosition = 0,
                        dialog = if (isRepeated) FeedbackUiState.Dialog.MessageDialog("Изображение уже было добавлено!") else null,
                        images = images
                    )
                }
                // The upload is launched after the state change in both cases, including when the
                // tag was repeated.
                viewModel.viewModelScope.launch {
                    viewModel.uploadImagesToCloudinary(tag)
                }
            }
            2 -> {
                val index = (argument as Number).toInt()
                val viewModel = receiver as BlogListViewModel
                viewModel.uiState.update {
                    // The event built by emit is stored in state for the screen to consume; index
                    // must be a valid position in blogs.
                    it.copy(event = viewModel.emit(BlogListUiState.Event.NavigateNext(viewModel.blogs[index].id)))
                }
            }
            3 -> {
                val text = argument as String
                val viewModel = receiver as InventoryItemViewModel
                // Highlights come from the normalized text, not the raw input, checked against the
                // locations already held in state.
                val newText = StringHelper.normalize(text)
                viewModel.state.update {
                    it.copy(
                        text = newText,
                        highlights = viewModel.hasMatches(newText, it.locations)
                    )
                }
            }
            4 -> {
                val newValue = argument as TextFieldValue
                val viewModel = receiver as SparesRequestViewModel
                // True when the incoming text equals the current date field text, meaning only
                // selection or composition changed; items and sendForm are then kept.
                val selectedId = newValue.text == viewModel.uiState.value.dateField.text
                // An actual text change clears the loaded items and the selection and pushes the
                // trimmed text into attachedFiles.
                if (!selectedId) {
                    viewModel.items = null
                    viewModel.attachedFiles.update { newValue.text.trim() }
                    viewModel.selectedItem = emptyList()
                }
                viewModel._uiState.update {
                    it.copy(
                        sendForm = if (selectedId) it.sendForm else null,
                        dateField = newValue,
                        enabled = viewModel.isFormValid(),
                        items = if (selectedId) it.items else emptyList()
                    )
                }
            }
            5 -> {
                val index = (argument as Number).toInt()
                (receiver as CarCatalogViewModel).onPriceDetailClick(index)
            }
            6 -> {
                val value = argument as String
                val viewModel = receiver as CreditBottomSheetViewModel
                // Keeps only digits and separators, splits on either separator and allows one
                // fractional digit: "12,345" becomes "12,3" and "abc" becomes "".
                val digifiedValue = value
                    .filter { it.isDigit() || it == ',' || it == '.' }
                    .split(",", ".")
                    .take(2)
                    .mapIndexed { index, s ->
                        if (index == 1) {
                            s.take(1)
                        } else {
                            s
                        }
                    }
                    .joinToString(separator = ",")

                // The comma is turned back into a dot for parsing; an empty or unparsable value
                // counts as 0.
                val digifiedFloat = digifiedValue
                    .replace(",", ".")
                    .toFloatOrNull() ?: 0.0f
                // The entered value is a percentage of limits.price: 12.3 with a price of 1000000
                // gives 0.123 and then 123000.
                val digifiedRubles = digifiedFloat / 100.0f
                val creditAmount = (digifiedRubles * viewModel.limits.price).toInt()
                // Rounds to whole thousands and rounds up only when the remainder is above 500:
                // 123456 becomes 123000, 123600 becomes 124000, and 123500 stays 123000.
                val percentToRubleAmount = creditAmount / 1000 * 1000 + if (creditAmount % 1000 > 500) 1000 else 0
                val minValue = viewModel.limits.minAmount
                val maxValue = viewModel.limits.maxAmount

                // Only an amount within the limits updates creditAmount; otherwise the typed cost
                // is kept and the label shows the exceeded bound.
                if (percentToRubleAmount in minValue..maxValue) {
                    viewModel.uiState.update {
                        viewModel.updateState(
                            it,
                            creditAmount = percentToRubleAmount,
                            cost = digifiedValue
                        )
                    }
                } else if (percentToRubleAmount < minValue) {
                    // Below the minimum, the label shows minRate multiplied by 100.
                    viewModel.uiState.update {
                        it.copy(
                            cost = digifiedValue,
                            labelText = "от ${viewModel.limits.minRate * 100}"
                        )
                    }
                } else {
                    // Above the maximum, the label shows maxRate multiplied by 100.
                    viewModel.uiState.update {
                        it.copy(
                            cost = digifiedValue,
                            labelText = "до ${viewModel.limits.maxRate * 100}"
                        )
                    }
                }
            }
            7 -> {
                val result = argument as UserAgreementsModel
                val viewModel = receiver as PhoneViewModel
                // The model is stored first because the state update below reads it back from the
                // view model.
                viewModel.userAgreements = result
                // All four flags must be set for the agreements to count as accepted.
                viewModel.onAgreementsChanged(
                    result.firstAccepted && result.secondAccepted && result.thirdAccepted && result.fourthAccepted
                )
                viewModel.uiState.update {
                    val userAgreements = viewModel.userAgreements
                    it.copy(
                        agreements = userAgreements.firstAccepted && userAgreements.secondAccepted &&
                            userAgreements.thirdAccepted && userAgreements.fourthAccepted
                    )
                }
            }
            8 -> {
                val index = (argument as Number).toInt()
                val viewModel = receiver as MotoCatalogViewModel
                // The index is looked up in filterState, and the item's guid becomes the details
                // event.
                val item = viewModel.filterState[index]
                viewModel.uiState.update {
                    it.copy(event = viewModel.emit(MotoCatalogUiState.Event.OpenDetails(item.guid)))
                }
            }
            9 -> {
                val imageIndex = (argument as Number).toInt()
                val viewModel = receiver as VehicleImagesViewModel
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
                // The event starts from the view model's base event, with only the action
                // overridden before sending.
                val builder = viewModel.baseEvent.toBuilder()
                builder.setAction(ImageAction.ERRORADD)
                Analytics.send(builder.build())
                // Records which image is affected and opens the dialog before the upload begins.
                viewModel.uiState.update {
                    it.copy(imageIndex = imageIndex, showDialog = true)
                }
                // The upload runs in viewModelScope, so it is cancelled together with the view
                // model.
                viewModel.viewModelScope.launch {
                    viewModel.uploadImagesToCloudinary()
                }
            }
            else -> {
                // Default branch for any caseIndex other than 0 to 9; the index is stored as
                // given, with no range check.
                val index = (argument as Number).toInt()
                (receiver as EmployeeParkingPeriodViewModel).uiState.update {
                    it.copy(parkingPeriodIndex = index)
                }
            }
        }
        return Unit
    }
}
