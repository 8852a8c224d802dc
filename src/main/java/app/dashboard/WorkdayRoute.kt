/*
 * The workday screen (route "mso" of the home graph, NavRouteContent kind 0) as plain composables.
 * The first-commit WorkdayScreen.kt draws it through missing pieces (HashCombiner, FireworkPlayer,
 * LifecycleEffects ...) and stays out of the build (README); its time fields are TimeCard.kt's.
 */
package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.TitledSection

/**
 * The workday: whether the employee is at work, since when and for how long; the start or the end
 * is recorded by swiping its slider, at the time typed above it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkdayRoute(navigateBack: () -> Unit, viewModel: EmployeeTimeViewModel = viewModel()) {
    val state by viewModel.stateFlow.collectAsState()
    LaunchedActionEffect(viewModel, state.event) { navigateBack() }
    val refresh = rememberPullRefreshState(state.loading, viewModel::load)
    TitledSection(title = "СУРВ", onClick = navigateBack) {
        Box(Modifier.fillMaxSize().pullRefresh(refresh)) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                BorderedBox(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) {
                    Column(Modifier.padding(20.dp)) {
                        BasicText(if (state.atWork) "На работе" else "Не на работе", style = TextStyles.heading.copy(color = state.statusColor ?: AppColors.text))
                        state.start?.let { BasicText("Начало: $it", style = TextStyles.body) }
                        state.time.value.value?.let { BasicText("Отработано: $it", style = TextStyles.body.copy(color = if (state.time.value.success) AppColors.positive else AppColors.text)) }
                    }
                }
                if (state.startEnabled) {
                    TimeField("Начало рабочего дня", "время начала рабочего дня", state.startValue, state.startTextError, !state.loading,
                        viewModel::onStartTextChanged, viewModel::onStartSwiped)
                }
                if (state.endEnabled) {
                    TimeField("Завершение рабочего дня", "время завершения рабочего дня", state.endValue, state.endTextError, !state.loading,
                        viewModel::onEndTextChanged, viewModel::onEndSwiped)
                }
            }
            PullRefreshIndicator(state.loading, refresh, Modifier.align(Alignment.TopCenter), contentColor = AppColors.primary)
        }
    }
    when (val dialog = state.dialog) {
        is EmployeeTimeUIState.DialogState.Error -> showPhoneErrorDialog(dialog.text, viewModel::dismissDialog, viewModel::load)
        is EmployeeTimeUIState.DialogState.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        null -> Unit
    }
}

/**
 * A time field over the swipe track (the first commit's TimeCard and TimeBoxContent): the thumb
 * settling at the track's end reports the swipe (TimeSwitcherEffect), an invalid time sends it back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TimeField(title: String, label: String, value: TextFieldValue, isError: Boolean, enabled: Boolean, onValueChange: (TextFieldValue) -> Unit, onSwipe: () -> Unit) {
    val timeState = rememberSwipeableState(0)
    val context = LocalContext.current
    Column(Modifier.padding(top = 20.dp)) {
        TimeCard(title, LocalFocusManager.current, value, onValueChange, label, enabled, isError, timeState)
    }
    LaunchedEffect(timeState.currentValue) { TimeSwitcherEffect(timeState.currentValue, context, onSwipe, timeState) }
    LaunchedEffect(isError) { TimeSwitcherResetEffect(isError, timeState) }
}
