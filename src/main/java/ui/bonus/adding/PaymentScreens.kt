/*
 * Runs the bonus top-up payment flow in Compose. paymentScreen collects OnlinePaymentViewModel
 * state, wires auth, resume, back handling and one-shot events, and draws any dialog the state
 * carries on top of the content. bonusContent places OnlinePaymentContent inside a titled section.
 * paymentWebView hosts the payment page in a WebView whose PaymentWebViewClient feeds deep links
 * and bank-app launches back through the checkPaymentStatus and waitPaymentComplete callbacks.
 */
package ui.bonus.adding

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.EventEffect
import app.common.OnResume
import app.dialog.showErrorMessage
import app.navhost.AuthStateObserver
import app.ui3.TitledSection

@Composable
fun paymentScreen(
    navigateBack: () -> Unit,
    navigateNext: (Boolean) -> Unit,
    viewModel: OnlinePaymentViewModel = viewModel(),
    onNavigate: (() -> Unit)?,
    navigateToReport: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    AuthStateObserver(viewModel)
    OnResume(viewModel::onResume)


    // Remembered per view model, so BackHandler and the section's back button share one stable
    // lambda across recompositions.
    val onBackClick: () -> Unit = remember(viewModel) {
        viewModel::onBackClick
    }
    // System back is intercepted only while state.disableBackNavigation is true; otherwise it
    // falls through to the default navigation.
    BackHandler(state.disableBackNavigation, onBackClick)
    // Rebuilt only when one of the four navigation callbacks changes, so EventEffect keeps the
    // same handler between recompositions.
    val onEvent = remember(navigateBack, navigateNext, onNavigate, navigateToReport) {
        OnlinePaymentEventHandler(navigateBack, navigateNext, onNavigate, navigateToReport)
    }
    EventEffect(viewModel, state.event, onEvent)
    bonusContent(
        state = state,
        onBackClick = onBackClick,
        checkPaymentStatus = viewModel::checkPaymentStatus,
        waitPaymentComplete = viewModel::waitPaymentComplete,
    )
   state.dialog?.let { dialog ->
       when (dialog) {
           is OnlinePaymentUIState.Dialog.UnknownPaymentStatus -> {
               // Every dialog branch dismisses through onNextClicked; only the unknown-status
               // dialog also offers a repeat check and an error report.
               PaymentErrorScreen(
                   id = dialog.id,
                   onRepeatRequest = viewModel::checkPaymentStatus,
                   onErrorReportRequest = viewModel::onErrorReportRequest,
                   onDismissRequest = viewModel::onNextClicked
               )
           }

           is OnlinePaymentUIState.Dialog.PaymentError -> {
               showErrorMessage(
                   text = dialog.text,
                   title = "Оплата не прошла",
                   onDismissRequest = viewModel::onNextClicked
               )
           }

           is OnlinePaymentUIState.Dialog.Message -> showErrorMessage(
               text = dialog.text,
               onDismissRequest = viewModel::onNextClicked
           )
       }
    }


}

/**
 * disableBackNavigation defaults to LocalInspectionMode, which is true only in previews;
 * paymentScreen never passes it, so at run time showPadding is false.
 */
@Composable
fun bonusContent(
    state: OnlinePaymentUIState,
    onBackClick: () -> Unit,
    checkPaymentStatus: () -> Unit,
    waitPaymentComplete: () -> Unit,
    disableBackNavigation: Boolean = LocalInspectionMode.current,
) {
    TitledSection(
        title = "Пополнение бонусов",
        onClick = {},
        onBack = onBackClick,
    ) {
        // The callbacks cross over: onRetry runs waitPaymentComplete and onClose runs
        // checkPaymentStatus.
        OnlinePaymentContent(
            state = state,
            showPadding = disableBackNavigation,
            onRetry = waitPaymentComplete,
            onClose = checkPaymentStatus,
        )
    }
}

@Composable
fun paymentWebView(
    link: OnlinePaymentUIState.OnlinePaymentWebViewModel,
    checkPaymentStatus: () -> Unit,
    waitPaymentComplete: () -> Unit,
    modifier: Modifier,
) {

    // Assigned by AndroidView's update block so the BackHandler lambda can call goBack; while it
    // is still null a back press does nothing.
    var webView: WebView? = null
    // Written by PaymentWebViewClient after every page finish or load error, which turns the
    // BackHandler below on or off.
    val canGoBack = remember { mutableStateOf(false) }
    BackHandler(canGoBack.value) {
        webView?.goBack()
    }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = PaymentWebViewClient(
                    context = context,
                    onDeepLinkOpened = waitPaymentComplete,
                    onSberAppOpened = checkPaymentStatus,
                    canGoBackState = canGoBack,
                )
                // The URL loads once, inside factory; a later change of link does not reload the
                // page, since update only records the view.
                loadUrl(link.link)
            }
        },
        modifier = modifier,
        update = { view ->
            webView = view
        }
    )
}
