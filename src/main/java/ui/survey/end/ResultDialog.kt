/*
 * Shows the closing screen of a survey as a dialog body, built from a `ResultState` that
 * `SurveyEndViewModel` exposes as a flow. `ShowResultDialog` collects that state, runs
 * `SurveyEndEffect` for the current result and hands the state plus view-model callbacks to
 * `ResultContent`. `ResultContent` shows a spinner while loading, an error dialog on error, and
 * otherwise a scrollable column with text, an image and a prize. Three measured pixel heights,
 * updated after layout, size a spacer so the action button sits near the bottom of the visible
 * area when the content is short.
 */
package ui.survey.end

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import app.common.callDefaultPhone
import density.pxToDp
import app.dialog.showTitle as TitleText
import app.dialog.showErrorDialogWithDefaults
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextButton
import ru.zennetix.R

@Composable
fun ShowResultDialog(onDismissRequest: () -> Unit, viewModel: SurveyEndViewModel = viewModel(), navigateToStart: () -> Unit) {

    // `collectAsState` recomposes this function on every new state the view model emits.
    val state by viewModel.state.collectAsState()

    // Keying on `state.result` means that when the result changes, `SurveyEndEffect` is removed
    // and recreated, so any remembered values or effects inside it start over.
    androidx.compose.runtime.key(state.result) {
        SurveyEndEffect(state.result, navigateToStart, onDismissRequest, viewModel)
    }

    // `viewModel::load` becomes the retry action that the error dialog receives below.
    ResultContent(state, onDismissRequest, viewModel::load, viewModel::onButtonClick)
}

@Composable
fun ResultContent(state: ResultState, onDismissRequest: () -> Unit, onRepeatRequest: () -> Unit, onButtonClick: () -> Unit) {

    // Container, content and button heights are stored in raw pixels and start at 0 until the
    // first layout pass reports them; each report changes state and triggers another
    // recomposition.
    val containerHeight = remember {
        mutableStateOf(0)
    }
    val contentHeight = remember {
        mutableStateOf(0)
    }
    val buttonHeight = remember {
        mutableStateOf(0)
    }

    val context = LocalContext.current

    Column {

        TitleText("Спасибо за ответы")

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .onGloballyPositioned { containerHeight.value = it.size.height },
            contentAlignment = Alignment.TopStart,
            ) {


            // The spinner and the content column depend only on the flags. Content needs both
            // `isLoading` and `isError` to be false, so an error hides the content but not the
            // spinner.
            if (state.isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.primary)
            if (!state.isLoading && !state.isError) Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {

                Column(
                    modifier = Modifier
                        .onGloballyPositioned { contentHeight.value = it.size.height }
                ) {

                    Text(
                        text = "Спасибо, что уделили время и ответили на вопросы!",
                        modifier = Modifier.padding(20.dp, 30.dp, 20.dp, 0.dp),
                        style = TextStyles.caption
                    )



                    // Every type except NO_BONUS gets the surprise heading and the bonus image
                    // below.
                    Text(
                        text = if (state.type != ResultState.ResultType.NO_BONUS) "Ваш сюрприз уже тут!" else "Ждём вас снова!",
                        modifier = Modifier.padding(20.dp, 30.dp, 20.dp, 0.dp),
                        style = TextStyles.body.copy(fontSize = 18.sp)
                    )

                    // The prize column is a later child of this Box, so it is drawn centred on top
                    // of the image rather than below it.
                    Box(
                        modifier = Modifier
                            .padding(20.dp, 20.dp, 20.dp, 0.dp)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {

                        Image(
                            painter = painterResource(if (state.type != ResultState.ResultType.NO_BONUS) R.drawable.image_result_bonus else R.drawable.image_result_no_bonus),
                            contentDescription = "Картинка с надувными шарами"
                        )

                        // The prize block and its icon appear only when a prize string exists,
                        // whatever the type.
                        if (state.prize != null) Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {


                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The explicit `color` argument takes precedence over the colour
                                // in the style. The prize is therefore accent-coloured only for
                                // BONUS and secondary for every other type.
                                Text(
                                    text = state.prize,
                                    color = when(state.type) {
                                        ResultState.ResultType.BONUS -> AppColors.accent
                                        else -> AppColors.secondary
                                                             },
                                    style = TextStyles.body.copy(color = AppColors.accent, fontSize = 32.sp, fontWeight = FontWeight.Bold)
                                )

                                // Icon next to the prize depends on the result type
                                Image(
                                    painter = painterResource(
                                        when (state.type.ordinal) {
                                            // The icon is chosen by the enum's declaration
                                            // position: ordinals 0 and 3 have their own drawables,
                                            // and all others share one. Reordering `ResultType`
                                            // changes which icon each type gets.
                                            0 -> R.drawable.image_result_0
                                            3 -> R.drawable.image_result_3
                                            else -> R.drawable.image_result_other
                                        }
                                    ),
                                    contentDescription = "",
                                    modifier = Modifier.padding(start = 10.dp)
                                )
                            }

                            // Only LEVEL_UP adds this caption under the prize, capped at 232 dp
                            // wide so it wraps.
                            if (state.type == ResultState.ResultType.LEVEL_UP) Text(
                                text = "новый уровень вашей карты",
                                modifier = Modifier.widthIn(max = 232.dp),
                                color = AppColors.accent,
                                textAlign = TextAlign.Center,
                                style = TextStyles.label
                            )
                        }
                    }

                    Text(
                        text = state.message,
                        modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 0.dp),
                        style = TextStyles.body.copy(fontSize = 18.sp, lineHeight = 27.sp)
                    )

                    // The hint is drawn only when present. Its top gap grows from 20 dp to 35 dp
                    // for NO_BONUS, which has no prize block above it.
                    if (state.hint != null) Text(
                        text = state.hint,
                        modifier = Modifier.padding(20.dp, if (state.type != ResultState.ResultType.NO_BONUS) 20.dp else 35.dp, 20.dp, 0.dp),
                        style = TextStyles.body.copy(fontSize = 18.sp, lineHeight = 27.sp)
                    )

                }

                // Pushes the button down to the bottom of the visible area
                if (containerHeight.value > 0) Spacer(
                    modifier = Modifier.height(
                        max(pxToDp(containerHeight.value - contentHeight.value - buttonHeight.value) - 60.dp, 20.dp)
                    )
                )

                // The button's measured height feeds back into the spacer above. On the first pass
                // the spacer uses 0 for it, so the gap can shrink by one recomposition later.
                TextButton(
                    enabled = true,
                    modifier = Modifier
                        .padding(20.dp, 30.dp)
                        .onGloballyPositioned { buttonHeight.value = it.size.height },
                    onClick = onButtonClick,
                    text = state.buttonLabel
                )
            }

            // The error dialog is composed inside the Box whenever `isError` is set. Its retry
            // calls the view model's `load`, and its dismiss closes this dialog.
            if (state.isError) {
                showErrorDialogWithDefaults(
                    {},
                    onRepeatRequest,
                    context::callDefaultPhone,
                    onDismissRequest
                )
            }
        }
    }



}
