/*
 * Draws a specification picture with dimension annotations around it. SpecificationContent sizes
 * the image from the device screen width, not from parent constraints. It then adds an optional
 * height scale to the left, a width scale below and a clearance scale at the lower right, each
 * built from DimensionLabel arrows around a caption. DimensionLabel paints on a Canvas one shaft
 * with arrow heads, picked by DimensionDirection, that ends at tips pulled in from the canvas
 * edges. The height and clearance captions are turned by -90 degrees, and a layout modifier
 * reserves the rotated space for them.
 */
@file:JvmName("SpecificationKt")
package catalog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import app.util.fixedSp as textSize

@Composable
@JvmName("DimensionLabel")
fun DimensionLabel(
    modifier: Modifier,
    direction: DimensionDirection,
    color: Color,
    length: Dp = 3.dp,
    angle: Double = 40.0,
    size: Dp = 20.dp,
    strokeWidth: Dp = length / 6f
) {
    // With the defaults (length 3dp, size 20dp) radius is 20 - 1.5 = 18.5dp and becomes the length
    // of each head stroke.
    val radius = size - length / 2f
    // With the defaults arrowLength is 1.5 + 0.5 = 2dp; it serves only as the inset of each tip
    // from the canvas edge.
    val arrowLength = length / 2 + strokeWidth

    Canvas(modifier = modifier) {
        // Shaft and head strokes are as thick as length (3dp by default); strokeWidth only feeds
        // the inset.
        val lineWidth = length.toPx()
        val headLength = radius.toPx()
        val inset = arrowLength.toPx()
        val spread = Math.toRadians(angle)
        // The qualifier is needed because the size parameter shadows the DrawScope size, which is
        // the canvas size in pixels.
        val area = this.size

        // Draws the two strokes of an arrow head at [tip], opening towards [tail]
        fun drawHead(tip: Offset, tail: Offset) {
            // base is the angle from tip to tail with y pointing down, and turning it by ±spread
            // flares the two strokes back along the shaft. For TOP the tail lies straight below,
            // so base is 90° and with a 40° spread the strokes point at 50° and 130°, down-right
            // and down-left.
            val base = atan2((tail.y - tip.y).toDouble(), (tail.x - tip.x).toDouble())
            for (side in intArrayOf(-1, 1)) {
                val sideAngle = base + side * spread
                drawLine(
                    color = color,
                    start = tip,
                    end = Offset(
                        tip.x + (headLength * cos(sideAngle)).toFloat(),
                        tip.y + (headLength * sin(sideAngle)).toFloat()
                    ),
                    strokeWidth = lineWidth,
                    cap = StrokeCap.Round
                )
            }
        }

        // Tips sit arrowLength in from the edges, so with the defaults the 2dp inset covers the
        // 1.5dp round cap of a 3dp stroke.
        val top = Offset(center.x, inset)
        val bottom = Offset(center.x, area.height - inset)
        val left = Offset(inset, center.y)
        val right = Offset(area.width - inset, center.y)
        when (direction) {
            DimensionDirection.TOP -> {
                // Single-direction shafts start at the opposite canvas edge, so a TOP label above
                // a caption and a BOTTOM label below it read as one dimension line broken by the
                // text.
                drawLine(color, Offset(center.x, area.height), top, lineWidth)
                drawHead(top, bottom)
            }
            DimensionDirection.BOTTOM -> {
                drawLine(color, Offset(center.x, 0f), bottom, lineWidth)
                drawHead(bottom, top)
            }
            DimensionDirection.LEFT -> {
                drawLine(color, Offset(area.width, center.y), left, lineWidth)
                drawHead(left, right)
            }
            DimensionDirection.RIGHT -> {
                drawLine(color, Offset(0f, center.y), right, lineWidth)
                drawHead(right, left)
            }
            DimensionDirection.VERTICAL -> {
                // VERTICAL runs between both insets with a head at each end, and it is the only
                // case with two heads.
                drawLine(color, top, bottom, lineWidth)
                drawHead(top, bottom)
                drawHead(bottom, top)
            }
        }
    }
}

@Composable
fun SpecificationContent(model: CatalogSpecificationImageModel, modifier: Modifier) {
    // Every width here derives from the screen width in dp, so the row spans the screen whatever
    // width its parent offers.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val height = model.height
    val clearance = model.clearance
    // On a 360dp screen with both height and clearance, space = 303, imageWidth = 241 and
    // imageSize ≈ 77.7. With neither, imageWidth = 300, which matches the 30dp side paddings the
    // Row adds in that case.
    val space = screenWidth - (if (height == null) 30f else 57f)
    val imageWidth = space - (if (clearance == null) 30f else 62f)
    // The image box is 3.1 times wider than tall, and the height column and clearance box reuse
    // imageSize so their arrows span the picture.
    val imageSize = imageWidth / 3.1f
    val color = AppColors.secondary

    // The 30dp padding applies only on a side without a label, because a present label column
    // brings its own spacing.
    Row(
        modifier = modifier
            .width(screenWidth.dp)
            .padding(
                start = if (height == null) 30.dp else 0.dp,
                end = if (clearance == null) 30.dp else 0.dp
            )
    ) {
        if (height != null) {
            Column(
                modifier = Modifier
                    .padding(start = 30.dp)
                    .padding(end = 10.dp)
                    .height(imageSize.dp)
            ) {
                // Equal weights split the height left over after the caption, giving arrows of the
                // same length above and below it.
                DimensionLabel(
                    modifier = Modifier
                        .width(16.dp)
                        .weight(1f),
                    direction = DimensionDirection.TOP, color = color
                )
                // The padding sits inside the layout modifier, so after turning, the 10dp ends up
                // above and below the text and spaces it from the arrows.
                Text(
                    text = height,
                    modifier = Modifier
                        .rotate(-90f)
                        .then(
                            Modifier.layout { measurable, constraints ->
                                // Swaps the measured sides so the rotated text takes vertical room
                                val placeable = measurable.measure(
                                    Constraints(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth)
                                )
                                // The slot reports swapped sides and the unrotated text is
                                // centered in it, so rotating about the center fits the slot. For
                                // example, a 60×20 px text gives a 20×60 slot and is placed at x =
                                // -20, y = 20.
                                layout(placeable.height, placeable.width) {
                                    placeable.place(
                                        x = (placeable.height - placeable.width) / 2,
                                        y = (placeable.width - placeable.height) / 2
                                    )
                                }
                            }
                        )
                        .padding(horizontal = 10.dp),
                    color = color,
                    fontSize = textSize(14),
                    style = TextStyles.body
                )
                DimensionLabel(
                    modifier = Modifier
                        .width(16.dp)
                        .weight(1f),
                    direction = DimensionDirection.BOTTOM, color = color
                )
            }
        }

        Column {
            // SvgDecoder lets SVG sources render, and Fit keeps the picture's aspect ratio inside
            // the imageWidth by imageSize box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model.image)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(imageWidth.dp, imageSize.dp),
                contentScale = ContentScale.Fit
            )
            // The width row matches the image width, so the LEFT and RIGHT arrows, sharing the
            // leftover width equally, span the picture under it.
            if (model.width != null) {
                Row(
                    modifier = Modifier
                        .width(imageWidth.dp)
                        .padding(top = 10.dp)
                ) {
                    DimensionLabel(
                        modifier = Modifier
                            .weight(1f)
                            .height(16.dp),
                        direction = DimensionDirection.LEFT, color = color
                    )
                    Text(
                        text = model.width,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = color,
                        fontSize = textSize(14),
                        style = TextStyles.body
                    )
                    DimensionLabel(
                        modifier = Modifier
                            .weight(1f)
                            .height(16.dp),
                        direction = DimensionDirection.RIGHT, color = color
                    )
                }
            }
        }
        if (clearance != null) {
            // The box matches the image height and aligns bottom-start, so the 43dp double arrow
            // and its caption sit at the picture's lower edge.
            Box(
                modifier = Modifier.height(imageSize.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                Row(
                    modifier = Modifier.padding(start = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DimensionLabel(
                        modifier = Modifier
                            .width(16.dp)
                            .height(43.dp),
                        direction = DimensionDirection.VERTICAL, color = color
                    )
                    // Unlike the height caption, this one is limited to one line and has no
                    // padding inside its rotated slot.
                    Text(
                        text = clearance,
                        modifier = Modifier
                            .rotate(-90f)
                            .then(
                                Modifier.layout { measurable, constraints ->
                                    // Swaps the measured sides so the rotated text takes vertical room
                                    val placeable = measurable.measure(
                                        Constraints(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth)
                                    )
                                    layout(placeable.height, placeable.width) {
                                        placeable.place(
                                            x = (placeable.height - placeable.width) / 2,
                                            y = (placeable.width - placeable.height) / 2
                                        )
                                    }
                                }
                            ),
                        color = color,
                        fontSize = textSize(14),
                        maxLines = 1,
                        style = TextStyles.body
                    )
                }
            }
        }
    }
}
