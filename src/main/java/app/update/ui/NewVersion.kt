/*
 * Shows a screen asking the user to update the app and connects it to VersionViewModel. NewVersion
 * collects the view model's state, passes its pending event to NewVersionEffect inside a
 * LaunchedEffect, renders NewVersionContent, and adds an error dialog whose retry reloads the
 * versions. NewVersionContent holds no state of its own: while loading it shows only a centered
 * spinner, and otherwise a scrollable block of text and an image above an update button that stays
 * in place. The button only calls the view model, and navigation or opening the store page happens
 * through events read back from state.
 */
package app.update.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.common.topPadding
import app.dialog.showErrorDialogWithDefaults
import app.style.AppColors
import app.style.TextStyles.Companion.heading
import app.style.TextStyles.Companion.labelStyle
import app.style.TextStyles.Companion.subheading
import app.ui3.ClickableCard
import ru.zennetix.R

@Composable
fun NewVersion(
    navigateNext: () -> Unit,
    viewModel: VersionViewModel = viewModel()
) {

    val ctx = LocalContext.current
    // Each new state the view model emits recomposes this screen, so the event, loading flag and
    // dialog below are always read from the latest value.
    val state = viewModel.uiState.collectAsState()
    val event = state.value.event
    // Keyed on the event, so the block restarts whenever the event changes; NewVersionEffect acts
    // on a non-null event and then calls onEventHandled, while a null event does nothing.
    LaunchedEffect(
        event,
        block = {
            NewVersionEffect(event, navigateNext, ctx, viewModel)
        }
    )
    NewVersionContent(
        state = state.value,
        onUpdateClick = viewModel::onUpdateClick
    )
    // The dialog is composed only while the state's dialog equals NewVersionDialog; retry calls
    // loadVersions again and the phone option dials through the current context.
    if (state.value.dialog == NewVersionDialog) {
        showErrorDialogWithDefaults(
            onDismissRequest = { },
            onRepeatRequest = viewModel::loadVersions,
            onCallPhoneRequest = ctx::callDefaultPhone
        )
    }
}

/**
 * Shared by the two body paragraphs: an 18sp font with a 27sp line height, which is 1.5 times the
 * font size.
 */
private val textStyle = labelStyle.copy(fontSize = 18.sp, lineHeight = 27.sp)

@Composable
fun NewVersionContent(
    state: NewVersionUiState,
    onUpdateClick: () -> Unit
) {
    // The Box gives the spinner a scope in which Modifier.align can center it.
    Box(
        modifier = Modifier
    ) {
        // While loading, the spinner replaces the whole content, so the update button cannot be
        // tapped.
        if (state.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.primary)
        } else {
            // Fills the available size so that the weighted column below can split the full height
            // with the button column.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) lets the text take whatever height the button column leaves, which
                // keeps the button at the bottom; the scroll lets long text fit on short screens.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    BasicText(
                        text = "Пора обновиться",
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 40.dp),
                        style = heading.copy(color = AppColors.primary)
                    )
                    BasicText(
                        text = "Новая версия приложения уже доступна для загрузки",
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
                        style = subheading
                    )
                    BasicText(
                        text = "Обновите приложение, чтобы продолжать пользоваться всеми функциями и получить новые, а так же обновление дизайна!",
                        modifier = Modifier.topPadding(),
                        style = textStyle
                    )
                    // The image is decorative, so a null contentDescription keeps screen readers
                    // from announcing it.
                    Image(
                        painter = painterResource(id = R.drawable.new_version_rocket_img),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 40.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                    BasicText(
                        text = "Обновите приложение сейчас",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        style = labelStyle.copy(color = AppColors.primary, fontSize = 24.sp)
                    )
                    BasicText(
                        text = "Мы продолжаем развивать приложение, чтобы вам было удобно и приятно его использовать в решении повседневных задач.",
                        modifier = Modifier.padding(20.dp),
                        style = textStyle
                    )
                }
                Column(
                    modifier = Modifier.padding(20.dp)
                ) {
                    // The click goes straight to the view model; the screen's response only comes
                    // through the next state or event.
                    ClickableCard(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 13.dp),
                        onClick = onUpdateClick,
                        content = { Text(
                            text = "Обновиться",
                            color = AppColors.cyanBlue,
                            style = labelStyle.copy(fontWeight = FontWeight.Medium)
                        ) }
                    )
                }
            }
        }
    }
}
