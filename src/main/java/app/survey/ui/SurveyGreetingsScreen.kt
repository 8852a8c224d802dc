/*
 * Renders a survey invitation screen from the UI state of SurveyStartViewModel. The composable
 * collects that state and shows the invitation content, a loading spinner, an error or
 * confirmation dialog and a firework animation, each gated by its own state field. Button clicks
 * go to the view model. One-shot events in the state become navigation callbacks inside a
 * LaunchedEffect, which then calls the view model's refresh. The container, header and button
 * block are measured after layout, and a spacer is sized from those heights so the buttons sit low
 * while the column still scrolls when the content is taller than the screen.
 */
package app.survey.ui

import ru.zennetix.R
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.dialog.BorderedButton
import app.dialog.showConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.material3.CircularProgressIndicator
import app.ui3.FireworkAnimationComponent
import app.ui3.TextButton
import survey.model.SurveyStartModel

/**
 * onDismiss runs for the NONE event and also as the cancel action of the error dialog.
 * onNextRequest receives the total carried by a GoNext event. The default view model comes from
 * the Compose viewModel() helper.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun NpsGreetings(
    onDismiss: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    onNextRequest: (total: Int) -> Unit,
    viewModel: SurveyStartViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    // Reading value re-reads the latest state on each recomposition, and event is pulled out so it
    // can key the effect below.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    val event = uiState.event

    // These are pixel heights written by onGloballyPositioned and held in remembered state, so
    // each write triggers a recomposition that recomputes the spacer. They stay 0 until the first
    // layout.
    var totalHeight by remember { mutableStateOf(0) }
    var headerHeight by remember { mutableStateOf(0) }
    var buttonHeight by remember { mutableStateOf(0) }

    // Keyed on event, the effect restarts only when the event value changes. refresh is called
    // after every run, including when event is null.
    LaunchedEffect(event) {
        when (event) {
            SurveyStartModel.Event.NONE ->
                onDismiss()
            is SurveyStartModel.Event.GoNext ->
                onNextRequest(event.total)
            null -> Unit
        }
        viewModel.refresh()
    }

    // Children of this Box draw in order, so the spinner, dialog and animation overlay the
    // scrolling content.
    Box(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .onGloballyPositioned { coordinates -> totalHeight = coordinates.size.height }
    ) {
        if (uiState.showData) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        headerHeight = coordinates.size.height
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Пройдите короткий опрос",
                        modifier = Modifier.padding(start = 20.dp, top = 45.dp, end = 20.dp),
                        style = TextStyles.heading
                    )

                    Image(
                        painter = painterResource(id = R.drawable.dont_push),
                        contentDescription = "Картинка вопроса",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 40.dp)
                    )

                    Text(
                        text = "Вы поможете нам стать лучше",
                        style = TextStyles.labelStyle,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )

                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.clock),
                            contentDescription = "Иконка часов"
                        )

                        Text(
                            text = "Опрос займёт не более 1 минуты",
                            style = TextStyles.labelStyle,
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }
                }

                // Fill the remaining height so the buttons end up at the bottom of the screen
                if (totalHeight > 0) {
                    // For example, totalHeight 2000 px, headerHeight 1200 and buttonHeight 400
                    // give space 400 px. At density 2.5 that is 160 dp, minus 20 dp, for a 140 dp
                    // spacer. If the content is taller than the box, space is negative and max
                    // clamps the spacer to 20 dp.
                    val space = totalHeight - headerHeight - buttonHeight
                    val realSpace = max(with(LocalDensity.current) { space.toDp() } - 20.dp, 20.dp)
                    Spacer(modifier = Modifier.height(realSpace))
                }

                // onGloballyPositioned comes after padding in the chain, so buttonHeight is the
                // inner size and excludes the 20 dp side and bottom padding.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        .onGloballyPositioned { coordinates ->
                            buttonHeight = coordinates.size.height
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The bordered button calls onExitClick and the text button calls
                    // onFinishClick. What follows from either click comes back through the state,
                    // for example as an event or a dialog.
                    BorderedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = viewModel::onExitClick,
                        padding = PaddingValues(23.dp, 12.dp, 23.dp, 12.dp)
                    ) {
                        Text(
                            text = "Не хочу",
                            style = TextStyles.createSmallStyle(AppColors.buttonText)
                        )
                    }

                    TextButton(
                        enabled = true,
                        modifier = Modifier.padding(top = 20.dp),
                        onClick = { viewModel.onFinishClick() },
                        text = "Конечно"
                    )
                }
            }
        }

        // This check does not depend on showData, so the spinner can appear over the content as
        // well as over an empty box.
        if (uiState.loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.progress
            )
        }

        // A dialog whose type is null is shown as an error dialog that offers a retry through
        // load, a phone call, or a cancel that calls onDismiss. Any other type is passed as the
        // action of a confirmation dialog. onDismissRequest does nothing in both cases, so only
        // the dialog's buttons act on it.
        uiState.dialog?.let { dialog ->
            when (dialog.type) {
                null -> {
                    showErrorDialogWithDefaults(
                        onDismissRequest = { },
                        onRepeatRequest = viewModel::load,
                        onCallPhoneRequest = onCallPhoneRequest,
                        onCancel = onDismiss
                    )
                }
                else -> {
                    showConfirmDialog(
                        action = dialog.type,
                        onDismissRequest = { },
                        onPositiveClick = viewModel::onDialogButtonClick,
                        onNegativeClick = viewModel::onDialogDismissClick
                    )
                }
            }
        }

        // The animation is drawn last and fills the whole box, and its end is reported to
        // onAnimationEnd.
        if (uiState.showFireworkAnimation) {
            FireworkAnimationComponent(modifier = Modifier.fillMaxSize(), onAnimationEnd = viewModel::onAnimationEnd)
        }
    }
}
