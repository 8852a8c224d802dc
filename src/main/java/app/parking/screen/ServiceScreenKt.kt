/*
 * Builds the vehicle card screen in Compose, along with two small reusable pieces: a document row
 * and a section header. ServiceScreen binds the VehicleItemViewModel and reloads it whenever
 * needUpdate() returns a different value. It turns each one-shot Event from the view model's state
 * into a navigation callback, and shows the dialog chosen by the state's common field.
 * ServiceContent holds no view-model reference. It takes the collected state and view-model method
 * references, and lays out the scrolling content from them. The private preview lists are fixed
 * sample data built from the same item types.
 */
package app.parking.screen

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.parking.R
import app.parking.base.BindViewModel
import app.parking.components.*
import app.parking.dialogs.*
import app.parking.items.*
import app.parking.modifiers.*
import app.parking.screen.VehicleItemUiState.DialogSet
import app.parking.screen.VehicleItemUiState.DocumentItem
import app.parking.screen.VehicleItemUiState.Event
import app.parking.theme.*
import app.parking.utils.*

// Sample screen data.
private val previewOrders = listOf(
    OrderItem.Current(
        OrderItem.Status(Color.White, Orange, "в работе"),
        buildAnnotatedString {
            // The date is appended inside a bold SpanStyle, and the time after it is appended
            // outside that block, so only the date renders bold.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("19.03.2022")
            }
            append(" в 10:00")
        },
        OrderItem.Current.Stages(listOf("Приёмка", "Дефектовка", "Выдача")),
        EmployeeInfo("Иванов Иван", "мастер-консультант", rating = 0.6f)
    ),
    OrderItem.Preliminary(
        OrderItem.Status(Color.White, colorAccent, "предварительная"),
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("19.03.2022")
            }
            append(" в 10:00")
        },
        EmployeeInfo("Иванов Иван", "мастер-консультант", rating = 0.6f)
    )
)

/**
 * One active and one inactive document, so both colour variants of ServiceItemCard appear in the
 * sample.
 */
private val previewDocuments = listOf(DocumentItem("СТС", true), DocumentItem("ПТС", false))

private val previewInsurances = listOf(
    InsuranceItem(Orange, "К", "КАСКО", Color.White, "до 15.09.2024"),
    InsuranceItem(colorBlue, "О", "ОСАГО", Color.White, "до 15.09.2024"),
    InsuranceItem(colorGrayWhite, "Г", "ГАП", colorBlack, "оформить")
)

/**
 * A single section holding a single item, each item pairing a drawable resource with a label.
 */
private val previewMenu = listOf(
    MenuSection("История", listOf(MenuSection.Item(R.drawable.ic_clock_history, "История страхования")))
)

@Composable
fun ServiceItemCard(
    model: DocumentItem,
    modifier: Modifier,
    onClick: () -> Unit,
    onQuestionClick: () -> Unit
){
    // The active flag and the click handler are both passed to cardClickable, so how the whole row
    // reacts to a tap depends on whether the document is active.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.cardClickable(model.active, onClick = onClick)
    ) {
        // Active documents get an Orange rounded background with a white-tinted icon. Inactive
        // ones get colorGray with a black tint.
        MyPainterImage(
            resId = R.drawable.ic_dock_docs,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(45.dp)
                .background(if (model.active) Orange else colorGray, roundedShape),
            colorFilter = ColorFilter.tint(if (model.active) Color.White else colorBlack),
            contentScale = ContentScale.Inside
        )

        BasicText(
            text = model.title,
            style = Fonts.normal3
        )
        // This icon's simpleClickable always receives true, whatever model.active is. Because
        // simpleClickable comes before padding, the 6dp padding is part of the tappable area.
        MyPainterImage(
            resId = R.drawable.ic_ep_question,
            modifier = Modifier
                .simpleClickable(true, onQuestionClick)
                .padding(6.dp),
        )
    }
}
@Composable
fun SectionHeader(@DrawableRes headerRes:Int, text : String, modifier : Modifier){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ){
        // A 14dp icon tinted black, with a 10dp gap before the text, so every section title has
        // the same marker size.
        MyPainterImage(headerRes, modifier = Modifier
            .padding(end = 10.dp)
            .size(14.dp), colorFilter = ColorFilter.tint(colorBlack))
        BasicText(text, style = Fonts.normal3)
    }
}

@Composable
fun ServiceScreen(
    navigateBack: () -> Unit,
    navigateToImageAdding: (uuidVehicle: String) -> Unit,
    navigateToMileageEditing: (uuidVehicle: String) -> Unit,
    navigateToEditCard: (uuidDocument: String, licensePlate: String) -> Unit,
    navigateToCreateServiceScreen: (uuidVehicle: String) -> Unit,
    navigateToAddInsurance: (uuidVehicle: String) -> Unit,
    needUpdate: () -> Boolean,
    navigateToPdfViewer: (uri: Uri) -> Unit,
    navigateToCalendarScreen: (uuidVehicle: String) -> Unit,
    viewModel: VehicleItemViewModel = viewModel()
) {
    // Binds the view model before anything reads its state.
    BindViewModel(viewModel)
    // needUpdate() is called on every recomposition, and its result keys the effect below.
    val updateNeeded = needUpdate()
    // The effect runs on first composition and again only when the needUpdate() result changes.
    // Recompositions that return the same value do not reload.
    LaunchedEffect(updateNeeded) {
        // The flag is set before getVehicleItem is called, so it is already in place when the load
        // starts.
        viewModel.startWithLoading = true
        viewModel.getVehicleItem(updateNeeded = updateNeeded)
    }
    // Reading uiState.value below subscribes this composable, so each new state emitted by the
    // view model triggers recomposition.
    val uiState = viewModel.uiState.collectAsState()
    // Each event kind maps to exactly one navigation callback and forwards the ids or Uri the
    // event carries. For example, Event.EditCard supplies both uuidDocument and licensePlate.
    EventEffect(viewModel, uiState.value.event) { event ->
        when (event) {
            Event.Back -> navigateBack()
            is Event.ImageAdding -> navigateToImageAdding(event.uuidVehicle)
            is Event.MileageEditing -> navigateToMileageEditing(event.uuidVehicle)
            is Event.EditCard -> navigateToEditCard(event.uuidDocument, event.licensePlate)
            is Event.CreateService -> navigateToCreateServiceScreen(event.uuidVehicle)
            is Event.AddInsurance -> navigateToAddInsurance(event.uuidVehicle)
            is Event.PdfViewer -> navigateToPdfViewer(event.uri)
            is Event.Calendar -> navigateToCalendarScreen(event.uuidVehicle)
        }
    }
        // Method references on the view model are passed as callbacks, so ServiceContent depends
        // only on the state object and plain lambdas.
        ServiceContent(
            uiState.value,
            onBackClick = viewModel::navigateBack,
            onEditClick = viewModel::onEditClick,
            onAutoDrivewayChanged = viewModel::onAutoDrivewayChanged,
            onNewServiceClick = viewModel::onNewServiceClick,
            onNewServiceFromRecommendationClick = viewModel::onNewServiceFromRecommendationClick,
            onOrderItemClick = viewModel::onOrderItemClick,
            onOrderEditClick = viewModel::onOrderEditClick,
            onOrderAddRememberClick = viewModel::onOrderAddRememberClick,
            onDocumentClick = viewModel::onDocumentClick,
            onDocumentInfoClick = viewModel::onDocumentInfoClick,
            onAddInsuranceClick = viewModel::onAddInsuranceClick,
            onInsuranceClick = viewModel::onInsuranceClick,
            onMenuItemClick = viewModel::onMenuItemClick,
            onAddImageClick = viewModel::onAddImageClick,
            onImageClick = viewModel::onImageClick,
            onArchiveClick = viewModel::onArchiveClick,
            onAnimationEnd = viewModel::onAnimationEnd
        )
    // At most one dialog is shown at a time, picked by the subtype of state.common. A null value
    // shows no dialog.
    when (val c = uiState.value.common){
        is DialogSet.ErrorDialog -> {
            // The error dialog's reload action calls viewModel.load, and its dismiss action clears
            // the dialog through dismissDialog.
            ErrorDialog(text = c.text, dismiss = viewModel::dismissDialog, reload = viewModel::load)
        }
        is DialogSet.MessageDialog -> {
            MessageDialog(text = c.text, dismiss = viewModel::dismissDialog)
        }
        is DialogSet.ArchiveDialog -> {
            // The archive dialog closes on back press or on a tap outside it. Both paths go
            // through dismissDialog.
            ArchiveDialog(
                dismiss = viewModel::dismissDialog,
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            ){
                // ArchiveDialogContent receives both the dialog state and the view model itself,
                // unlike the other dialogs, which get only callbacks.
                ArchiveDialogContent(dialog = c, viewModel = viewModel)
            }
        }
        is DialogSet.DocumentDialog -> {
            DocumentInfoDialog(c.model, viewModel::dismissDialog)
        }
        null -> {
        }
    }
}
@Composable
fun ServiceContent(
    state: VehicleItemUiState,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    onAutoDrivewayChanged: (Boolean) -> Unit,
    onNewServiceClick: () -> Unit,
    onNewServiceFromRecommendationClick: () -> Unit,
    onOrderItemClick: (Int) -> Unit,
    onOrderAddRememberClick: (Int) -> Unit,
    onOrderEditClick: (Int) -> Unit,
    onAddInsuranceClick: () -> Unit,
    onInsuranceClick: (Int) -> Unit,
    onDocumentClick: (Int) -> Unit,
    onDocumentInfoClick: (Int) -> Unit,
    onMenuItemClick: (Int, Int) -> Unit,
    onAddImageClick: () -> Unit,
    onImageClick: (Int) -> Unit,
    onArchiveClick: () -> Unit,
    onAnimationEnd: () -> Unit
){
    // This scroll state drives both the vertical scrolling of the Column and the title switch in
    // the header.
    val scrollState = rememberScrollState()
    val scrollOffsetState = rememberScrollOffsetState { scrollState.value }
    // The 20dp threshold is remembered once and converted to pixels on each composition with
    // dpToPx.
    val threshold = remember { 20.dp }
    val thresholdPx = threshold.dpToPx()
    // The generic title is shown until the content is scrolled past the threshold
    val titleVisibility = animateFloatAsState(
        if (scrollState.value < thresholdPx) 1f else 0f,
        tween(300),
        label = "alpha"
    )
    // The header switches from the fixed title to state.title once the animated value drops below
    // 0.5, about midway through the fade. Scrolling back reverses it in the same way.
    BasicHeaderScreen(
        text = if(titleVisibility.value > 0.5f) "Карточка техники" else state.title,
        onBackClick = onBackClick
        ){
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(color = Color.White)
                    .padding(8.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text("Автоматически проезжаю зимний период", style = Fonts.normal3, modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(4.dp))

                    // The switch shows state.autoDriveway and reports each toggle through
                    // onAutoDrivewayChanged. Its displayed value always comes from the state
                    // passed in.
                    CustomSwitcher(state.autoDriveway, onAutoDrivewayChanged)
                }

                SectionHeader( headerRes = R.drawable.ic_info, text = "Информация", modifier = Modifier)

                Text(
                    text = "гос. номер: ${state.licensePlate}",
                    style = Fonts.normal3,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .padding(horizontal = 20.dp),
                )
                Text(
                    text = "VIN: ${state.vin}",
                    style = Fonts.normal3,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .padding(horizontal = 20.dp),
                )
                Text(
                    text = "Пробег: ${state.mileage} км",
                    style = Fonts.normal3,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .padding(horizontal = 20.dp),
                )

                SectionHeader( headerRes = R.drawable.ic_menu_journal, text = "Заказ-Наряды", modifier = Modifier)

                Row(
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 0.dp)
                        .fillMaxWidth(),
                ) {
                    Button(onClick = onNewServiceClick) {
                        Text("Новый заказ")
                    }
                }

                // Only the last order gets 12dp of extra bottom padding, followed by the
                // recommendations link. With two orders, index 1 gets both. With no orders,
                // neither the cards nor the link are drawn.
                state.orders.forEachIndexed { index, item ->
                    OrderItemCard(item = item,
                        modifier = Modifier
                            .padding(
                                horizontal = 10.dp,
                                vertical = 2.dp
                            ).padding(bottom = if (index==state.orders.size-1) 12.dp else 0.dp)
                    )
                    // The same last-index check as the padding above, so the link always sits
                    // directly under the final order card.
                    if (index==state.orders.size-1){
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Tapping the link calls onNewServiceFromRecommendationClick, which is
                            // separate from the "new order" button's onNewServiceClick.
                            Text("Рекомендации по следующему ТО", style = Fonts.link, modifier = Modifier.clickable { onNewServiceFromRecommendationClick() })
                        }
                    }
                }

                SectionHeader(
                    headerRes = R.drawable.ic_info, text = "Документы", modifier = Modifier
                )

                // Each card reports its list index, so the view model resolves the document by
                // position in state.documents. Row taps and question-icon taps go to different
                // callbacks.
                state.documents.forEachIndexed { index, document ->
                    ServiceItemCard(
                        model = document,
                        modifier = Modifier
                            .padding(10.dp).padding(bottom = 2.dp),
                        onClick = { onDocumentClick(index) },
                        onQuestionClick = { onDocumentInfoClick(index) }
                    )
                }

                Text(
                    text = "Страховка",
                    style = Fonts.normal,
                    modifier = Modifier.padding(8.dp)
                )
                // The index and the shared onInsuranceClick callback are passed together, so the
                // card can report its own position in state.insurances.
                state.insurances.forEachIndexed { index, insuranceItem ->
                    InsuranceItemCard(
                        item = insuranceItem,
                        index = index,
                        insuranceItemClick = onInsuranceClick
                    )
                }
                // Modifier order matters here. The outer 8dp padding stays outside the blue
                // background and the click area, while the inner 12dp padding lies inside both.
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .background(colorBlue)
                        .clickable { onAddInsuranceClick() }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    MyPainterImage(
                        resId = R.drawable.ic_item_add,
                        modifier = Modifier.padding(8.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Text(
                        text = "Добавить страховку",
                        style = Fonts.normal3,
                        color = Color.White,
                        modifier = Modifier
                            .padding(start = 12.dp)
                    )
                }

                // Menu taps come back as two Int values through onMenuItemClick, passed through
                // unchanged.
                ServiceItemList(
                    items = state.menuItems,
                    onClick = onMenuItemClick
                )

                SectionHeader( headerRes = R.drawable.ic_photo, text = "Фотографии", modifier = Modifier)
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 4.dp)
                        .fillMaxWidth(),
                ){
                    // The add-photo button has an empty contentDescription and calls
                    // onAddImageClick directly.
                    ImageButton(
                        Modifier.size(36.dp),
                        imageRes = R.drawable.ic_item_add,
                        contentDescription = "",
                        backColor = Color(0xFFF3FBEB),
                        elevation = 3.dp,
                        onClick = onAddImageClick
                    )
                }
                // Images are shown in a row fixed at 100dp high. A tap reports the index of the
                // image in state.images.
                RemoteImageLoader(
                    urls = state.images,
                    itemClicked = onImageClick,
                    modifier = Modifier.height(100.dp)
                )
                // Tapping the archive link only calls onArchiveClick. The confirmation appears
                // through ServiceScreen once the state's common field becomes an ArchiveDialog.
                Text(
                    text = "Архивировать",
                    style = Fonts.link,
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clickable { onArchiveClick() }
                )
                // Leaves 20dp of empty space after the last item, so the archive link does not sit
                // flush against the end of the scroll.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
}
