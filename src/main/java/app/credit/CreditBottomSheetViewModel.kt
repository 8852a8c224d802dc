/*
 * Drives the credit offer form. init calls load, which fetches the vehicle and a limits record and
 * rebuilds the whole UI state from them. Each edit handler then checks input against limits and
 * writes one of two things into the single MutableStateFlow: an error string, or a matching set of
 * price, percent or period plus slider position. onNextClick reads that state, submits an Offer,
 * logs an analytics event on success and emits NavigateNext. It needs load to have set the vehicle
 * first.
 */
package app.credit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsKey
import app.analytics.AnalyticsTracker
import app.catalog.CarCatalogCreditOffer
import app.common.FormatUtils
import app.common.RequestResult
import app.model.NewCar
import app.navhost.AuthViewModel
import app.holder.GsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt
import ru.zennetix.base.Analytics
import ru.zennetix.base.AnalyticsEventBuilder

class CreditBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: Fetcher,
    private val submitter: ActionHandler,
    private val analyticsBuilder: AnalyticsEventBuilder
) : AuthViewModel() {

    /**
     * Set from the fetch response. onNextClick returns without doing anything while it is null.
     */
    private var vehicle: NewCar? = null
    /**
     * Overwritten by each fetch response. The validation and slider arithmetic read it on every
     * edit.
     */
    private var limits: PriceRange = PriceRange(0, 6, 84, 0, 0)
    /**
     * Read from the navigation argument, the CarCatalogCreditOffer route.
     */
    private val userId = GsonUtils.get(savedStateHandle, CarCatalogCreditOffer::class).id

    private val _uiStateFlow = MutableStateFlow(CreditBottomSheetUIState())
    val uiStateFlow: StateFlow<CreditBottomSheetUIState> = _uiStateFlow.asStateFlow()

    /** The state cell itself, for the compiled dismiss reference (ResetStateAction) that swaps it. */
    val uiState: MutableStateFlow<CreditBottomSheetUIState> get() = _uiStateFlow

    init {
        load()
    }

    /**
     * Derives the other fields from one integer price. Percent is price*100/limits.a with one
     * decimal, formatted with a comma by the German locale. The slider maps price linearly from
     * limits.a*limits.f to limits.a*limits.g. For example, a=1000000, f=0.1, g=0.5 and price
     * 300000 give "30,0" and (300000-100000)/(500000-100000)=0.5. Passing priceInput or
     * precentInput keeps the user's own text. Both errors are cleared.
     */
    private fun updateState(
        state: CreditBottomSheetUIState,
        price: Int,
        priceInput: String? = null,
        precentInput: String? = null,
        updateNormalizedValue: Boolean = true
    ): CreditBottomSheetUIState {
        // Вычисляем значение для полосы прокрутки на основе стоимости
        val normalizedPriceValue = if (updateNormalizedValue)
            (price.toFloat() - limits.a * limits.f) / (limits.a * limits.g - limits.a * limits.f)
        else
            state.firstPriceNormalizedValue

        return state.copy(
            firstPrice = priceInput ?: price.toString(),
            firstPriceError = null,
            percent = precentInput ?: "%.1f".format(Locale.GERMANY, (price * 100f) / limits.a),
            percentError = null,
            firstPriceNormalizedValue = normalizedPriceValue
        )
    }

    /**
     * Sets event back to null so NavigateNext does not stay in state.
     */
    override fun refresh() {
        _uiStateFlow.update {
            it.copy(
                event = null
            )
        }
    }

    /**
     * Sets loading and drops any dialog first, so a reload from the error dialog starts without
     * it.
     */
    fun load() {
        _uiStateFlow.update {
            it.copy(
                loading = true,
                dialog = null
            )
        }
        viewModelScope.launch {
            val result = executeWithRetry(3) {
                val data = repository.fetch(userId)
                    .also { response ->
                        vehicle = response.car
                        // Assigned inside the retried block before the result is checked, so later
                        // handlers use the limits from the latest response.
                        limits = response.credit
                    }
                data
            }

            when (result) {
                is RequestResult.SuccessResult -> {
                    with(result.data) {
                        // The price starts at limits.a*limits.h, truncated. The period starts at
                        // its maximum limits.c, which matches periodNormalizedValue 1.
                        val firstImputValue = (limits.a * limits.h).toLong().toString()
                        val percentInputValue = "%.1f".format(limits.h.times(100))
                        val minPriceText = "от " + FormatUtils.formatRubles(limits.d)
                        val maxPriceText = "до " + FormatUtils.formatRubles(limits.e)
                        val totalPriceText = FormatUtils.formatRubles(limits.a)
                        val periodValue = limits.c.toString()
                        val minPeriodText = "от " + limits.b.toString() + " мес."
                        val maxPeriodText = "до " + limits.c.toString() + " мес."
                        _uiStateFlow.update {
                            // A fresh object rather than a copy, so loading, event, dialog and all
                            // errors return to their defaults. Whether kasko and osago are offered
                            // comes from the response, and both start included.
                            CreditBottomSheetUIState(
                                showData = true,
                                firstPrice = firstImputValue,
                                percent = percentInputValue,
                                minPrice = minPriceText,
                                maxPrice = maxPriceText,
                                totalPrice = totalPriceText,
                                firstPriceNormalizedValue = 1F,
                                period = periodValue,
                                minPeriod = minPeriodText,
                                maxPeriod = maxPeriodText,
                                periodNormalizedValue = 1f,
                                useKasko = kasko,
                                includeKasko = true,
                                useOsago = osago,
                                includeOsago = true
                            )
                        }
                    }
                }

                is RequestResult.ErrorResult -> {
                    _uiStateFlow.update {
                        it.copy(
                            loading = false,
                            dialog = CreditBottomSheetUIState.Dialog.Error
                        )
                    }
                }

                is RequestResult.EmptyResult -> {
                    // Ничего не делаем
                }
            }
        }
    }

    fun onNextClick() {
        val form = vehicle ?: return
        viewModelScope.launch {
            val result = executeWithRetry(3) {
                // State is read inside the retried block, so each attempt submits the current
                // form. A price or period that does not parse throws here.
                val currentState = _uiStateFlow.value
                val firstPrice = currentState.firstPrice.toIntOrNull()
                    ?: throw NullPointerException("Неверно задана цена")
                val period = currentState.period.toIntOrNull()
                    ?: throw NullPointerException("Неверно задан период")
                // takeIf yields null when the option is not offered, so the Offer carries true or
                // false only for offered options.
                val osago = currentState.includeOsago.takeIf { currentState.useOsago }
                val kasko = currentState.includeKasko.takeIf { currentState.useKasko }

                submitter.handle(
                    Offer(
                        form.uid,
                        firstPrice,
                        currentState.percent,
                        period,
                        osago,
                        kasko
                    )
                )
            }

            when (result) {
                is RequestResult.ErrorResult -> {
                    _uiStateFlow.update {
                        it.copy(
                            loading = false,
                            dialog = CreditBottomSheetUIState.Dialog.Message(result.text)
                        )
                    }
                }

                is RequestResult.EmptyResult -> {
                    // Ничего не делаем
                }

                is RequestResult.SuccessResult -> {
                    if (Analytics.instance == null) {
                        Analytics.instance = Analytics()
                    }
                    analyticsBuilder.newBuilder().apply {
                        add(AnalyticsKey.ITEM)
                        add(AnalyticsKey.LEAD)
                        add(AnalyticsKey.CREDIT)
                    }.let { extendedBuilder ->
                        Analytics.logEvent(AnalyticsTracker.createEvent(form, analyticsEventBuilder = analyticsBuilder, extendedValues = extendedBuilder.build()))
                    }

                    _uiStateFlow.update {
                        it.copy(
                            loading = false,
                            event = throttleEvent(
                                CreditBottomSheetUIState.Event.NavigateNext
                            )
                        )
                    }
                }
            }
        }
    }

    // The form's edits. A typed value outside the limits shows an error under its field; leaving
    // the field puts the nearest allowed value in its place.

    fun dismissDialog() = _uiStateFlow.update { it.copy(dialog = null) }

    fun onKaskoClick() = _uiStateFlow.update { it.copy(includeKasko = !it.includeKasko) }

    fun onOsagoClick() = _uiStateFlow.update { it.copy(includeOsago = !it.includeOsago) }

    /**
     * Used by both the price and the percent field. Only a null return lets the caller apply
     * price!!.
     */
    private fun priceError(price: Int?): String? = when {
        price == null -> "Введите сумму"
        price < limits.d -> "не меньше " + FormatUtils.formatRubles(limits.d)
        price > limits.e -> "не больше " + FormatUtils.formatRubles(limits.e)
        else -> null
    }

    fun onPriceChanged(text: String) {
        // Non-digits are stripped. Text with no digits gives null and the missing-amount error.
        val digits = text.filter { it.isDigit() }
        val price = digits.toIntOrNull()
        _uiStateFlow.update {
            val error = priceError(price)
            // Invalid text is kept as typed, together with its error. Percent and slider stay at
            // their last valid values.
            if (error == null) updateState(it, price!!, priceInput = digits) else it.copy(firstPrice = digits, firstPriceError = error)
        }
    }

    /**
     * When either field has an error, takes firstPrice, or limits.d if it does not parse, clamps
     * it to [d, e] and rewrites price, percent and slider. After a percent error, firstPrice still
     * holds the last valid price, so the form returns to it. With d=100000, a typed 50000 becomes
     * 100000.
     */
    fun onPriceFocusLeft() = _uiStateFlow.update {
        if (it.firstPriceError == null && it.percentError == null) it
        else updateState(it, (it.firstPrice.toIntOrNull() ?: limits.d).coerceIn(limits.d, limits.e))
    }

    fun onPercentChanged(text: String) {
        // Dots become commas to match the format written by updateState, then turn back into dots
        // for parsing. With a=1000000, "25.5" shows as "25,5" and gives 255000.
        val percent = text.replace('.', ',').filter { it.isDigit() || it == ',' }
        val price = percent.replace(',', '.').toFloatOrNull()?.let { (limits.a * it / 100).toInt() }
        _uiStateFlow.update {
            val error = priceError(price)
            if (error == null) updateState(it, price!!, precentInput = percent) else it.copy(percent = percent, percentError = error)
        }
    }

    fun onPercentFocusLeft() = onPriceFocusLeft()

    /**
     * Inverse of updateState's mapping: 0.5 with a=1000000, f=0.1, g=0.5 gives
     * 100000+400000*0.5=300000. The raw slider value is kept rather than one recomputed from the
     * truncated price.
     */
    fun onPriceNormalizedValueChanged(value: Float) = _uiStateFlow.update {
        updateState(it, (limits.a * limits.f + (limits.a * limits.g - limits.a * limits.f) * value).toInt(), updateNormalizedValue = false)
            .copy(firstPriceNormalizedValue = value)
    }

    /**
     * Maps the period linearly between limits.b and limits.c. With b=6 and c=84, 45 gives
     * 39/78=0.5.
     */
    private fun periodState(state: CreditBottomSheetUIState, period: Int, text: String = period.toString()) =
        state.copy(period = text, periodError = null, periodNormalizedValue = (period - limits.b).toFloat() / (limits.c - limits.b))

    fun onPeriodChanged(text: String) {
        val digits = text.filter { it.isDigit() }
        val period = digits.toIntOrNull()
        _uiStateFlow.update {
            when {
                // The slider stays where it was while the text has an error.
                period == null -> it.copy(period = digits, periodError = "Введите срок")
                period < limits.b -> it.copy(period = digits, periodError = "не меньше ${limits.b} мес.")
                period > limits.c -> it.copy(period = digits, periodError = "не больше ${limits.c} мес.")
                else -> periodState(it, period, digits)
            }
        }
    }

    fun onPeriodFocusLeft() = _uiStateFlow.update {
        // Text that does not parse falls back to limits.c. The result is then clamped, so 3
        // becomes 6 when b=6.
        if (it.periodError == null) it else periodState(it, (it.period.toIntOrNull() ?: limits.c).coerceIn(limits.b, limits.c))
    }

    fun onPeriodNormalizedValueChanged(value: Float) = _uiStateFlow.update {
        // Rounds to whole months: 0.5 with b=6 and c=84 gives 6+39=45. The raw value is kept so
        // the slider does not snap.
        periodState(it, limits.b + ((limits.c - limits.b) * value).roundToInt()).copy(periodNormalizedValue = value)
    }
}
