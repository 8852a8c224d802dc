/*
 * Renders a self-service wash screen with two swipeable pages: a list of washing-program cards
 * built from the static programs list, and a WebView page that loads the link from the view
 * model's state. ScreenWithDialogs collects the view model's state, passes it to StateContent and
 * shows an error dialog whenever the state carries one. ProgramCard combines InfoCard and
 * IconLabel. InfoCard shrinks its second line until it fits on one line, and only then draws it.
 * showWebPage wraps a WebView in AndroidView, loads the link on every update and destroys the view
 * on release.
 */
package app.premium

import app.style.AppColors
import app.style.TextStyles
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.common.callDefaultPhone
import app.ui3.BorderedBox
import app.ui3.LabeledIcon
import app.ui3.TopBarScaffold
import ru.zennetix.R

// Данные для карточек программ
val programs = listOf(
    WashingModel(
        "Замачивание",
        "~90 секунд",
        "Мыльный раствор с умягченной водой под низким давлением"
    ),
    WashingModel(
        "Шампунь",
        "~150 секунд",
        "Мыльный раствор используется с умягченной водой под высоким давлением"
    ),
    WashingModel(
        "Пена",
        "~90 секунд",
        "Активная пена используется с умягченной водой под низким давлением"
    ),
    WashingModel(
        "Теплая вода",
        "~60 секунд",
        "Теплая умягченная вода. Используется под высоким давлением"
    ),
    WashingModel(
        "Холодная вода",
        "~90 секунд",
        "Холодная умягченная вода. Используется под высоким давлением"
    ),
    WashingModel(
        "Воск",
        "~60 секунд",
        "Полимерный состав используется с умягченной водой под высоким давлением"
    ),
    WashingModel(
        "Осмос",
        "~90 секунд",
        "Вода максимальной степени очистки (деминерализованная). Используется под высоким давлением"
    ),
    WashingModel(
        "Турбо вода",
        "~60 секунд",
        "Холодная умягченная вода используется под повышенным давлением"
    )
)

/**
 * The factory is remembered per link, so the onPageFinished lambda it captures comes from the
 * composition where that link first appeared; a different callback passed later with the same link
 * is not picked up.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun showWebPage(
    link: String,
    modifier: Modifier,
    onPageFinished: () -> Unit,
) {
    // The factory is recreated only when the link changes
    val factory = remember(link) {
        { context: Context ->
            WebView(context).apply {
                // JavaScript is on for every page loaded in this view, whatever link is passed.
                settings.javaScriptEnabled = true
                // The callback fires for each finished load, including loads started by update,
                // and the URL is not forwarded.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        onPageFinished.invoke()
                    }
                }
            }
        }
    }
    // update calls loadUrl each time it runs, so a new link is loaded into the same WebView;
    // onRelease destroys the view when it leaves composition, for example when the pager disposes
    // the page.
    AndroidView(
        factory = factory,
        modifier = modifier,
        onRelease = { webView -> webView.destroy() },
        update = { webView ->
            webView.loadUrl(link)
        }
    )
}

@Composable
fun ScreenWithDialogs(navigateBack: () -> Unit, viewModel: MsoViewModel = viewModel()) {
    // The context is read here because the onCall lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    AuthStateObserver(viewModel)
    val uiState by viewModel.uiState.collectAsState()

    // The parent's navigateBack runs only from the event effect, while the top bar's back button
    // calls viewModel::navigateBack, so back presses go through the view model first.
    LaunchedActionEffect(viewModel, uiState.event) { navigateBack() }
    StateContent(uiState, viewModel::navigateBack)

    // Only an Error dialog draws anything; when dialog is null, nothing is shown.
    when (val dialog = uiState.dialog) {
        is MSOUIState.Dialog.Error -> {
            // Dismiss and close both clear the dialog through the view model, while retry only
            // calls load and leaves the dialog state to the view model.
            showErrorDialog2(
                message = dialog.text,
                onDismiss = {
                        viewModel.dismissDialog()
                },
                onRetry = {viewModel.load() },
                onCall = { context.callDefaultPhone() },
                onClose = {
                        viewModel.dismissDialog()
                }
            )
        }
        null -> {

        }
    }
}


@Composable
fun StateContent(state: MsoUiState, navigateBack: () -> Unit) {
    // The page count is fixed at two: page 0 is the program list and page 1 is the web page.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val showDetails = remember { mutableStateOf(false) }
    val selectedTab = remember { mutableIntStateOf(0) }
    var isPageLoaded by remember { mutableStateOf(false) }

    TopBarScaffold(
        "Мойка самообслуживания",
        navigateBack = navigateBack
    ) {
        // The pager composes pages on demand, so the WebView is built only when page 1 is
        // composed.
        HorizontalPager(state = pagerState) { page ->
            if (page == 0) {
                Column {
                    // One full-width card is shown per entry in programs, in list order.
                    programs.forEach { ProgramCard(model = it, modifier = Modifier.fillMaxWidth()) }
                }
            } else {
                showWebPage(
                    link = state.link.orEmpty(),
                    modifier = Modifier.fillMaxSize(),
                    onPageFinished = { isPageLoaded = true }
                )
            }
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect restarts on every link change and clears the loaded flag only while the screen is
    // at least STARTED; the WebView callback sets the flag again once the new page finishes
    // loading.
    LaunchedEffect(state.link) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            isPageLoaded = false
        }
    }
}

@Composable
fun InfoCard(title: String, text: String, modifier: Modifier) {
    // The size survives recompositions and starts at 15.sp; each overflowing layout multiplies it
    // by 0.9, so the steps are 15, 13.5, 12.15 sp and so on.
    var fontSize by remember { mutableStateOf(15.sp) }
    var readyToDraw by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .border(1.dp, AppColors.primary, RoundedCornerShape(15.dp))
            .padding(start = 20.dp, top = 20.dp, end = 10.dp, bottom = 20.dp)
    ) {
        // The title uses a fixed 36.sp on one line, so a title that is too long is cut off rather
        // than shrunk.
        BasicText(
            text = title,
            style = TextStyles.title.copy(color = AppColors.primary, fontSize = 36.sp),
            maxLines = 1
        )
        // The text is shrunk until it fits into one line and drawn only after that
        BasicText(
            text = text,
            modifier = Modifier
                .padding(top = 10.dp)
                .drawWithContent { if (readyToDraw) drawContent() },
            style = TextStyles.body.copy(fontSize = fontSize),
            onTextLayout = { result ->
                if (result.didOverflowWidth) {
                    // Changing fontSize triggers a new layout that reports overflow again, so the
                    // size keeps dropping by ten percent per pass until the text fits.
                    fontSize *= 0.9f
                } else {
                    // Drawing stays off until the first layout that fits, so the larger sizes
                    // tried before it never appear on screen.
                    readyToDraw = true
                }
            },
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun IconLabel(text: String, modifier: Modifier) {
    Row(
        modifier = modifier
    ) {
        // An 8dp square with a 4dp corner radius draws as a circular dot in the accent colour.
        Spacer(
            modifier = Modifier
                .paddingFromBaseline(top = 6.sp)
                .size(8.dp)
                .background(AppColors.accent, RoundedCornerShape(4.dp))
        )
        BasicText(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            style = TextStyles.body
        )
    }
}
@Composable
fun CaptionRow(
    @DrawableRes iconRes: Int, // icon first
    text: String, // then text
    modifier: Modifier = Modifier
){
    // The icon and the text overlap inside the Box; the 60dp start padding on the text keeps it
    // clear of the icon placed at 20dp.
    Box( modifier = modifier, contentAlignment = Alignment.CenterStart
    ) {
        LabeledIcon(iconRes, Modifier.padding(start = 20.dp), null)
        BasicText(
            text = text,
            modifier = Modifier.padding(start = 60.dp, end = 20.dp),
            style = TextStyles.body
        )
    }
}
@Composable
fun HeaderRow(
    title: String,              // title
    text: String,               // description
    modifier: Modifier
) {
    val style = TextStyles.body
    // The bullet is sized after the line height of the text
    val iconSize = with(LocalDensity.current) { style.fontSize.toDp() }
    Row(
        modifier = modifier.padding(vertical = 5.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The Box is one text-line tall, so the dot is centred against the first line even when
        // the title wraps.
        Box(modifier = Modifier.height(iconSize), contentAlignment = Alignment.Center) {
            Spacer(
                modifier = Modifier
                    .background(AppColors.primary, RoundedCornerShape(iconSize / 8))
                    .size(iconSize / 4)
            )
        }
        // weight(1f) gives the title all the remaining width, which pushes the description and the
        // icon to the end of the row.
        BasicText(
            text = title,
            modifier = Modifier.weight(1f).padding(start = 10.dp),
            style = style
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            BasicText(
                text = text,
                modifier = Modifier.padding(horizontal = 10.dp),
                style = style.copy(color = AppColors.secondary)
            )
            LabeledIcon(R.drawable.ic_driveway_info)
        }
    }
}

@Composable
fun ProgramCard(
    model: WashingModel ,
    modifier: Modifier,

){
    // The caller's modifier is applied only to the outer box; the inner cards get an empty
    // Modifier.
    BorderedBox(
        modifier = modifier
    ) {
        Column( ) {
            InfoCard(model.title1, model.description1, Modifier)
            IconLabel(model.subtitle1, Modifier)
        }
    }
}
