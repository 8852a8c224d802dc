/*
 * Drives the bonus-transfer screen: it loads the bonus balance and transfer limit, derives the
 * sendable range and preset amounts, and sends the chosen sum to the selected agent. Every UI
 * change goes through stateFlow as a create copy and is exposed read-only as state. Loading starts
 * in init, while onNextClick needs agent set from outside and state.sum holding a number.
 * Dismissing an error or success dialog emits a throttled back-navigation event.
 */
package app.bonus2

import androidx.lifecycle.viewModelScope
import app.common.FormatUtils
import app.common.RequestResult
import app.common.execute
import app.domain.SendBonusSource
import app.domain.BonusAgent
import app.domain.SendBonusData
import app.domain.SendBonusRequiredData
import app.navhost.BaseViewModel
import app.repository.EmployeeRepositoryImpl
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendBonusViewModel : BaseViewModel() {

    private val repository = SendBonusSource()

    private val sender = EmployeeRepositoryImpl.requireInstance()

    internal val stateFlow = MutableStateFlow(SendBonusUIState())

    override val animationTag: String
        get() = "send_bonus_animation"

    val state = stateFlow.asStateFlow()

    override fun refresh() {
        // Clears any pending one-shot event and keeps the rest of the state.
        stateFlow.update { it.create(event = null) }
    }

    /**
     * Last loaded balance and limit; passed back into loadSendBonusData and dropped before a
     * reload that follows a transfer.
     */
    private var bonusInfo: SendBonusData? = null
    internal var agent: BonusAgent? = null
    /**
     * Preset amounts from the last successful load, used to build the selection labels.
     */
    private var selectedOptions = listOf<Int>()

    init {
        load(false)
    }

    fun onDialogDismiss() {
        stateFlow.update {
            // Only error and success dialogs lead back; a Message dialog just closes and the user
            // stays here.
            val event = if (it.dialog is SendBonusUIState.Dialog.Error || it.dialog is SendBonusUIState.Dialog.Success) {
                SendBonusUIState.Event.NavigateBack.throttleEvent()
            } else null
            it.create(event = event, dialog = null)
        }
    }

    fun isValidAmount(amount: String): Boolean {
        val bonusBalance = bonusInfo
        // The sendable maximum is the smaller of the limit and the active balance divided by 100,
        // e.g. limit 800 with 50000 active gives min(800, 500) = 500; with no data loaded it is 0,
        // so nothing is valid.
        val sumLimit = when {
            bonusBalance != null -> min(bonusBalance.limit ?: 0, (bonusBalance.bonuses?.active ?: 0) / 100)
            else -> 0
        }
        // Non-numeric text becomes 0 and fails the range check.
        val amountInt = amount.toIntOrNull() ?: 0
        return amountInt in 1..sumLimit
    }

    fun load(dealSuccess: Boolean) {
        // dealSuccess marks a reload after a completed transfer: the cached data is dropped and
        // the fetch waits one second.
        if (dealSuccess) {
            bonusInfo = null
        }
        stateFlow.update { it.create(sendingBonuses = true, dialog = null) }
        viewModelScope.launch {
            val res = execute {
                if (dealSuccess)
                    delay(1000)
                val data = repository.loadSendBonusData(bonusInfo)
                bonusInfo = data
                // A missing bonuses or limit makes checkNotNull throw inside execute.
                SendBonusRequiredData(checkNotNull(data.bonuses), checkNotNull(data.limit))
            }
            when (res) {
                is RequestResult.ErrorResult -> {
                    stateFlow.update { it.create(sendingBonuses = false, dialog = SendBonusUIState.Dialog.Error(res.text)) }
                }
                is RequestResult.EmptyResult -> Unit
                is RequestResult.SuccessResult -> {
                    val data = res.data
                    // E.g. limit 600 with 80000 active gives sumLimit 600, so the steps are 100,
                    // 250, 500 with 600 appended; a sumLimit of 500 matches a preset and adds
                    // nothing.
                    val sumLimit = min(data.limit, data.bonuses.active / 100)
                    // Preset amounts up to the limit, plus the limit itself when it is not one of them
                    val steps = BONUS_STEPS.filter { it <= sumLimit }.let {
                        if (sumLimit > 0 && it.indexOf(sumLimit) == -1) {
                            it.toMutableList().apply { add(sumLimit) }
                        } else it
                    }
                    selectedOptions = steps
                    val balanceText = FormatUtils.formatKopecks(data.bonuses.active)
                    val selections = selectedOptions.map { it.toString() }
                    val label = "от 1 до ${sumLimit}"
                    val limitText = data.limit.toString()
                    // Checked in order: limit used up but balance left, balance empty but limit
                    // left, then any other case where nothing can be sent; null means sending is
                    // allowed.
                    val notAllowedModel = when {
                        data.limit <= 0 && data.bonuses.active / 100 > 0 -> SendBonusNotAllowedModel.LimitExhausted
                        data.bonuses.active / 100 <= 0 && data.limit > 0 -> SendBonusNotAllowedModel.NoBalance
                        sumLimit <= 0 -> SendBonusNotAllowedModel.LimitAndBalanceEmpty
                        else -> null
                    }
                    // bonusInfo was set to this load's data inside execute, so this normally
                    // equals sumLimit.
                    val sumLimit2 = bonusInfo?.let {
                        min(it.limit ?: 0, (it.bonuses?.active ?: 0) / 100)
                    } ?: 0
                    stateFlow.update {
                        it.create(
                            balance = balanceText,
                            shouldSendButtonEnabled = sumLimit2 > 0,
                            sendingBonuses = false,
                            selections = selections,
                            errorLabelText = label,
                            limitText = limitText,
                            showFireworkAnimation = showAnimation || it.showFireworkAnimation,
                            notAllowedModel = notAllowedModel,
                        )
                    }
                    // The firework flag is carried into the state (kept if already set), then
                    // cleared so later loads do not start it again.
                    if (showAnimation) {
                        setShowAnimation(false)
                    }
                }
            }
        }
    }

    fun onNextClick() {
        viewModelScope.launch {
            val res = execute {
                // A missing agent or a non-numeric sum throws inside execute, so sendMessage is
                // never called.
                val agent = this@SendBonusViewModel.agent ?: throw NullPointerException("agent is null")
                val unitValue =
                    state.value.sum.text.toIntOrNull() ?: throw NullPointerException("sum is null")
                sender.sendMessage(agent, unitValue)
            }
            when (res) {
                is RequestResult.ErrorResult -> {
                    // Send errors use Message rather than Error, so dismissing them keeps the
                    // user on this screen.
                    stateFlow.update { it.create(sendingBonuses = false, dialog = SendBonusUIState.Dialog.Message(res.text)) }
                }
                is RequestResult.EmptyResult -> Unit
                is RequestResult.SuccessResult -> {
                    // Dismissing this Success dialog navigates back through onDialogDismiss.
                    stateFlow.update {
                        it.create(
                            sendingBonuses = false,
                            dialog = SendBonusUIState.Dialog.Success,
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Preset amounts in ascending order, so filtering by sumLimit keeps a leading run of them.
         */
        private val BONUS_STEPS = listOf(100, 250, 500, 750, 1000)
    }

}
