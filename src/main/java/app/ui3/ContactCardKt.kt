/*
 * Renders an employee contact card that slides sideways to reveal tap actions behind it.
 * ContactCard builds a map from pixel offsets to states, based on whether the model offers email,
 * phone and WhatsApp. It passes that map and the shared half-way threshold to Material's swipeable
 * modifier, then shifts the front card by the swipe state's current offset. The action tiles are
 * ContactItem boxes of fixed ActionWidth, laid under the card and sized to its measured height, so
 * they show only where the card has moved away. Taps on the card and on each tile go straight to
 * the caller's callbacks.
 */
@file:JvmName("ContactCardKt")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import coil.compose.AsyncImage
import coil.request.ImageRequest
import density.pxToDp
import kotlin.math.roundToInt
import app.common.clickableWithRipple
import units.dpToPx
import app.util.fixedSp
import app.ui3.LabeledIcon as DrawableImage
import ru.zennetix.R

/**
 * Used as the threshold between every pair of neighbouring anchors, so a slow release settles on
 * the nearer anchor: with anchors at 0 and 172 px, a release at 90 px snaps open and one at 80 px
 * snaps shut.
 */
@OptIn(ExperimentalMaterialApi::class)
val swipeThresholds: (Int, Int) -> ThresholdConfig = { _, _ -> FractionalThreshold(0.5f) }

// Width of one swipe action behind the card
val ActionWidth = 86.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactCard(
    model: EmployeeItemModel,
    onClick: () -> Unit,
    onEmailClick: () -> Unit,
    onWhatsAppClick: () -> Unit,
    onPhoneClick: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // State 0 is the closed card, matching the anchor at 0f that is always present.
    val swipeState = rememberSwipeableState(0)
    // Height of the whole swipe box in pixels, written after layout; it is 0 on the first pass, so
    // the action tiles start with zero height and take their real size on the recomposition that
    // follows.
    var cardHeight by remember { mutableIntStateOf(0) }
    // Swipe anchors in pixels: email and WhatsApp on the right swipe, phone on the left swipe
    val anchors = mutableMapOf(0f to 0)
    val email = model.email
    if (email != null) {
        // dpToPx is called the same way at each use, so the float keys written here and read back
        // below compare equal.
        anchors[dpToPx(ActionWidth)] = 1
    }
    val phone = model.phone
    if (phone != null) {
        anchors[-dpToPx(ActionWidth)] = -1
    }
    val hasWhatsApp = model.showWhatsApp
    if (hasWhatsApp) {
        // WhatsApp moves the right-swipe anchor outward only when email is also present: at a
        // density of 2, email alone opens at 172 px, email plus WhatsApp opens at 344 px so both
        // tiles show, and WhatsApp alone opens at 172 px. The old key is removed first, so this
        // side keeps a single open position with state 1.
        val emailAnchor = anchors[dpToPx(ActionWidth)]
        anchors.remove(dpToPx(ActionWidth))
        anchors[dpToPx(ActionWidth) + (emailAnchor?.let { dpToPx(ActionWidth) } ?: 0f)] = 1
    }
    // A velocityThreshold of 0.dp means any release with fling speed goes in the fling's
    // direction, so the half-way threshold only decides releases with no velocity.
    Box(
        modifier = Modifier
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = swipeThresholds,
                velocityThreshold = 0.dp
            )
            .onGloballyPositioned { cardHeight = it.size.height }
    ) {
        if (hasWhatsApp) {
            ContactItem(
                icon = R.drawable.ic_contact_web,
                onClick = onWhatsAppClick,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = if (email != null) ActionWidth else 0.dp),
                size = pxToDp(cardHeight),
                background = AppColors.accent
            ) {
                BasicText("WhatsApp", style = TextStyles.body)
            }
        }
        // Placed at the start edge, so a positive offset, the right swipe, uncovers it.
        if (email != null) {
            ContactItem(
                icon = R.drawable.ic_contact_mail,
                onClick = onEmailClick,
                modifier = Modifier.align(Alignment.CenterStart),
                size = pxToDp(cardHeight)
            ) {
                BasicText(model.email.orEmpty(), style = TextStyles.body)
            }
        }
        // Placed at the end edge, so a negative offset, the left swipe, uncovers it.
        if (phone != null) {
            ContactItem(
                icon = R.drawable.ic_contact_telegram,
                onClick = onPhoneClick,
                modifier = Modifier.align(Alignment.CenterEnd),
                size = pxToDp(cardHeight),
                background = AppColors.accent
            ) {
                BasicText(model.phone.orEmpty(), style = TextStyles.body)
            }
        }
        // The card itself, moved by the swipe offset
        Box(
            modifier = modifier
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .clickableWithRipple(onClick = onClick)
                .background(Color.White, RectangleShape)
        ) {
            // When set, this draws a full-card background image under the text, inset 40 dp at the
            // end to stay clear of the status dot, and also a badge over the avatar further down.
            val isHighlighted = model.showBirthdayStatus
            if (isHighlighted) {
                DrawableImage(
                    R.drawable.ic_contact_phone,
                    Modifier.matchParentSize().padding(5.dp, 5.dp, 40.dp, 5.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
            // The avatar sits 20 dp from the start and is clipped to a circle, because its 28 dp
            // corner radius is half its 56 dp size; the same placeholder image is used while
            // loading, on a failed load and when the image data is null.
            Box(modifier = Modifier.padding(start = 20.dp, top = 10.dp).align(Alignment.CenterStart)) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(model.image)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .fallback(R.drawable.image_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .size(56.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .align(Alignment.CenterStart),
                    contentScale = ContentScale.Crop
                )
                if (isHighlighted) {
                    // The negative offsets lift the badge up and to the left, so it hangs over the
                    // avatar's top-left corner.
                    DrawableImage(R.drawable.image_contact_badge, Modifier.size(39.dp, 45.dp).offset((-14).dp, (-32).dp))
                }
                if (model.showFavouriteIcon) {
                    DrawableImage(R.drawable.image_contact_decor, Modifier.padding(start = 49.dp))
                }
                // The rating row is anchored to the bottom of the avatar box, in the space left by
                // the avatar's 20 dp bottom padding.
                val statusText = model.rating
                if (statusText != null) {
                    Row(
                        modifier = Modifier.align(Alignment.BottomStart).padding(start = 25.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DrawableImage(
                            R.drawable.ic_contact_whatsapp,
                            Modifier.size(20.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(3.dp)
                        )
                        BasicText(
                            statusText,
                            Modifier.padding(start = 2.dp),
                            style = TextStyles.body.copy(fontSize = fixedSp(12))
                        )
                    }
                }
            }
            // The 96 dp start padding clears the avatar (20 dp inset plus the 56 dp image plus a
            // 20 dp gap). The 38 dp end padding keeps the text off the status dot, which ends 20
            // dp from the edge and is 8 dp wide.
            Column(modifier = Modifier.padding(96.dp, 10.dp, 38.dp, 10.dp).align(Alignment.CenterStart)) {
                BasicText(model.name, style = TextStyles.name)
                val position = model.job
                if (position != null) {
                    BasicText(position, Modifier.padding(top = 5.dp), style = TextStyles.body)
                }
                val department = model.location
                if (department != null) {
                    BasicText(
                        department,
                        Modifier.padding(top = 5.dp),
                        style = TextStyles.body.copy(color = AppColors.textSecondary, fontSize = 14.sp)
                    )
                }
            }
            // An 8 dp box with a 4 dp corner radius, so it draws as a circle in the model's status
            // colour.
            Box(
                Modifier
                    .padding(end = 20.dp)
                    .size(8.dp)
                    .background(model.statusColor, RoundedCornerShape(4.dp))
                    .align(Alignment.CenterEnd)
            )
        }
    }
}

/**
 * Draws one action tile: a box ActionWidth wide and as tall as the given size, filled with the
 * background colour and clickable as a whole, with the icon stacked above the caller's content in
 * a centred column.
 */
@Composable
@JvmName("ContactItem")
fun ContactItem(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    size: Dp,
    background: Color = AppColors.card,
    content: @Composable ColumnScope.() -> Unit
) {
    // Swipe action revealed behind the card
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(size)
            .width(ActionWidth)
            .background(background, RectangleShape)
            .clickableWithRipple(onClick = onClick)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            DrawableImage(icon, label = null)
            // The content runs in ColumnScope, so each line a caller adds stacks under the icon.
            content()
        }
    }
}
