/*
 * Renders the spare parts screen and turns the view model's one-shot events into navigation. The
 * composable reads the current event from SparesViewModel's state flow. The shop, request and back
 * controls do not navigate by themselves: they call view model methods that store an event in that
 * state. LaunchedActionEffect then passes the event to the when block, which calls one of the
 * navigation lambdas or opens the shop link in another activity.
 */
package app.spares

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.events.LaunchedActionEffect
import app.common.bottomPadding
import app.common.topPadding
import app.style.TextStyles

@Composable
fun SparesScreen(navigateBack: () -> Unit, navigateToRequest: () -> Unit, viewModel: SparesViewModel = viewModel()) {
    // The context is read here during composition because startActivity is called later from the
    // effect handler, where composition locals cannot be read.
    val context = LocalContext.current
    // Reading value subscribes this composable to the flow, so any new event causes recomposition;
    // null means no event is pending.
    val event = viewModel.state.collectAsState().value.event
    LaunchedActionEffect(viewModel, event) { action ->
        when (action) {
            // The back arrow of the section reaches this branch only after going through
            // onBackClick.
            SparesUIState.Event.NavigateBack -> navigateBack()
            is SparesUIState.Event.NavigateToLink ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            // Idle is the event that onRequestClick stores, so here it opens the request screen.
            SparesUIState.Event.Idle -> navigateToRequest()
            else -> Unit
        }
    }

    // onBack is routed through the view model so that back uses the same event path as the
    // buttons.
    app.ui3.TitledSection(
        title = "Запасные части",
        onClick = {},
        onBack = viewModel::onBackClick
    ) {
        // Vertical scrolling keeps both cards reachable when they do not fit the available height.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            app.ui3.DefaultCard(
                modifier = Modifier.topPadding(0.dp)
            ) {
                Row(
                    modifier = Modifier.topPadding(0.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    app.ui3.LabeledIcon(icon = R.drawable.ten_parts)
                    // weight(1f) gives the text the row width left after both icons, so the arrow
                    // icon stays at the trailing edge and long text wraps instead of pushing it
                    // out.
                    BasicText(
                        "Интернет-магазин запчастей",
                        modifier = Modifier.weight(1f).padding(horizontal = 10.dp),
                        style = TextStyles.body
                    )
                    app.ui3.LabeledIcon(icon = R.drawable.arrow_top_right)
                }
                BasicText(
                    "Для физических и юридических лиц.\nSpares-shop.example",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = TextStyles.labelStyle
                )
                // onLinkClick stores NavigateToLink with its default url, and the effect above
                // turns that into the external view intent.
                app.ui3.PrimaryButton(
                    modifier = Modifier.bottomPadding(0.dp).fillMaxWidth(),
                    enabled = true,
                    onClick = viewModel::onLinkClick,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
                ) {
                    BasicText("Перейти в магазин", style = TextStyles.body)
                }
            }

            app.ui3.DefaultCard(
                modifier = Modifier.topPadding(0.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().topPadding(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This row has no weighted child, so the icon and title stay packed at the
                    // start.
                    app.ui3.LabeledIcon(icon = R.drawable.mail_white)
                    BasicText(
                        "Запрос на сотрудничество",
                        modifier = Modifier.padding(start = 10.dp),
                        style = TextStyles.body
                    )
                }
                BasicText(
                    "Оптовым покупателям и поставщикам запасных частей",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = TextStyles.labelStyle
                )
                // onRequestClick stores Idle, which the effect handler maps to navigateToRequest.
                app.ui3.TextButton(
                    enabled = true,
                    modifier = Modifier.bottomPadding(0.dp).fillMaxWidth(),
                    onClick = viewModel::onRequestClick,
                    text = "Отправить запрос"
                )
            }
        }
    }
}
