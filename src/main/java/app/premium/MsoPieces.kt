package app.premium

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog.showErrorDialogWithDefaults
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.DefaultCard

/** The wash screen's names for what stands under others in this package and the kit. */
typealias MsoUiState = MSOUIState

/** The wash programs the MSO screen's pager shows: ProgramScreens' programs. */
val washPrograms: List<WashingModel> get() = programs

/** The MSO screen's cards: PremiumContent's features, payment ways and rules. */
object MsoCardContents {
    val topCard: @Composable ColumnScope.() -> Unit get() = PremiumContent.featuresCard
    val middleCard: @Composable ColumnScope.() -> Unit get() = PremiumContent.paymentCard
    val bottomCard: @Composable ColumnScope.() -> Unit get() = PremiumContent.restrictedCard
}

/** A wash program: its name, its duration and what it does. */
data class WashingModel(val title: String, val subtitle: String, val text: String) {
    val title1: String get() = title
    val description1: String get() = subtitle
    val subtitle1: String get() = text
}

@Composable
fun iconLabel(iconRes: Int, title: String, modifier: Modifier = Modifier) = CaptionRow(iconRes, title, modifier)

@Composable
fun headerRow(modifier: Modifier, header: String, caption: String) = HeaderRow(header, caption, modifier)

@Composable
fun captionRow(modifier: Modifier, title: String) = IconLabel(title, modifier)

/** ProgramScreens' error dialog under the names it calls: close and dismiss clear it, retry reloads, call dials. */
@Composable
fun showErrorDialog2(message: String, onDismiss: () -> Unit, onRetry: () -> Unit, onCall: () -> Unit, onClose: () -> Unit) =
    showErrorDialogWithDefaults(onDismissRequest = onDismiss, onRepeatRequest = onRetry, onCallPhoneRequest = onCall, onCancel = onClose, text = message)

/** One of the MSO screen's two headline cards: a price (or hours) over its label. */
@Composable
fun PremiumContent(modifier: Modifier, price: String, label: String) {
    DefaultCard(modifier = modifier) {
        BasicText(price, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), style = TextStyles.title.copy(color = AppColors.primary, fontSize = 24.sp))
        BasicText(label, Modifier.padding(20.dp), style = TextStyles.body)
    }
}

/** The wash's web camera: the stream page in a WebView; a failed load calls [onError]. */
@Composable
fun VideoPlayer(streamUrl: String, modifier: Modifier, onError: () -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        if (request?.isForMainFrame == true) onError()
                    }
                }
                loadUrl(streamUrl)
            }
        },
        modifier = modifier,
        onRelease = { it.destroy() },
    )
}

/** One page of the programs' pager: the program's card, as tall as the pager has measured. */
@Composable
fun PagerItem(selectedIndex: MutableIntState, page: Int) {
    val minHeight = with(LocalDensity.current) { selectedIndex.intValue.toDp() }
    BorderedBox(modifier = Modifier.heightIn(min = minHeight)) { CardContent(washPrograms[page]).invoke() }
}
