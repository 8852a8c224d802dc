/*
 * Renders the upcoming car service booking screen from a UI state and callbacks, holding no state
 * of its own. When data is present, a weighted scrolling column of cards sits above a submit
 * button pinned at the bottom. The caller owns the ScrollState. The loading and error flags are
 * drawn as overlays in the same Box, stacking over the content rather than replacing it.
 */
package app.service.booking

import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.common.screenPadding

@Composable
fun UpcomingCarServiceContent(
    state: UpcomingCarServiceUiState,
    onRetry: () -> Unit,
    scrollState: ScrollState,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onDelete: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val data = state.data
        // This one loading flag both disables the submit button and shows the centered spinner, so
        // the button cannot be tapped while loading.
        val effectiveLocalReason = state.loading

        // With null data only the overlays below can appear; for example, loading with no data
        // shows just the spinner on an empty screen.
        data?.let { details ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Scrollable part takes the remaining height above the button
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Cards run top to bottom in declaration order: booking info, reason, menu
                    // section, then plan. The first three use screenPadding(0.dp), while the plan
                    // card uses a fixed 20.dp padding.
                    ServiceCard(modifier = Modifier.screenPadding(0.dp)) {
                        BookingInfoCardContent(details)
                    }
                    ServiceCard(modifier = Modifier.screenPadding(0.dp)) {
                        ReasonCardContent(details)
                    }
                    ServiceSection(
                        modifier = Modifier
                            .screenPadding(0.dp)
                            .fillMaxWidth()
                    ) {
                        // Receives the whole state rather than just details, with onConfirm passed
                        // as item and onClose as kind.
                        MenuItemContent(
                            state,
                            item = onConfirm,
                            kind = onClose
                        )
                    }
                    ServiceCard(
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                    ) {
                        PlanCardContent(details, onDelete)
                    }
                }
                // Sits outside the scrolling column, so it stays visible at the bottom however far
                // the cards are scrolled.
                Button(
                    onClick = onSubmit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    enabled = !effectiveLocalReason,
                    shape = RoundedCornerShape(5),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.ButtonBackground),
                    contentPadding = PaddingValues(20.dp, 13.dp, 20.dp, 13.dp)
                ) {
                    BookingButtonLabel()
                }
            }
        }

        if (effectiveLocalReason) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.ProgressIndicator
            )
        }

        // Declared last in the Box, so it is drawn above both the content and the spinner; the two
        // checks are independent, so error and loading can show together.
        if (state.isError) {
            FireworkAnimationComponent(
                modifier = Modifier.fillMaxSize(),
                onClick = onRetry
            )
        }
    }
}
