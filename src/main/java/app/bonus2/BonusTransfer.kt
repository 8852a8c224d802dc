/*
 * Drives and draws the two bonus-transfer screens. SendBonusRoute renders SendBonusViewModel's
 * state, and taps write events into that state. Each event is handled by a LaunchedEffect, which
 * navigates and then calls refresh. Choosing a recipient happens in ContactListRoute: the search
 * text either pages the phone book through loadContacts or becomes a typed number. A tap looks the
 * number up with loadAgent. The found agent is placed in the SendBonus entry's saved state, which
 * SendBonusRoute collects and hands to onAgentPicked. The sum is re-validated on every change,
 * whether it is typed or picked from a preset.
 */
package app.bonus2

import android.Manifest
import android.provider.ContactsContract
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.digitsOnly
import app.common.formatPhone
import app.common.hasPermissions
import app.dialog.ConfirmDialog
import app.domain.AgentRepository
import app.domain.BonusAgent
import app.domain.Contact
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.repository.EmployeeRepositoryImpl
import app.repository.SessionRepository
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * Sending bonuses to a colleague or client (the staff menu's «Перевод бонусов», routes SendBonus and
 * SendBonusContactList). The screens' first-commit composables (BonusTransferScreenKt, the cards, the
 * R8-merged handlers) are written against state and view-model members that stand nowhere, so the two
 * screens are written here over the first commit's view models, with the state changes that the merged
 * handlers made.
 */

/** SendBonusViewModel's state update under its own names; a value not passed stays as it is. */
fun SendBonusUIState.create(
    event: SendBonusUIState.Event? = this.event,
    dialog: SendBonusUIState.Dialog? = this.dialog,
    sendingBonuses: Boolean = loading,
    balance: String? = label,
    shouldSendButtonEnabled: Boolean = nextEnabled,
    selections: List<String> = sumList,
    errorLabelText: String? = sumLabel,
    limitText: String = limit,
    showFireworkAnimation: Boolean = this.showFireworkAnimation,
    notAllowedModel: SendBonusNotAllowedModel? = notAllowModel,
) = copy(
    event = event, dialog = dialog, loading = sendingBonuses, label = balance, nextEnabled = shouldSendButtonEnabled,
    sumList = selections, sumLabel = errorLabelText, limit = limitText, showFireworkAnimation = showFireworkAnimation,
    notAllowModel = notAllowedModel,
)

/** The typed sum: a preset that equals it is marked, a sum outside 1..limit is an error. */
fun SendBonusViewModel.onSumChange(value: TextFieldValue) {
    // isSumError needs non-empty text, so clearing the field hides the data and the send button
    // without a red border. indexOf gives -1 when no preset matches, so no chip is marked. With
    // sumList ["100", "500"], typing "500" gives sumIndex 1, and "50" gives -1.
    val valid = isValidAmount(value.text)
    stateFlow.update {
        it.copy(sum = value, sumIndex = it.sumList.indexOf(value.text), showData = valid, isSumError = value.text.isNotEmpty() && !valid)
    }
}

/** A preset amount tapped (LambdaHandler case 15): it becomes the sum. */
fun SendBonusViewModel.onSumSelect(index: Int) {
    // index must lie within the current sumList. TextRange(text.length) puts the cursor after the
    // last digit. Going through onSumChange gives the preset the same validation and chip marking
    // as typed text.
    val text = state.value.sumList[index]
    onSumChange(TextFieldValue(text, TextRange(text.length)))
}

/** The recipient chosen on the contact list. */
fun SendBonusViewModel.onAgentPicked(agent: BonusAgent) {
    // The lookup runs in viewModelScope, so it ends when the view model is cleared.
    viewModelScope.launch { SendBonusCoroutine(agent, this@onAgentPicked).run() }
}

/** «Перевести» (DispatchFunction case 7): loading first, then the send. */
fun SendBonusViewModel.send() {
    // loading is set before onNextClick, so the recipient, sum field, chips and button, which are
    // all enabled only on !state.loading, are disabled before the request starts.
    stateFlow.update { it.copy(loading = true) }
    onNextClick()
}

fun repository.EmployeeRepositoryImpl.Companion.get(): AgentRepository = requireInstance()

/** The contact list's page size: a full page means more may follow. */
internal fun envelope() = 20

/** A page of the phone book's contacts with a number, those whose name or number holds [query]. */
suspend fun AgentRepository.loadContacts(offset: Int, query: String?, limit: Int): List<Contact> {
    // With no session, the result is an empty list, the same as when access is missing.
    val app = (SessionRepository.instance ?: return emptyList()).app
    // Without access to the phone book only a typed number can be chosen.
    if (!hasPermissions(app, Manifest.permission.READ_CONTACTS)) return emptyList()
    // The cursor is read by position: 0 id, 1 name, 2 number, 3 photo. Reordering these columns
    // has to be matched where Contact is built.
    val columns = arrayOf(
        ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.Data.PHOTO_THUMBNAIL_URI,
    )
    // A blank query counts as no filter: selection and args stay null, so the whole phone book
    // comes back sorted by display name. A query "ann" binds "%ann%" twice and matches a name or a
    // number that contains it.
    val filter = query?.takeIf { it.isNotBlank() }
    val selection = filter?.let { "${ContactsContract.Data.DISPLAY_NAME} LIKE ? OR ${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ?" }
    val args = filter?.let { arrayOf("%$it%", "%$it%") }
    val contacts = mutableListOf<Contact>()
    // A null cursor gives an empty page, and use closes the cursor. An offset past the last row
    // makes moveToPosition false and also yields an empty page.
    app.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, selection, args, ContactsContract.Data.DISPLAY_NAME)?.use { cursor ->
        if (!cursor.moveToPosition(offset)) return@use
        // do-while reads the row at offset first, then further rows until limit items are taken.
        // With 45 rows and limit 20, offset 20 returns rows 20–39 and offset 40 returns 5 rows.
        do {
            // A null name or number becomes an empty string, while a missing photo URI stays null.
            contacts += Contact(cursor.getLong(0), cursor.getString(1).orEmpty(), cursor.getString(2).orEmpty(), null, cursor.getString(3))
        } while (contacts.size < limit && cursor.moveToNext())
    }
    return contacts
}

/**
 * Only the loading flags worked out by applyModeState are copied into loadingState. The items stay
 * as they are in the passed state.
 */
internal fun ContactListViewModel.offLoading(mode: LoadMode, state: PageState<ContactListUiState.Item>) =
    PagingController.applyModeState(mode, state) { page -> uiState.update { it.copy(loadingState = state.copy(loading = page.loading, canLoadMore = page.canLoadMore, showLoadMore = page.showLoadMore)) } }

/**
 * Loading is ended first. The dialog is skipped for LoadMode.MORE, so a failed next page only
 * stops the loader.
 */
internal fun ContactListViewModel.setError(mode: LoadMode, state: PageState<ContactListUiState.Item>, text: String) {
    offLoading(mode, state)
    if (mode != LoadMode.MORE) uiState.update { it.copy(dialog = ContactListUiState.Dialog.Message(text)) }
}

/**
 * onItemsLoaded builds the page for the mode, and the result replaces loadingState whole.
 */
internal fun ContactListViewModel.setLoaded(mode: LoadMode, state: PageState<ContactListUiState.Item>, items: List<Contact>) =
    onItemsLoaded(mode, items, state) { page -> uiState.update { it.copy(loadingState = page) } }

/** The search text: a name searches the phone book, a full number becomes the item to send to. */
fun ContactListViewModel.onQueryChange(value: TextFieldValue) {
    // Any letter, or fewer than ten digits, means a name search. "+7 (912) 345-67-89" gives the 11
    // digits "79123456789" and no letters, so it is treated as a number. The last ten digits,
    // "9123456789", are formatted into the row offered for sending. With "Ann", phoneContact
    // becomes null.
    val digits = value.text.digitsOnly()
    val isName = value.text.any { it.isLetter() } || digits.length < 10
    uiState.update {
        it.copy(query = value, isName = isName, phoneContact = if (isName) null else ContactListUiState.Item(null, formatPhone(digits.takeLast(10)), null, null))
    }
    searchInput.value = value.text
}

/** A contact or the typed number tapped: the number is looked up among the app's users. */
fun ContactListViewModel.onContactClick(index: Int?) {
    // A null index means the typed-number row, so the raw query text is used rather than a
    // phone-book entry.
    val raw = if (index == null) state.value.query.text else loadedItems[index].phone
    // Every number is reduced to "7" plus its last ten digits. "8 912 345-67-89" and "+7 912 345
    // 67 89" both become "79123456789".
    loadAgent("7" + raw.digitsOnly().takeLast(10))
}

fun ContactListViewModel.dismissDialog() = uiState.update { it.copy(dialog = null) }

@Composable
private fun ScreenTitle(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(AppColors.background).padding(16.dp)) {
        BasicText("Назад", Modifier.clickable(onClick = onBack).padding(end = 16.dp), style = TextStyles.body.copy(color = AppColors.accent))
        BasicText(title, style = TextStyles.subheading)
    }
}

/**
 * Both dismissing the dialog and its only button call onDismiss.
 */
@Composable
private fun MessageDialog(title: String, text: String, onDismiss: () -> Unit) =
    ConfirmDialog(title = title, text = text, onDismissRequest = onDismiss, onPositiveButtonClick = onDismiss, positiveText = "Понятно")

/**
 * The transfer: balance and daily limit, the recipient (tapping it opens the contact list), the sum
 * with its presets, «Перевести»; with nothing to send, the blocked model and its button instead.
 */
@Composable
fun SendBonusRoute(navigateBack: () -> Unit, pickContact: () -> Unit, agent: BonusAgent?, viewModel: SendBonusViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    // The view finds the hosting Fragment for the top-up. That screen is opened with a fragment
    // transaction, not through navigation.
    val view = LocalView.current
    // Keyed on agent, the effect runs once per new agent value, including when one arrives back
    // from the contact list. A null agent is skipped, and the same agent again does not re-run it.
    LaunchedEffect(agent) { agent?.let(viewModel::onAgentPicked) }
    // Keyed on the event: a null event returns before refresh. Every handled event, including
    // navigation away, is followed by refresh.
    LaunchedEffect(state.event) {
        when (state.event) {
            SendBonusUIState.Event.NavigateBack -> navigateBack()
            SendBonusUIState.Event.PickContact -> pickContact()
            // findFragment throws when the view is not inside a Fragment, so this branch needs a
            // Fragment host.
            SendBonusUIState.Event.AddBonus -> view.findFragment<Fragment>().let { host ->
                host.parentFragmentManager.commit {
                    // The host's own container slot is replaced. The back-stack entry lets back
                    // return to the transfer.
                    replace(host.id, ui.bonus.adding.AddBonusFragment(), "AddBonusFragment")
                    addToBackStack("AddBonusFragment")
                }
            }
            null -> return@LaunchedEffect
        }
        viewModel.refresh()
    }
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        ScreenTitle("Перевод бонусов", navigateBack)
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            BasicText("Доступно бонусов: ${state.label.orEmpty()}", style = TextStyles.body)
            BasicText("Доступный лимит перевода: ${state.limit}", style = TextStyles.body)
            // With a blocked model, return@Column stops the column after the notice. The
            // recipient, sum and send button are not drawn, but the dialogs below still are.
            val blocked = state.notAllowModel
            if (blocked != null) {
                transferButtonSection(blocked, {
                    // buttonArrowRight picks the top-up event; otherwise the button goes back.
                    if (blocked.buttonArrowRight) viewModel.stateFlow.update { it.copy(event = SendBonusUIState.Event.AddBonus) } else navigateBack()
                }, Modifier)
                return@Column
            }
            BasicText("Перевод по номеру телефона", style = TextStyles.title)
            // With nothing in available, the prompt is shown. Otherwise text and available are
            // joined, and a null text is dropped by listOfNotNull.
            BasicText(
                if (state.available.isEmpty()) "Введите номер или имя" else listOfNotNull(state.text, state.available).joinToString(", "),
                Modifier.fillMaxWidth().border(1.dp, AppColors.accent, RoundedCornerShape(5.dp)).clickable(enabled = !state.loading) {
                    // A tap only sets PickContact. The effect above navigates and then calls
                    // refresh.
                    viewModel.stateFlow.update { it.copy(event = SendBonusUIState.Event.PickContact) }
                }.padding(14.dp),
                style = TextStyles.body,
            )
            BasicText("Сумма перевода", style = TextStyles.body)
            BasicTextField(
                state.sum, viewModel::onSumChange, Modifier.fillMaxWidth().border(1.dp, if (state.isSumError) Color.Red else AppColors.accent, RoundedCornerShape(5.dp)).padding(14.dp),
                enabled = !state.loading, textStyle = TextStyles.body, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // The hint under the field turns red together with the field's border.
            state.sumLabel?.let { BasicText(it, style = TextStyles.body.copy(color = if (state.isSumError) Color.Red else AppColors.secondary)) }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // A chip is marked only when its index equals sumIndex, so -1 marks none.
                state.sumList.forEachIndexed { index, sum ->
                    val selected = index == state.sumIndex
                    BasicText(
                        sum, Modifier.background(if (selected) AppColors.accent else AppColors.surface, RoundedCornerShape(100))
                            .clickable(enabled = !state.loading) { viewModel.onSumSelect(index) }.padding(horizontal = 15.dp, vertical = 7.dp),
                        style = TextStyles.body.copy(color = if (selected) Color.White else Color.Black),
                    )
                }
            }
            // Sending needs the agent passed in from navigation, a valid sum (showData) and no
            // request in flight.
            AppButton(Modifier.fillMaxWidth(), onClick = viewModel::send, enabled = agent != null && state.showData && !state.loading) {
                BasicText("Перевести", style = TextStyles.body.copy(color = Color.White))
            }
        }
    }
    // The dialogs sit outside the column, so they still show when the blocked path returns early.
    when (val dialog = state.dialog) {
        is SendBonusUIState.Dialog.Error -> MessageDialog("Ошибка", dialog.text, viewModel::onDialogDismiss)
        is SendBonusUIState.Dialog.Message -> MessageDialog("Перевод не выполнен", dialog.text, viewModel::onDialogDismiss)
        // The success text reads the current sum and recipient text from state.
        SendBonusUIState.Dialog.Success -> MessageDialog("Бонусы переведены", "${state.sum.text} бонусов отправлено: ${state.text.orEmpty()}", viewModel::onDialogDismiss)
        null -> Unit
    }
}

/** The blocked transfer's notice and its button (the top-up, or back where the arrow points back); the restart wrapper `app/lambdas/ComposableWrapper` kind 5 re-calls it. */
@Composable
fun transferButtonSection(model: SendBonusNotAllowedModel, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        BasicText(model.title, style = TextStyles.body)
        AppButton(Modifier.fillMaxWidth(), onClick = onClick) { with(SendBonusButtonContent(model)) { invoke() } }
    }
}

/** Whom to send to: the search field (a name or a number), the typed number, the phone book's contacts. */
@Composable
fun ContactListRoute(navigateBack: () -> Unit, navigateNext: (BonusAgent) -> Unit, viewModel: ContactListViewModel = viewModel()) {
    // The events are handled the same way as on the transfer screen: navigate, then refresh, with
    // null skipped.
    val state by viewModel.state.collectAsState()
    LaunchedEffect(state.event) {
        when (val event = state.event) {
            ContactListUiState.Event.Back -> navigateBack()
            is ContactListUiState.Event.NavigateNext -> navigateNext(event.agent)
            null -> return@LaunchedEffect
        }
        viewModel.refresh()
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ScreenTitle("Кому перевести бонусы", navigateBack)
        BasicTextField(
            state.query, viewModel::onQueryChange, Modifier.fillMaxWidth().padding(16.dp).border(1.dp, AppColors.accent, RoundedCornerShape(5.dp)).padding(14.dp),
            textStyle = TextStyles.body,
        )
        LazyColumn {
            // The typed-number row comes first and exists only when the query is a full number. A
            // tap on it passes a null index.
            state.phoneContact?.let { item -> item { ContactRow(item) { viewModel.onContactClick(null) } } }
            // Indices here are positions in loadingState.items and are passed straight to
            // onContactClick.
            itemsIndexed(state.loadingState.items) { index, item -> ContactRow(item) { viewModel.onContactClick(index) } }
        }
        // The loading text sits under the list rather than replacing it.
        if (state.loadingState.loading) BasicText("Загрузка…", Modifier.padding(20.dp), style = TextStyles.body)
    }
    when (val dialog = state.dialog) {
        is ContactListUiState.Dialog.NoAgent -> MessageDialog("Пользователь не найден", "По номеру телефона ${dialog.phone} пользователь не найден.", viewModel::dismissDialog)
        is ContactListUiState.Dialog.Message -> MessageDialog("Ошибка", dialog.text, viewModel::dismissDialog)
        null -> Unit
    }
}

@Composable
private fun ContactRow(item: ContactListUiState.Item, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp)) {
        BasicText(listOfNotNull(item.name, item.company, item.phone).joinToString(", "), style = TextStyles.body)
    }
}

/**
 * The key is shared by both destinations: the contact list writes it and SendBonus reads it.
 */
private const val PICKED_AGENT = "send_bonus_agent"

/** SendBonus and its contact list; the chosen recipient comes back to SendBonus through its entry's saved state. */
fun NavGraphBuilder.sendBonusDestinations(navController: NavController) {
    // The flow starts at null, so SendBonus has no agent until the contact list stores one.
    composable<SendBonus> { entry ->
        val agent by entry.savedStateHandle.getStateFlow<BonusAgent?>(PICKED_AGENT, null).collectAsState()
        SendBonusRoute(navigateBack = { navController.popBackStack() }, pickContact = { navController.navigate(SendBonusContactList) }, agent = agent)
    }
    composable<SendBonusContactList> {
        // The agent is written to the previous entry, the SendBonus screen, before popBackStack,
        // so the value is already there when SendBonus returns. With no previous entry, nothing is
        // stored.
        ContactListRoute(navigateBack = { navController.popBackStack() }, navigateNext = { agent ->
            navController.previousBackStackEntry?.savedStateHandle?.set(PICKED_AGENT, agent)
            navController.popBackStack()
        })
    }
}
