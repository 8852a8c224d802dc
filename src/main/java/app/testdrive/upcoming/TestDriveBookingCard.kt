/*
 * Renders the upcoming test-drive booking screen from an UpcomingTestDriveState. When data is
 * present, a scrollable stack of cards (date and time, optional car, optional seller, remind and
 * transfer buttons, dealer map) sits above a cancel button pinned to the bottom. Loading, error
 * and firework overlays are layered over the content whether or not data exists. User actions go
 * straight to the caller's callbacks, and the function keeps no state of its own apart from scroll
 * position. The isLoading flag both drives the loading overlay and disables the remind, transfer
 * and cancel buttons.
 */
package app.testdrive.upcoming

import app.style.AppColors
import app.style.TextStyles
import app.service.booking.BookingButton
import app.service.booking.LabeledValueRow
import app.ui.ButtonRow
import app.ui.DealerActionButton
import app.ui.DealerMap
import app.ui3.DefaultCard
import app.ui3.FireworkAnimationComponent
import app.ui.ErrorOverlay
import app.ui3.LoadingOverlay
import app.ui.SellerInfo
import app.common.screenPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.zennetix.R

@Composable
fun TestDriveBookingCard(
    state: UpcomingTestDriveState,
    onErrorDismiss: () -> Unit,
    onCancel: () -> Unit,
    onRemind: () -> Unit,
    onTransfer: () -> Unit,
    onDealerAction: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    // Box draws its children in declaration order, so the overlays below the content appear on top
    // of it, and the firework animation is the topmost layer.
    Box(modifier = Modifier.fillMaxSize()) {
        // Copying to a local val lets the null check below smart-cast data for the whole block.
        val data = state.data
        // With no data only the overlays are composed, so a loading or error state can appear on
        // an empty screen.
        if (data != null) {
            // The inner column's weight(1f) gives it only the height left after the cancel button
            // is measured, which keeps that button visible while the cards scroll.
            Column(modifier = Modifier.fillMaxSize()) {
                // Scrollable cards above the bottom button
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    DefaultCard(modifier = Modifier.screenPadding(0.dp)) {
                        Row(
                            modifier = Modifier.screenPadding(0.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f, true) gives the title all leftover width, so the badge
                            // keeps its natural size at the right and a long title wraps instead
                            // of pushing it off.
                            BasicText(
                                "Запись на тест-драйв",
                                modifier = Modifier.weight(1f, true),
                                style = TextStyles.title
                            )
                            // The first padding leaves a 10 dp gap outside the coloured badge, and
                            // the padding after background adds space inside it around the text.
                            BasicText(
                                "предварительная",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .background(AppColors.badge, RoundedCornerShape(5))
                                    .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 9.dp),
                                style = TextStyles.caption.copy(color = Color.White, fontSize = 12.sp)
                            )
                        }
                        LabeledValueRow(
                            "Дата",
                            data.date,
                            Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp)
                        )
                        LabeledValueRow(
                            "Время",
                            data.time,
                            Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                        )
                    }
                    // Without a car the whole card is skipped, and the seller card moves up in its
                    // place.
                    if (data.car != null) {
                        DefaultCard(modifier = Modifier.screenPadding(0.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                BasicText(
                                    data.car.name,
                                    modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                                    style = TextStyles.title
                                )
                                // The image is boxed to a fixed 158 by 61 dp, and a null
                                // contentDescription keeps screen readers from announcing it.
                                AsyncImage(
                                    model = data.car.image,
                                    contentDescription = null,
                                    modifier = Modifier.size(158.dp, 61.dp)
                                )
                            }
                        }
                    }
                    if (data.seller != null) {
                        DefaultCard(modifier = Modifier.screenPadding(0.dp)) {
                            Text(
                                "Ваш продавец",
                                modifier = Modifier.screenPadding(0.dp),
                                style = TextStyles.title
                            )
                            SellerInfo(Modifier.padding(20.dp), data.seller)
                        }
                    }
                    ButtonRow(modifier = Modifier.screenPadding(0.dp).fillMaxWidth()) {
                        // Both actions are disabled while isLoading is true.
                        BookingButton(null, !state.isLoading, "напомнить", R.drawable.ic_remind, onRemind)
                        BookingButton(null, !state.isLoading, "перенести", R.drawable.ic_transfer, onTransfer)
                    }
                    // This card uses a plain 20 dp padding instead of screenPadding like the cards
                    // above.
                    DefaultCard(modifier = Modifier.padding(20.dp).fillMaxWidth()) {
                        val dealer = data.dealer
                        // The dealer is passed even when null, and then the title is null too.
                        // Aspect ratio 1.66 sets height to width divided by 1.66, for example 332
                        // dp wide gives 200 dp tall.
                        DealerMap(Modifier.aspectRatio(1.66f), dealer, title = dealer?.name)
                        // This button takes no enabled flag here, so it is not tied to isLoading.
                        DealerActionButton(Modifier.fillMaxWidth(), onDealerAction)
                    }
                }
                // Placed outside the scrolling column, so it stays on screen. It is disabled
                // during loading like the remind and transfer buttons.
                Button(
                    onClick = onCancel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    enabled = !state.isLoading,
                    shape = RoundedCornerShape(5),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                    contentPadding = PaddingValues(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 13.dp)
                ) {
                    Text("Отменить запись")
                }
            }
        }
        // Always composed and handed the flag, rather than being wrapped in an if like the
        // overlays below.
        LoadingOverlay(state.isLoading)
        // The error overlay stays until state.showError turns false, and onErrorDismiss is given
        // to it for the dismiss action.
        if (state.showError) {
            ErrorOverlay(Modifier.fillMaxSize(), onErrorDismiss)
        }
        // onAnimationEnd is passed to the animation, and the overlay remains as long as
        // showFireworkAnimation stays true.
        if (state.showFireworkAnimation) {
            FireworkAnimationComponent(Modifier.fillMaxSize(), onAnimationEnd)
        }
    }
}
