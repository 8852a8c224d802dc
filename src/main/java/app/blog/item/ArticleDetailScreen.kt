/*
 * Renders a blog article from a view model's state flow and sends user actions back to it.
 * ArticleDetailScreen collects BlogItemViewModel state, passes one-off events to an EventHandler
 * through LaunchedActionEffect, and shows an error dialog when state.dialog is set.
 * ArticleDetailContent is a stateless layout. It draws the image, a title and brands card, HTML
 * sections and a pinned bottom action panel, with the loading indicator over everything.
 */
package app.blog.item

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
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.content.HtmlContentList as BrandsRow
import app.common.bottomPanelShadow
import app.common.callDefaultPhone
import app.common.cardStyle as cardShadow
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.common.actionButtonColors
import app.common.actionButtonPadding
import app.style.AppColors
import app.style.TextStyles
import app.ui.action.EventHandler
import app.ui3.IconButton
import app.ui3.ClickableCard
import app.ui3.DefaultCard
import app.ui3.HtmlContentSection
import app.ui3.Indicator
import app.ui3.RetryableImage
import app.ui3.TitledSection

@Composable
fun ArticleDetailScreen(onBackClick: () -> Unit, viewModel: BlogItemViewModel = viewModel()) {
    // Each new state emission recomposes the whole screen, including the dialog branch below.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on both inputs, so a new back callback or context yields a fresh handler instead of
    // the effect keeping a stale one.
    val eventHandler = remember(onBackClick, context) { EventHandler(context, onBackClick) }

    LaunchedActionEffect(viewModel, state.event, eventHandler)

    // Title-bar back presses go to the view model; the screen's own onBackClick is used here only
    // by the EventHandler.
    ArticleDetailContent(state = state, onBackClick = viewModel::onBackClick, onLinkClick = viewModel::onLinkClick, onCallClick = viewModel::onCallClick, onActionClick = viewModel::onActionClick)

    when (val d = state.dialog) {
        is BlogItemUIState.Dialog.Error -> {
            // Retry reloads through viewModel.load, while dismiss and cancel both just clear the
            // dialog from state.
            showErrorDialogWithDefaults(onDismissRequest = viewModel::dismissDialog, onRepeatRequest = viewModel::load, onCallPhoneRequest = context::callDefaultPhone, onCancel = viewModel::dismissDialog, text = d.text)
        }

        // With no dialog in state, nothing extra is composed.
        null -> Unit
    }
}

@Composable
fun ArticleDetailContent(state: BlogItemUIState, onBackClick: () -> Unit, onLinkClick: (String) -> Unit, onCallClick: () -> Unit, onActionClick: () -> Unit) {
    TitledSection(title = "Блог", onClick = {}, onBack = onBackClick) {
        Box(modifier = Modifier.fillMaxSize()) {
            // While data is null, only the indicator below is drawn.
            state.data?.let { data ->
                Column {
                    // weight(1f) gives the scrolling part the height left after the bottom panel,
                    // so the buttons stay pinned while the article scrolls.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f)) {
                        RetryableImage(
                            image = data.image,
                            modifier = Modifier.aspectRatio(1.78f)
                        )

                        // The card is skipped when there is neither a title nor any brand, so no
                        // empty padded card appears.
                        if (data.title != null || data.brands.isNotEmpty()) {
                            DefaultCard(modifier = Modifier.cardShadow(0).fillMaxWidth()) {
                                Spacer(Modifier.height(15.dp))
                                data.title?.let {
                                    BasicText(text = it, modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp), style = TextStyles.body)
                                }
                                if (data.brands.isNotEmpty()) {
                                    // This 1dp-high spacer with a background serves as the divider
                                    // between title and brands, and it appears only when brands
                                    // exist.
                                    Spacer(Modifier.fillMaxWidth().padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 10.dp).background(AppColors.divider, RectangleShape).height(1.dp))
                                    BrandsRow(data.brands, Modifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp))
                                }
                                Spacer(Modifier.height(15.dp))
                            }
                        }

                        if (data.htmlContentModels.isNotEmpty()) {
                            // Computed once for all sections: a 360dp-wide screen gives 280, which
                            // is passed as a float to each HtmlContentSection.
                            val width = LocalConfiguration.current.screenWidthDp - 80
                            for (model in data.htmlContentModels) {
                                DefaultCard(modifier = Modifier.cardShadow(0)) {
                                    HtmlContentSection(model, width.toFloat(), onLinkClick, Modifier.padding(20.dp), onLinkClick)
                                }
                            }
                        }

                        Spacer(Modifier.height(20.dp))
                    }

                    // The whole panel is omitted when there is neither a call button nor an action
                    // title.
                    if (data.showCallButton || data.actionTitle != null) {
                        Column(modifier = Modifier.bottomPanelShadow().background(Color.White, RectangleShape).padding(horizontal = 20.dp, vertical = 10.dp)) {
                            // Both buttons are disabled while state.loading is true.
                            if (data.showCallButton) ClickableCard(modifier = Modifier.fillMaxWidth(), enabled = !state.loading, onClick = onCallClick, colors = actionButtonColors(AppColors.callButton), contentPadding = actionButtonPadding(), content = callButtonContent)
                            // The 10dp top padding applies only when the call button is shown
                            // above this one.
                            data.actionTitle?.let { IconButton(enabled = !state.loading, text = it, onClick = onActionClick, modifier = Modifier.padding(top = if (data.showCallButton) 10.dp else 0.dp), padding = PaddingValues(horizontal = 20.dp, vertical = 13.dp)) }
                        }
                    }
                }
            }

            // Declared last in the Box, so it draws on top of the content.
            Indicator(state.loading)
        }
    }
}
