/*
 * Loads pages of driveway history, turns each page into day headers followed by transaction rows,
 * and publishes everything through one StateFlow. loadBoth derives the next page state from the
 * current entries, marks it in the state, runs the repository call and passes the outcome to
 * onItemsLoaded or onLoadError. mergeItems keeps lastHeader between calls, so pages must be merged
 * in the order they load for repeated day headers to be dropped correctly. refresh,
 * toggleAnimation and dismissDialog clear the one-shot event, the ppv flag and the dialog action.
 */
package app.history

import androidx.lifecycle.viewModelScope
import app.common.DateFormats
import app.common.RequestResult
import app.domain.Binding
import app.domain.DrivewayHistory
import app.domain.ProfileHolder
import app.paging.LoadMode
import app.paging.PageState
import app.paging.PagingController
import app.ui3.DrivewayInfoModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Paginated driveway-history screen state holder. Spending transactions are
 * grouped by day under date headers ([mergeItems]).
 */
class DrivewayHistoryViewModel : PagingController<DrivewayHistory, DrivewayHistoryState.HistoryEntries>() {

    override val animationTag = "driveway_history_show_animation"
    var dataSource = Binding()
    /**
     * Header of the last day group in the previously merged page, or null when that page had no
     * spending transactions.
     */
    private var lastHeader: DrivewayHistoryState.HistoryEntries.HistoryHeader? = null

    private val _state = MutableStateFlow(DrivewayHistoryState(showAnimation = showAnimation))
    val state: StateFlow<DrivewayHistoryState> = _state.asStateFlow()

    private val repository: ProfileHolder = ProfileHolder()

    init {
        // The first page is requested as soon as the view model is constructed, using whatever
        // dataSource holds at that moment.
        loadBoth(LoadMode.FROM_SCRATCH)
    }

    override fun refresh() {
        _state.update { it.copy(maybeEvent = null) }
    }

    /**
     * Headers and row times use Russian month and weekday names whatever the device locale is,
     * while the other formats follow the default locale.
     */
    private val rowDateFormat by lazy { SimpleDateFormat("MMMM, dd, E", Locale("ru")) }
    private val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    private val oldestDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    /**
     * Paging continues while a page returns anything, even if none of it is spending, and an empty
     * page ends it.
     */
    override fun hasMore(items: List<DrivewayHistory>) = items.isNotEmpty()

    override fun mergeItems(
        offset: Int,
        loaded: List<DrivewayHistory>,
    ): List<DrivewayHistoryState.HistoryEntries> {
        val items = ArrayList<DrivewayHistoryState.HistoryEntries>()

        // The same Calendar is used three times: for the current year and today, then moved back
        // one day for yesterday, then set to each group's date to check its year.
        val cal = Calendar.getInstance()
        val currentYear = cal[Calendar.YEAR]
        val today = DateFormats.getDateTimeFormat().format(cal.time)
        val yesterday = run {
            cal.add(Calendar.DATE, -1)
            DateFormats.getDateTimeFormat().format(cal.time)
        }

        // groupBy keeps keys in first-appearance order, so headers follow the order the repository
        // returns transactions in.
        val grouped = loaded
            .filter { it.kind == DrivewayHistory.TransactionKind.SPENDING }
            .groupBy { DateFormats.getDateTimeFormat().format(it.date) }

        var firstHeader: DrivewayHistoryState.HistoryEntries.HistoryHeader? = null
        var header: DrivewayHistoryState.HistoryEntries.HistoryHeader? = null

        for ((dateKey, group) in grouped) {
            // The key is parsed back into a Date for the header, and the !! throws if the format
            // cannot parse its own output.
            val date = DateFormats.getDateTimeFormat().parse(dateKey)!!
            // A key equal to today's string becomes "Сегодня", and one equal to yesterday's
            // becomes "Вчера". Other dates from the current year use the Russian month-and-weekday
            // format, while earlier years use the dd.MM.yyyy format.
            header = when (dateKey) {
                today -> DrivewayHistoryState.HistoryEntries.HistoryHeader("Сегодня")
                yesterday -> DrivewayHistoryState.HistoryEntries.HistoryHeader("Вчера")
                else -> {
                    cal.time = date
                    DrivewayHistoryState.HistoryEntries.HistoryHeader(
                        if (cal[Calendar.YEAR] == currentYear) rowDateFormat.format(date)
                        else oldestDateFormat.format(date)
                    )
                }
            }
            if (firstHeader == null) firstHeader = header
            items.add(header)

            // Row id is epoch millis followed by the index within the group, for example time 1000
            // with index 12 gives "100012".
            val rows = group.mapIndexed { index, transaction ->
                DrivewayHistoryState.HistoryEntries.HistoryRow(
                    id = transaction.date.time.toString() + index,
                    startLocation = transaction.title,
                    endLocation = transaction.subtitle,
                    paymentTimeDTO = rowDateFormat.format(transaction.date),
                    price = when (transaction.tariffType) {
                        // FREE shows "0", and every other tariff shows "- 1".
                        DrivewayHistory.TariffType.FREE -> "0"
                        else -> "- 1"
                    },
                    rowTariffType = when (transaction.tariffType) {
                        DrivewayHistory.TariffType.FREE -> DrivewayHistoryState.HistoryEntries.HistoryRow.RowTariffType.FREE
                        DrivewayHistory.TariffType.DAY -> DrivewayHistoryState.HistoryEntries.HistoryRow.RowTariffType.DISCOUNT
                        DrivewayHistory.TariffType.PERPETUAL -> DrivewayHistoryState.HistoryEntries.HistoryRow.RowTariffType.UNLIMITED
                    }
                )
            }

            items.addAll(rows)
        }

        // A page that starts on the same day the previous page ended on
        // drops its repeated day header.
        val result = if (firstHeader != null && firstHeader == lastHeader) items.subList(1, items.size)
        else items
        // When this is null because the page had no spending transactions, the next page's first
        // header is never dropped.
        lastHeader = header

        return result
    }

    fun toggleAnimation() {
        // An ActionKind event is sent only when ppv was Active, and the flag is then cleared so
        // the event is not raised again.
        _state.update { s ->
            s.copy(
                isPpv = null,
                maybeEvent = if (s.isPpv == DrivewayHistoryState.PpvState.Active) throttleEvent(DrivewayHistoryState.ActionType.ActionKind) else null
            )
        }
    }

    fun loadBoth(mode: LoadMode) {
        // The loading state and the cleared ppv flag are published before the request starts, and
        // next.offset selects the page to fetch.
        val next = nextLoadingState(mode, state.value.entries)
        _state.update { it.copy(entries = next, isPpv = null) }
        viewModelScope.launch {
            val result = executeWithRetry(3) {
                repository.getHistory(dataSource, next.offset)
            }

            // EmptyResult leaves the state as set above. Success replaces the entries, the ppv
            // flag and the perpetual and day counts in a single update.
            when (result) {
                is RequestResult.EmptyResult -> Unit
                is RequestResult.ErrorResult -> onLoadError(mode, next) { loadBoth(mode) }
                is RequestResult.SuccessResult -> onItemsLoaded(mode, result.data.drivewayList, next) { entries ->
                    _state.update { it.copy(entries = entries, isPpv = result.data.ppv, drivewayInfo = result.data.driveways.let { d -> DrivewayInfoModel(d.perpetual.toString(), d.days.toString(), false) }) }
                }
            }
        }
    }

    val uiState: StateFlow<DrivewayHistoryState> get() = state

    fun load() = loadBoth(LoadMode.FROM_SCRATCH)

    fun onRefresh() = loadBoth(LoadMode.REFRESH)

    fun onLoadMore() = loadBoth(LoadMode.MORE)

    fun dismissDialog() {
        _state.update { it.copy(action = null) }
    }

    /** The success animation played once; it is not shown again. */
    fun onAnimationEnd() {
        // The controller's flag is also cleared, so states built later never re-enable the
        // animation.
        showAnimation = false
        _state.update { it.copy(showAnimation = false) }
        toggleAnimation()
    }

    /** A failed page stops paging; a failed first page (or refresh) shows the error dialog. */
    private fun onLoadError(mode: LoadMode, page: PageState<DrivewayHistoryState.HistoryEntries>, retry: () -> Unit) {
        // applyModeState supplies the stopped page state, and resultForMode yields a Dialog only
        // for the modes that show it, otherwise null.
        PagingController.applyModeState(mode, page) { stopped ->
            @Suppress("UNCHECKED_CAST")
            _state.update {
                it.copy(
                    entries = stopped as PageState<DrivewayHistoryState.HistoryEntries>,
                    action = PagingController.resultForMode(mode) { DrivewayHistoryState.ActionType.Dialog } as DrivewayHistoryState.ActionType.Dialog?,
                )
            }
        }
    }
}
