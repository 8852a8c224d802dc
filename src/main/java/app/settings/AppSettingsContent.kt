/*
 * Builds the settings screen from one PaymentRepository state value and holds no state of its own.
 * Once the state is loaded, it shows a scrolling column of bordered cards, and each card gets the
 * state plus the caller's callbacks that belong to it. The column, the animation and the loading
 * indicator share one Box, so each later child is drawn above the earlier ones.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.FireworkAnimationComponent
import app.ui3.BorderedBox
import app.ui3.Indicator
import app.common.topPadding

/**
 * Every user action leaves through a callback. showPinDialog goes to the region card as its
 * expanded flag, so the caller owns whether that card is open.
 */
@Composable
fun AppSettingsContent(
    state: PaymentRepository,
    onBack: () -> Unit,
    onOptionSelected: (Int, Boolean) -> Unit,
    showPinDialog: MutableState<Boolean>,
    onPinClick: () -> Unit,
    onTimeSelected: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    onBiometricToggle: (Boolean) -> Unit,
    onThemeSelected: (Int) -> Unit,
    onNotificationToggle: (Boolean) -> Unit,
    onSoundSelected: (Int) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Until isLoaded is true no card is composed at all, while the animation and indicator
        // below still can be.
        if (state.isLoaded) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // The notification card is left out entirely when items is empty, rather than
                // drawn with no rows.
                if (state.items.isNotEmpty()) {
                    BorderedBox(modifier = Modifier.topPadding(0f)) {
                        NotificationSettingsContent(state = state, onNotificationChanged = onOptionSelected)
                    }
                }
                // The region card appears only for a non-null region and is given the unwrapped
                // value.
                state.region?.let { region ->
                    BorderedBox(modifier = Modifier.topPadding(0f)) {
                        RegionCardContent(state = state, expandedState = showPinDialog, region = region)
                    }
                }
                BorderedBox(modifier = Modifier.topPadding(0f)) {
                    CacheSettingsCard(state = state, onClick = onPinClick, onSliderChange = onTimeSelected, onClearClick = onDeleteClick)
                }
                BorderedBox(modifier = Modifier.topPadding(0f)) {
                    BiometryCard(
                        state = state,
                        onBiometryChange = onBiometricToggle,
                        onItemSelected = onThemeSelected,
                    )
                }
                // The other cards use topPadding(0f), but this last card has 20 dp of padding on
                // every side.
                BorderedBox(modifier = Modifier.padding(20.dp)) {
                    AppIconCard(
                        state = state,
                        onAutoIconToggle = onNotificationToggle,
                        onIconSelected = onSoundSelected,
                    )
                }
            }
        }
        // Being a later Box child, the animation covers the cards, and when it ends it calls
        // onBack.
        if (state.showAnimation) {
            FireworkAnimationComponent(modifier = Modifier.fillMaxSize(), onAnimationEnd = onBack)
        }
        // Composed last so it sits above everything, and it is always composed with the current
        // isLoading flag rather than added conditionally.
        Indicator(state.isLoading)
    }
}
