package app.screens

import androidx.lifecycle.viewModelScope
import app.common.RequestResult.EmptyResult
import app.common.RequestResult.ErrorResult
import app.common.RequestResult.SuccessResult
import app.domain.Notification
import app.domain.NotificationRemoteSource
import app.loader.PageLoader
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.paging.PagingController.Companion.applyModeState
import app.repository.BroadcastRegistry
import app.repository.NotificationRemoteSourceImpl
import app.screens.NotificationListUiState.Dialog
import app.screens.NotificationListUiState.Event
import app.screens.NotificationListUiState.NotificationItem
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEvent

class NotificationListViewModel : PagingController<Notification, NotificationItem>() {

    private var unreadMessageCount: Int? = null
    private var pollingJob: Job? = null
    private val _state = MutableStateFlow(NotificationListUiState())
    val state: StateFlow<NotificationListUiState> = _state.asStateFlow()
    /**
     * The shared source is created on first use and stored, so later instances reuse the same
     * object.
     */
    private val notificationSource: NotificationRemoteSource = NotificationRemoteSourceImpl.instance
        ?: NotificationRemoteSourceImpl().also { NotificationRemoteSourceImpl.instance = it }
    private val pageLoader = PageLoader(1)
    private val receiver: BroadcastRegistry = BroadcastRegistry(
        BroadcastRegistry.context ?: throw RuntimeException("Context must not be null!"),
    )
    private val analyticsBuilder: AnalyticsEvent.Builder =
        AnalyticsEvent.Builder(listOf(ScreenName.NOTIFICATIONS) + ArrayList<ScreenName>())

    override val animationTag: String = ANIMATION_TAG

    init {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics()
        }
        val event = analyticsBuilder.fork()
        event.stamp()
        Analytics.track(event.build())
        receiver.registerReceiver(
            this,
            "ru.zennetix.notification.message_received",
            callback = { load(LoadMode.FROM_SCRATCH, true) },
        )
        load(LoadMode.FROM_SCRATCH, false)
    }

    override fun onEventHandled() {
        _state.update { it.copy(event = null) }
    }

    /**
     * Paging stops at the first page that comes back empty.
     */
    override fun hasMore(items: List<Notification>): Boolean = items.isNotEmpty()

    override fun mergeItems(page: Int, items: List<Notification>): List<NotificationItem> =
        items.map { toItem(it, page) }

    fun onDialogDismiss() {
        _state.update {
            it.copy(
                dialog = null,
                event = if (it.dialog is Dialog.Info) trackEvent(Event.Close) else null,
            )
        }
    }

    fun onItemClick(position: Int) {
        // The notification is taken at click time; position must be a valid index into rawItems.
        val notification = loadedItems[position]
        viewModelScope.launch {
            val result = executeWithRetry(3) { notificationSource.getMotoCatalogByName(notification.id) }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> _state.update {
                    it.copy(isProgress = false, dialog = Dialog.Error(result.text))
                }
                is SuccessResult -> {
                    _state.update { state ->
                        // The clicked item is rebuilt from the loaded notification and shown as read
                        val index = loadedItems.indexOfFirst { it.id == notification.id }
                        val items = state.pageState.items.toMutableList()
                        // The rebuilt item always gets page 0 in its id, whatever page it was
                        // loaded on, and is forced to read.
                        if (index in items.indices && index in loadedItems.indices) {
                            items[index] = toItem(loadedItems[index], 0).copy(isUnread = false)
                        }
                        val pageState = state.pageState.copy(items = items.toList())
                        val action = result.data
                        // Without an action the message is shown in a dialog, split into non-blank lines
                        val dialog = if (action == null) {
                            // Only "\n" splits lines, so "a\n\n b" becomes ["a", " b"].
                            val lines = notification.text.split("\n").filter { !it.isBlank() }
                            Dialog.Message(notification.date?.let { dateFormat.value.format(it) }, lines)
                        } else {
                            null
                        }
                        state.copy(
                            pageState = pageState,
                            isProgress = false,
                            dialog = dialog,
                            event = action?.let { trackEvent(Event.Navigate(it)) },
                        )
                    }
                    // After a successful read the unread flag is refreshed from the server count.
                    updateUnreadMessageCount()
                }
            }
        }
    }

    fun onReadAllClick() {
        viewModelScope.launch {
            val result = executeWithRetry(3) { notificationSource.getMotoCatalog() }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> _state.update {
                    it.copy(
                        pageState = it.pageState.copy(loading = false),
                        dialog = Dialog.Error(result.text),
                    )
                }
                is SuccessResult -> {
                    // The count is zeroed before the state update so hasUnread below becomes
                    // false.
                    unreadMessageCount = 0
                    _state.update { state ->
                        val pageState = state.pageState.copy(
                            loading = false,
                            items = state.pageState.items.map { it.copy(isUnread = false) },
                        )
                        // A null count counts as zero.
                        state.copy(pageState = pageState, hasUnread = (unreadMessageCount ?: 0) > 0)
                    }
                }
            }
        }
    }

    fun onRefresh() = load(LoadMode.REFRESH, false)

    fun onLoadMore() = load(LoadMode.MORE, false)

    fun onAnimationEnd() {
        showAnimation = false
        _state.update { it.copy(showFireworkAnimation = false) }
    }

    private fun trackEvent(event: Event): Event = event.also { Analytics.track(analyticsBuilder.fork().build()) }

    private fun updateUnreadMessageCount() {
        viewModelScope.launch {
            val result = executeWithRetry(3) { notificationSource.getNotificationCount() }
            if (result is SuccessResult) {
                unreadMessageCount = result.data
                _state.update { it.copy(hasUnread = (unreadMessageCount ?: 0) > 0) }
            }
        }
    }

    fun load(mode: LoadMode, silent: Boolean) {
        // The page to request is fixed here, before the coroutine starts, and the request uses it.
        val pageState: PageState<NotificationItem> = nextLoadingState(mode, state.value.pageState)
        _state.update {
            // Any open dialog is cleared when a load starts; silent loads keep the loading
            // indicator off.
            it.copy(pageState = pageState.copy(loading = !silent), dialog = null, isRefreshing = false)
        }
        viewModelScope.launch {
            // unreadMessageCount stays null until the first successful count fetch.
            val result = executeWithRetry(3) { pageLoader.load(unreadMessageCount, pageState.offset) }
            when (result) {
                is EmptyResult -> {}
                is ErrorResult -> applyModeState(mode, pageState) { newPageState ->
                    _state.update { it.copy(pageState = newPageState as PageState<NotificationItem>, dialog = Dialog.Error(result.text)) }
                }
                is SuccessResult -> {
                    unreadMessageCount = result.data.unreadCount
                    onItemsLoaded(mode, result.data.notifications, pageState) { newPageState ->
                        _state.update { it.copy(pageState = newPageState, hasUnread = result.data.unreadCount > 0) }
                    }
                }
            }
        }
    }

    /**
     * Ids take the form "page-<page>-<id>", so page 2 with id 17 gives "page-2-17".
     */
    private fun toItem(notification: Notification, page: Int): NotificationItem = NotificationItem(
        id = "page-$page-" + notification.id,
        text = notification.text,
        date = notification.date?.let { d -> dateFormat.value.format(d) },
        isUnread = !notification.read,
    )

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops broadcasts from reaching this ViewModel after it is cleared.
        receiver.unregisterAll(this)
    }

    companion object {
        /**
         * One formatter is created on first use and shared by every instance; it formats in the
         * default time zone.
         */
        private val dateFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

        private const val ANIMATION_TAG: String = "notifications_show_animation"
    }
}
