/*
 * Renders a contact panel from a ManagerItemUIState. When the state has data, a scrollable column
 * (header, rating row, one info block per entry, optional service button) sits above an optional
 * callback button pinned at the bottom, and a loading indicator is layered over all of it. While
 * the state's loading flag is true, every control is disabled, so clicks reach the caller's
 * lambdas only when no load is running. Apart from the scroll position, the composable keeps no
 * state of its own and forwards each click to one of the passed callbacks.
 */
package app.contact2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.bottomInsetPadding as bottomInset
import app.common.topPadding as contentInset
import app.style.AppColors
import app.ui3.ActionButton
import app.ui.CallbackButtonLabel
import app.ui3.EmployeeInfoBlock
import app.ui3.Indicator
import app.ui.RatingRow
import app.ui.ServiceButtonLabel
import app.ui3.TrailingIcon

@Composable
internal fun PanelContent(
    panelState: ManagerItemUIState,
    onBack: () -> Unit,
    onReset: () -> Unit,
    onCancel: () -> Unit,
    onRemove: () -> Unit,
    onHelp: () -> Unit,
    onRetry: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onItemClick: (Int, Int) -> Unit,
    onSave: () -> Unit,
    onEdit: () -> Unit
) {
    // A Box draws later children over earlier ones, so the indicator composed at the end sits on
    // top of the panel content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // With null data only the indicator is composed, so the panel shows just its loading state
        // until data arrives.
        panelState.data?.let { data ->
            Column(modifier = Modifier.fillMaxSize()) {
                // Scrollable content takes the remaining height above the bottom button
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    // The header spans the full width, and its click resets the panel through
                    // onReset.
                    data.headerModel.let {
                        TrailingIcon(
                            uiModel = it,
                            isEnabled = panelState.loading.not(),
                            onClick = onReset,
                            modifier = Modifier.contentInset(0.dp).fillMaxWidth()
                        )
                    }
                    // The row's previous, next and save actions are forwarded to onCancel,
                    // onRemove and onHelp in that order.
                    RatingRow(
                        uiModel = data.ratingRowModel,
                        isEnabled = panelState.loading.not(),
                        onPrevious = onCancel,
                        onNext = onRemove,
                        onSave = onHelp
                    )
                    // The list position is paired with the value the block emits: if the third
                    // block reports 4, the caller gets onItemClick(2, 4).
                    data.info.forEachIndexed { index, item ->
                        EmployeeInfoBlock(
                            uiModel = item,
                            isEnabled = panelState.loading.not(),
                            onClick = { onItemClick(index, it) },
                            modifier = Modifier.contentInset(0.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // The service button appears only when the data asks for it, and it sends its
                    // click to onRetry.
                    if (data.showServiceButton) {
                        ActionButton(
                            modifier = Modifier.padding(vertical = 20.dp).fillMaxWidth(),
                            isEnabled = panelState.loading.not(),
                            onClick = onRetry,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.ButtonBackground,
                                contentColor = AppColors.ButtonText
                            ),
                            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 15.dp)
                        ) {
                            ServiceButtonLabel()
                        }
                    }
                    // This trailing gap keeps the last scrolled element from ending flush against
                    // the pinned button below.
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // This button sits outside the scrolling column, so it stays visible at the bottom
                // whatever the scroll position, and its click goes to onBack.
                if (data.showCallbackButton) {
                    ActionButton(
                        modifier = Modifier
                            .bottomInset()
                            .background(Color.White, RectangleShape)
                            .padding(horizontal = 20.dp),
                        isEnabled = panelState.loading.not(),
                        onClick = onBack
                    ) {
                        CallbackButtonLabel()
                    }
                }
            }
        }
        // The indicator sits outside the data check, so it receives the loading flag whether or
        // not data is present.
        Indicator(panelState.loading)
    }
}
