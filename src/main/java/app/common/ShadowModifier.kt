/*
 * Builds a composed modifier that draws a shadow. invoke reads the density from LocalDensity,
 * converts only the two offsets and leaves radius as given. It then remembers a ShadowDrawer keyed
 * on the four values and appends it through drawBehind, with replaceable groups opened and closed
 * in nested order around the remembered slot.
 */
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

// Composed modifier that draws a shadow behind the content; offsets are converted to pixels.
internal class ShadowModifier(val radius: Float, val offsetX: Float, val offsetY: Float, val color: Long): Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changedFlags: Int): Modifier {
        composer.startReplaceableGroup(591416794)
        val densityConverter = composer.consume(LocalDensity)
        val offsetXValue = with(densityConverter) { offsetX.dp.toPx() }
        val offsetYValue = with(densityConverter) { offsetY.dp.toPx() }
        composer.startReplaceableGroup(-1587271991)
        // The non-short-circuit or makes every changed call run on each composition, so all four
        // values are recorded even when an earlier one already differs.
        val changed = composer.changed(offsetXValue) or composer.changed(radius) or composer.changed(offsetYValue) or composer.changed(color)
        var rememberedShapeData = composer.rememberedValue()
        // Rebuilt when any input changed, or on the first composition while the slot is still
        // empty.
        if (changed || rememberedShapeData == Composer.Empty) {
            val rememberedShapeMulti = ShadowDrawer(offsetXValue, radius, offsetYValue, color)
            composer.updateRememberedValue(rememberedShapeMulti)
            rememberedShapeData = rememberedShapeMulti
        }
        @Suppress("UNCHECKED_CAST")
        val drawShadow = rememberedShapeData as DrawScope.() -> Unit
        composer.endReplaceableGroup()
        // drawBehind paints before the content, and then keeps everything already on the incoming
        // modifier.
        val shadowModifierResult = modifier.then(Modifier.drawBehind(drawShadow))
        composer.endReplaceableGroup()
        return shadowModifierResult
    }
}
