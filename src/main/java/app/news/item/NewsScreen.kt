/*
 * Draws the news item screen from NewsItemViewModel state and sends user actions back to the view
 * model. NewsScreen collects uiState, passes the current event to LaunchedActionEffect for links,
 * calls or back navigation, draws NewsContent, and shows an error dialog while dialog is an Error.
 * NewsContent only reads the state it is given and reports clicks through callbacks. Its body
 * appears once data is non-null, and the loading indicator is drawn above it.
 */
package app.news.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.bottomPanelStyle
import app.common.callDefaultPhone
import app.common.callPhone
import app.common.cardStyle
import app.common.handleLink
import app.dialog.getErrorDialogWithDefaultButtons
import app.icons.AppIcons
import app.news.item.NewsItemUIState.DialogState
import app.news.item.NewsItemUIState.NewsEvent
import app.ui.utils.LaunchedActionEffect
import app.ui.utils.defaultButtonPadding
import app.ui.utils.iconPainter
import app.news.item.ClickableCardContent
import app.ui3.DefaultCard as ContentCard
import app.ui3.IconButton
import app.ui3.IconTextButton
import app.ui3.Indicator
import app.news.item.ItemCardContent
import app.ui3.RetryableImage
import app.ui3.TitledSection

/**
 * UI экрана новости
 *
 * @param onBack callback навигации назад
 * @param viewModel viewModel экрана
 */
@Composable
fun NewsScreen(
    onBack: () -> Unit,
    viewModel: NewsItemViewModel = viewModel()
) {
    // Each new uiState emission recomposes the screen, so event, dialog and content always come
    // from the same snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedActionEffect(
        viewModel,
        uiState.event,
    ) {
        // ActionClick leads to the same onBack as the back arrow, so the action button leaves the
        // screen.
        when (it) {
            is NewsEvent.HandleLink -> context.handleLink(it.uri)
            is NewsEvent.CallPhone -> context.callPhone(it.phone)
            is NewsEvent.ActionClick -> onBack.invoke()
        }
    }

    // Link, call and action clicks go to the view model, not straight to the context, so the view
    // model decides whether to emit an event.
    NewsContent(
        state = uiState,
        onBackClick = onBack,
        onLinkClick = viewModel::openLink,
        onCallClick = viewModel::onCallClick,
        onActionClick = viewModel::onActionClick
    )

    when (val uiDialog = uiState.dialog) {
        is DialogState.Error -> {
            // Dismissing and rejecting both call onRetry, and retry calls load. The call button
            // dials the default number through the context, not a number from the news data.
            getErrorDialogWithDefaultButtons(
                onDismiss = viewModel::onRetry,
                onRetryClick = viewModel::load,
                onCallClick = context::callDefaultPhone,
                errorMessage = uiDialog.text,
                onRejectClick = viewModel::onRetry
            )
        }

        // When no dialog is set, nothing extra is drawn.
        null -> Unit
    }
}

/**
 * Содержимое экрана новости
 *
 * @param state состояние экрана
 * @param onBackClick callback нажатия на кнопку "Назад"
 * @param onLinkClick callback нажатия на ссылку из текста
 * @param onCallClick callback нажатия на кнопку "Позвонить"
 */
@Composable
fun NewsContent(
    state: NewsItemUIState,
    onBackClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCallClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    TitledSection(
        title = "Новость",
        onBack = onBackClick,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // While data is null, only the title bar and the loading indicator are shown.
                state.data?.let { data ->
                    Column {
                        // weight(1f) gives the scrolling part all the height the bottom panel does
                        // not use, so the panel stays at the bottom and only the content scrolls.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
                            // With aspect ratio 1.78, a 360 dp wide slot gives an image about 202
                            // dp tall.
                            RetryableImage(
                                image = data.image,
                                modifier = Modifier.aspectRatio(1.78f),
                            )
                            // The header card is skipped only when both date and title are null.
                            // ItemCardContent receives the whole data object.
                            if (data.date != null || data.title != null) {
                                ContentCard(modifier = Modifier.cardStyle(0).fillMaxWidth()) {
                                    ItemCardContent(
                                        item = data
                                    )
                                }
                            }

                            if (data.htmlContentModels.isNotEmpty()) {
                                // Content width: screen width without the horizontal insets
                                val maxWidth = LocalConfiguration.current.screenWidthDp.dp - 80.dp
                                // Each HTML model gets its own card, in list order. maxWidth is
                                // passed as a plain dp number, for example 360 dp minus 80 dp
                                // gives 280f.
                                data.htmlContentModels.forEach {
                                    ContentCard(
                                        modifier = Modifier.cardStyle(0),
                                        content = ClickableCardContent(it, maxWidth.value, onLinkClick)
                                    )
                                }
                            }
                            // Leaves a 20 dp gap after the last card so that it does not sit right
                            // against the bottom panel.
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                        // The bottom panel is drawn only if at least one of the two buttons will
                        // be shown.
                        if (data.showCallButton || data.actionTitle != null) {
                            Column(
                                modifier = Modifier
                                    .bottomPanelStyle()
                                    .background(Color.White, RectangleShape)
                                    .padding(horizontal = 20.dp, vertical = 10.dp)
                            ) {
                                if (data.showCallButton) {
                                    // Disabled while loading, so repeated taps cannot start a
                                    // second request.
                                    IconTextButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = !state.loading,
                                        onClick = onCallClick,
                                        icon = iconPainter(AppIcons.Call),
                                        contentPadding = defaultButtonPadding(),
                                    ) {
                                        Text(text = "Позвонить")
                                    }
                                }
                                // The action button is shown only for a non-null title. Its top
                                // padding is 10 dp when the call button sits above it, and 0 dp
                                // when it is alone.
                                data.actionTitle?.let {
                                    IconButton(
                                        enabled = !state.loading,
                                        text = it,
                                        onClick = onActionClick,
                                        modifier = Modifier.padding(top = if (data.showCallButton) 10.dp else 0.dp),
                                        padding = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
                                    )
                                }
                            }
                        }
                    }
                }

                // Declared last in the Box, so it is drawn on top of the content.
                Indicator(isLoading = state.loading)
            }
        }
    )
}
