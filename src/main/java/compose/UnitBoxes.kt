package compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Boxes a packed Long (x or width in the high 32 bits, y or height in the low 32) into Compose's IntSize
 * and IntOffset for the decompiled Java that wrote `new J1.k(packed)` / `new J1.h_2(packed)`: Java
 * cannot call the value classes' `box-impl` (the nullable return type keeps the box); and Density's `roundToPx` of a Dp (`J1.b_2.b1(dp)`), whose JVM name
 * Java cannot write either.
 */
object UnitBoxes {
    @JvmStatic
    @JvmName("intSize")
    fun intSize(packed: Long): IntSize? = IntSize((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    @JvmName("intOffset")
    fun intOffset(packed: Long): IntOffset? = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** Offset packs x's float bits in the high 32 bits and y's in the low 32 (`new V0.c_2(packed)`). */
    @JvmStatic
    @JvmName("offset")
    fun offset(packed: Long): Offset? = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    /** `LayoutCoordinates.localPositionOf(source, offset)` (R8's `m1.u_2.s`) on a packed Offset, whose JVM name Java cannot write. */
    @JvmStatic
    fun localPositionOf(coordinates: LayoutCoordinates, source: LayoutCoordinates, packed: Long): Long =
        coordinates.localPositionOf(source, offset(packed)!!).packedValue

    @JvmStatic
    fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }
}
