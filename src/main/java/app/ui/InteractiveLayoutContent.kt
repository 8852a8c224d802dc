package app.ui

import alignment.Alignments
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.Modifier
import composable.ContentLambda
import interaction.InteractionTracker
import jvmsupport.KeyHashUpdates
import kotlin.jvm.internal.Lambda
import layout.BoxPolicies
import node.UiNode
import platform.PlatformLocals
import runtime.ComposerErrors
import runtime.NodeUpdater
import runtime.UiComposer
import shapes.OutlineShape
import surface.BorderStyle
import units.PixelDensity

/**
 * Lays out [content] in a box node whose modifier has a minimum interactive size, the surface set up by
 * [SurfaceModifiers.resolveColor] and [SurfaceModifiers.applySurface], and click handling.
 */
class InteractiveLayoutContent
/**
 * @param modifier the modifier the surface is applied to
 * @param rowScope the shape passed to [SurfaceModifiers.applySurface]
 * @param packedSize the value resolved together with [spacing] by [SurfaceModifiers.resolveColor]
 * @param sizeState the border passed to [SurfaceModifiers.applySurface]
 * @param interactionSource the interaction source of the click handling
 * @param enabled whether clicks are handled
 * @param onClick called on a click
 * @param offset converted to pixels before it is passed to [SurfaceModifiers.applySurface]
 * @param content the content of the box
 */
constructor(
    val modifier: Modifier,
    val rowScope: OutlineShape,
    val packedSize: Long,
    val spacing: Float,
    val sizeState: BorderStyle,
    val interactionSource: InteractionTracker,
    val enabled: Boolean,
    val onClick: ()->Unit,
    val offset: Float,
    val content: ContentLambda,
) :Lambda<Any>(2), (Any?, Any?) -> Any{

    override fun invoke(x: Any?, y: Any?) :Any {
        (x as UiComposer).apply{
            // Low two bits equal to 2 mean the arguments are unchanged; while the composer is
            // skipping, the previous output is kept.
            if((( y as Number).toInt() and 3) == 2 && isSkipping()){
                skipGroup()
            }
            else{
                // The minimum interactive size comes first, so the surface and click area are
                // enlarged along with the box.
                val minimumSized = modifier.then(MinimumInteractiveModifier)
                val color = SurfaceModifiers.resolveColor(packedSize, spacing, this)
                // The offset is converted with the current density, so the shadow follows density
                // changes on recomposition.
                val shadow = (currentValue(PlatformLocals.localDensity) as PixelDensity).toPx(offset)
                val surfaceModifier = SurfaceModifiers.applySurface(minimumSized, rowScope, color, sizeState, shadow)
                val indication = RippleSupport.indication(0, 7, this)
                // Click handling wraps the surface modifier, so clicks and indication cover the
                // whole shaped surface.
                val clickableModifier = androidx.compose.foundation.b_2.b(
                    surfaceModifier,
                    interactionSource,
                    indication,
                    enabled,
                    onClick,
                    24
                )
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.Defaults.initial, true)
                val keyHash = compoundKeyHash()
                val localValues = localValues()
                val materialized = androidx.compose.ui.c_2.c(this, clickableModifier)
                val factory = UiNode.Operations.nodeFactory
                if (applier() == null) {
                    // A node can only be emitted with an applier; the throw ends the null case
                    // here even if invalidApplier returns.
                    ComposerErrors.invalidApplier()
                    throw NullPointerException()
                }
                startNode()
                // A new node is created on first insertion; otherwise the node already in the slot
                // table is reused.
                if (isInserting()) {
                    createNode(factory)
                } else {
                    reuseNode()
                }
                NodeUpdater.set(this, measurePolicy, UiNode.Operations.setMeasurePolicy)
                NodeUpdater.set(this, localValues, UiNode.Operations.setLocalValues)
                val setKeyHash = UiNode.Operations.setKeyHash
                // The key hash is written only for a new node or when it differs from the
                // remembered one, which avoids redundant updates.
                if (isInserting() || rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, this, keyHash, setKeyHash)
                }
                NodeUpdater.set(this, materialized, UiNode.Operations.setModifier)
                // Content runs between startNode and endNode, so whatever it emits becomes
                // children of this box.
                content.invoke(this, 0)
                endNode()
            }
        }
        return Unit
    }
}
