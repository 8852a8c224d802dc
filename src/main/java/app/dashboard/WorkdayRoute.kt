/*
 * The workday screen (route "mso" of the home graph, NavRouteContent kind 0) as plain composables.
 * The first-commit WorkdayScreen.kt, TimeCard.kt and TimeBoxContent.kt draw it through missing
 * pieces (HashCombiner, FireworkPlayer, LifecycleEffects ...) and stay out of the build (README).
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.TitledSection

/** Shows "HHmm" as "HH:mm": the colon goes after the second digit. */
private val timeTransformation = VisualTransformation { text ->
    val shown = if (text.length > 2) text.text.substring(0, 2) + ":" + text.text.substring(2) else text.text
    TransformedText(AnnotatedString(shown), object : OffsetMapping {
        override fun originalToTransformed(offset: Int) = if (offset > 2) offset + 1 else offset
        override fun transformedToOriginal(offset: Int) = if (offset > 2) offset - 1 else offset
    })
}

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
                    TimeField("Начало рабочего дня", "Проведите, чтобы начать день", state.startValue.text, state.startTextError, !state.loading,
                        { viewModel.onStartTextChanged(state.startValue.copy(text = it)) }, viewModel::onStartSwiped)
                }
                if (state.endEnabled) {
                    TimeField("Завершение рабочего дня", "Проведите, чтобы завершить день", state.endValue.text, state.endTextError, !state.loading,
                        { viewModel.onEndTextChanged(state.endValue.copy(text = it)) }, viewModel::onEndSwiped)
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

@Composable
private fun TimeField(title: String, swipeText: String, time: String, isError: Boolean, enabled: Boolean, onTimeChanged: (String) -> Unit, onSwipe: () -> Unit) {
    Column(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
        OutlinedTextField(
            time, onTimeChanged, Modifier.fillMaxWidth(), enabled = enabled, isError = isError,
            label = { Text(title) },
            visualTransformation = timeTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        SwipeSlider(swipeText, enabled && !isError, onSwipe)
    }
}

/** A bar to swipe across from left to right; past two thirds of its width it reports the swipe. */
@Composable
private fun SwipeSlider(text: String, enabled: Boolean, onSwipe: () -> Unit) {
    val dragged = remember { mutableFloatStateOf(0f) }
    Box(
        Modifier.padding(top = 10.dp).fillMaxWidth().height(56.dp)
            .background(if (enabled) AppColors.accent else AppColors.inactive, RoundedCornerShape(28.dp))
            .testTag(text)
            .pointerInput(enabled) {
                if (!enabled) return@pointerInput
                detectHorizontalDragGestures(
                    onDragStart = { dragged.floatValue = 0f },
                    onDragEnd = { if (dragged.floatValue > size.width * 2 / 3f) onSwipe() },
                ) { _, amount -> dragged.floatValue += amount }
            },
        contentAlignment = Alignment.Center,
    ) {
        BasicText(text, style = TextStyles.body.copy(color = androidx.compose.ui.graphics.Color.White))
    }
}
