/*
 * Shows a promotion's details and connects them to PromotionItemViewModel. ActionScreen collects
 * the view model's scope state and hands navigation events to NavigationHandler. It also passes
 * the state and click callbacks down to ActionContent, which draws only what the state holds.
 * Link, call and action taps all go back to the view model, and an error held in state.dialog
 * opens an error dialog. Because the loading spinner is drawn in the same Box as the content, both
 * can appear at once.
 */
package app.ui.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.bottomPadding
import app.common.callDefaultPhone
import app.common.horizontalPadding
import app.dialog.showErrorDialogWithDefaults
import app.lambdas.NavigationHandler
import app.style.AppColors
import app.style.TextStyles
import app.ui3.CustomBorderedBox
import app.ui3.CustomButton
import app.ui3.CustomCard
import app.ui3.RetryableNetworkImage
import app.ui3.TitledSection

@Composable
 fun ActionScreen(
    navigateBack: () -> Unit,
    viewModel: PromotionItemViewModel =viewModel()
) {
    val context = LocalContext.current
    // Reading value here recomposes the screen on every new state the flow emits, so all later
    // branches always see the latest data, loading flag, event and dialog.
    val state =
        viewModel.scope.collectAsState().value

    // Each navigation event receives the Android context and navigateBack, so the navigation
    // object itself decides how to move on.
    NavigationHandler(viewModel, state.event) { navigation ->
        navigation.navigate(context, navigateBack)
    }

    ActionContent(
        state = state,
        onBackClick = navigateBack,
        onLinkClick = { link ->
            viewModel.onLinkClick(link)
        },
        onCallClick = {
            viewModel.onCallClick()
        },
        onActionClick ={
            viewModel.onActionClick()
                       },
    )

    // Only the Error case is drawn. Dismiss and cancel both clear the dialog through the view
    // model, repeat calls load again, and the phone option dials the default number from the
    // context.
    state.dialog?.let { event ->
        when(event){
           is PromotionItemUIState.Dialog.Error-> {
               showErrorDialogWithDefaults(
                   onDismissRequest = {
                       viewModel.dismissDialog()
                   },
                   onRepeatRequest = {
                       viewModel.load()
                   },
                   onCallPhoneRequest = {
                       context.callDefaultPhone()
                   },
                   onCancel = {
                       viewModel.dismissDialog()
                   },
                   text = event.text,
               )
           }
       }
    }
}
/**
 * Stateless: it reads the given state and reports taps through the lambdas, so it can be shown
 * without a view model.
 */
@Composable
fun ActionContent(
    state: PromotionItemUIState,
    onBackClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCallClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    TitledSection(
        title = "Акция",
        onBack = onBackClick,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // While data is null, nothing but the spinner can show inside the Box.
            state.data?.let { data ->
                Column(modifier = Modifier) {
                    // weight with fill = false lets the scrolling part take only the height its
                    // content needs, capped at the space the unweighted button column leaves, so
                    // the buttons stay under it and are not pushed off screen.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .navigationBarsPadding()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Box(modifier = Modifier) {
                            // The height follows the width. On a 360dp wide screen the image is
                            // about 202dp tall, since 360 / 1.78 ≈ 202.
                            RetryableNetworkImage(
                                imageUrl = data.image,
                                modifier = Modifier.aspectRatio(1.78f),
                            )
                            // The tag label sits over the image's bottom-right corner, with only
                            // its top-start corner rounded.
                            data.tag?.let { tag ->
                                BasicText(
                                    text = tag.title,
                                    modifier = Modifier
                                        .background(tag.color, RoundedCornerShape(topStart = 15.dp))
                                        .padding(horizontal = 10.dp, vertical = 5.dp)
                                        .align(Alignment.BottomEnd),
                                    style = TextStyles.caption.copy(color = Color.White)
                                )
                            }
                        }
                        CustomCard(modifier = Modifier.horizontalPadding(0.dp)) {
                            BasicText(text = data.title)
                        }
                        // Width left for the HTML content inside each card
                        val htmlWidth = LocalConfiguration.current.screenWidthDp.toFloat() - 80
                        // One bordered card is drawn per HTML content model, and none if the list
                        // is empty. On a 360dp screen each gets 280f as its width.
                        data.htmlContentModels.forEach { item ->
                            CustomCard(modifier = Modifier.horizontalPadding(0.dp).fillMaxWidth()) {
                                CustomBorderedBox(
                                    content = item,
                                    width = htmlWidth,
                                    onLinkClick = onLinkClick,
                                )
                            }
                        }
                        // Keeps a 20dp gap at the end of the scrolling content, above the button
                        // area.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    val actionTitle = data.actionTitle
                    // The white button bar is left out entirely when there is neither a call
                    // button nor an action title.
                    if (data.showCallButton || actionTitle != null){
                        Column(
                            modifier = Modifier
                                .bottomPadding()
                                .background(Color.White)
                                .padding(10.dp)
                        ) {
                            if (data.showCallButton) {
                                CustomButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = true,
                                    onClick = onCallClick,
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = AppColors.buttonBackground,
                                        contentColor = AppColors.buttonContent,
                                    ),
                                ) {
                                    BasicText(text = "Позвонить")
                                }
                            }
                            if (actionTitle != null) {
                                CustomButton(
                                    modifier = Modifier
                                        .padding(top = if (data.showCallButton) 10.dp else 0.dp)
                                        .fillMaxWidth(),
                                    enabled = true,
                                    onClick = onActionClick,
                                ) {
                                    BasicText(text = actionTitle)
                                }
                            }
                        }
                    }
                }
            }

            // The spinner is declared after the content, so it is drawn on top of it, centred in
            // the full-size Box.
            if (state.loading) {
              CircularProgressIndicator(
                  modifier = Modifier.align(Alignment.Center),
                  color = AppColors.progress,
              )
            }
        }
    }
}
