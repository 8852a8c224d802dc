/*
 * Builds a single layout node by hand and fills it with search-action buttons. The first is an
 * optional download button, present only when state.showDownloadButton is set. The second is a
 * dismiss button whose enabled flag follows state.enabled. The node gets its measure policy,
 * composition locals, key hash and modifier before the children are emitted, and endNode closes it
 * after them.
 */
package inventory.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui3.SearchActions

class SheetContentLambda(
    val state: InventorySheetState,
    val onDownload: Function0<Unit>,
    val onDismiss: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped when bit 1 is set without the force bit and the composer allows
        // skipping; for example, changed = 2 gives 2 and 3 = 2.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val measurePolicy = l0.k0_2.b(l0.d_2.b, P0.b_2.a_2.j, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                D0.x1_2.b()
            }
            // Layout node holding the two buttons
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            D0.y1_2.I(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            D0.y1_2.I(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so recompositions do not set it again needlessly.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            D0.y1_2.I(composer, materialized, ComposeUiNode.SetModifier)
            // The replace group around the conditional button keeps slot positions stable whether
            // or not the download button is present.
            composer.startReplaceGroup(953401473)
            if (state.showDownloadButton) {
                SearchActions.SearchButton(
                    Modifier.padding(end = 10.dp),
                    onDownload,
                    false,
                    2131231184,
                    composer,
                    3078,
                    4,
                )
            }
            composer.endReplaceGroup()
            SearchActions.SearchButton(
                Modifier.padding(end = 20.dp),
                onDismiss,
                state.enabled,
                0,
                composer,
                6,
                8,
            )
            composer.endNode()
        }
    }
}
