/*
 * Provides Compose pieces for the employee parking screen: a client options dialog, a parking item
 * card with a long-press tooltip, and a VIN formatter used by that card. The dialog holds no state
 * and only forwards each button press to the caller's callback, so dismissing after an action is
 * up to the caller. The card keeps its own remembered state: whether the tooltip shows, where the
 * press happened and how big the tooltip measured. A long press sets these, the tooltip is then
 * laid out from them, and a lifecycle watcher clears the flag when the screen stops being resumed.
 */
@file:JvmName("VehicleDialogs")

package employee.parking

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.client.Client
import app.client.showClientCard
import app.common.bottomPadding as bottomContentPadding
import app.common.horizontalPadding as horizontalContentPadding
import app.dialog.DismissableDialog
import app.style.AppColors
import app.ui3.ClickableCard
import app.ui3.Corners
import app.ui3.DirectionalLabel
import app.ui3.LabelPosition
import app.ui3.BorderedBox
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

/**
 * Shows the client card above four actions: save, copy, send to WhatsApp and call; each card is
 * always enabled and calls its callback directly.
 */
@Composable
fun showOptionsDialog(
    client: Client,
    onDismissRequest: () -> Unit,
    onSaveClick: () -> Unit,
    onCopyClick: () -> Unit,
    onSendToWhatsappClick: () -> Unit,
    onPhoneClick: () -> Unit,
) {
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column {
                showClientCard(
                    model = client,
                    modifier = Modifier.horizontalContentPadding(0.dp),
                )

                // IntrinsicSize.Min gives the row the height of its tallest child, so the copy
                // button's fillMaxHeight matches the save card instead of stretching to the whole
                // dialog.
                Row(modifier = Modifier.horizontalContentPadding(0.dp).height(IntrinsicSize.Min)) {
                    ClickableCard(
                        modifier = Modifier
                            .border(1.dp, AppColors.text, Corners.cornerSmall)
                            .weight(1f),
                        enabled = true,
                        onClick = onSaveClick,
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
                    ) {
                        Text(text = stringResource(R.string.save))
                    }
                    // Save takes weight 1f, so this icon-only card keeps its natural width (at
                    // least 10dp) and the save card takes the rest of the row.
                    ClickableCard(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .widthIn(min = 10.dp)
                            .fillMaxHeight()
                            .border(1.dp, AppColors.text, Corners.cornerSmall),
                        enabled = true,
                        onClick = onCopyClick,
                        contentPadding = PaddingValues(horizontal = 14.5.dp)
                    ) {
                        Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
                    }
                }
                ClickableCard(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .border(1.dp, AppColors.accent, Corners.cornerSmall),
                    enabled = true,
                    onClick = onSendToWhatsappClick,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text(text = stringResource(R.string.send_to_whatsapp))
                }
                ClickableCard(
                    modifier = Modifier.bottomContentPadding(0.dp).fillMaxWidth(),
                    enabled = true,
                    onClick = onPhoneClick,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text(text = stringResource(R.string.call))
                }
            }
        }
    )
}

/**
 * Tapping the VIN area calls onClick, tapping the client name calls onClientClick, and a long
 * press opens the item's tooltip, positioned from the press point.
 */
@Composable
fun showItemCard(
    item: EmployeeParkingListUIState.ParkingItem,
    onClick: () -> Unit,
    onClientClick: () -> Unit,
    modifier: Modifier
) {
    // Only the lifecycle check below resets this to false; the card itself never closes the
    // tooltip on a tap.
    var tooltipState by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(tooltipState) {
        // Hide the tooltip once the screen is no longer resumed
        if (tooltipState) {
            // The flow's first value is the current state, so if the screen is already below
            // RESUMED the tooltip is cleared at once; otherwise this suspends until a pause or
            // stop.
            lifecycleOwner.lifecycle.currentStateFlow.first { !it.isAtLeast(Lifecycle.State.RESUMED) }
            tooltipState = false
        }
    }
    // Long-press position in the Column's coordinates; only its y is used for the tooltip offset.
    var touchPosition by remember { mutableStateOf(Offset.Zero) }
    // Stays zero until the tooltip is first measured, so on its first frame the tooltip sits with
    // its top at the press point and moves up once onSizeChanged reports the height.
    var tooltipSize by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier) {
        BorderedBox {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(item, onClick) {
                        detectTapGestures(
                            onTap = { onClick() },
                            onLongPress = { position ->
                                touchPosition = position
                                tooltipState = true
                            },
                        )
                    },
            ) {
                Text(text = formatVin(item.vin))
                Text(
                    text = item.clientName,
                    modifier = Modifier.clickable(onClick = onClientClick),
                )
            }
        }
        if (tooltipState) {
            // The offset lifts the tooltip by its own height so its bottom edge lands at the press
            // height; for example, a press at y = 120px with an 80px-tall tooltip gives a y offset
            // of 40px.
            val tooltipModifier = Modifier
                .align(Alignment.TopEnd)
                .onSizeChanged { tooltipSize = it }
                .offset { IntOffset(0, touchPosition.y.roundToInt() - tooltipSize.height) }
            // Arrow is placed relative to the middle of the label
            val arrowOffset = with(LocalDensity.current) { tooltipSize.width.toDp() } / 2 - 42.dp
            DirectionalLabel(
                item.tooltip,
                tooltipModifier,
                LabelPosition.BOTTOM,
                arrowOffset.value,
            )
        }
    }
}

// Last six VIN characters are split into pairs and emphasized
@Composable
fun formatVin(vin: String): AnnotatedString = buildAnnotatedString {
    // Index where the last six characters start, or the full length when there are six or fewer.
    // For "ABC1234567" (10 characters) it is 4, giving plain "ABC1" and bold " 23 45 67"; a
    // six-character VIN stays all plain.
    val delimiter = if (vin.length > 6) vin.length - 6 else vin.length
    withStyle(SpanStyle(color = AppColors.text)) {
        append(vin.substring(0, delimiter))
    }
    // Only true when the VIN is longer than six characters, so the three two-character slices
    // always lie inside the string; empty or short VINs produce plain text only.
    if (delimiter != vin.length) {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" ")
            append(vin.substring(delimiter, delimiter + 2))
            append(" ")
            append(vin.substring(delimiter + 2, delimiter + 4))
            append(" ")
            append(vin.substring(delimiter + 4, delimiter + 6))
        }
    }
}
