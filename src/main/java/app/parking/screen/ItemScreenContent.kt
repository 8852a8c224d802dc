/*
 * Draws the vehicle item screen as a Box that fills the screen and routes nested scroll from its
 * children to the pull-refresh state. The scaffold with the top bar and the details column appears
 * only when vehicle data exists, and it is given the toolbar state held by the pull-refresh state.
 * An error placeholder is added whenever the state reports an error. The loading overlay is
 * emitted last. Both the top bar and the content are passed through L0.d_2.c with their own fixed
 * keys before reaching the scaffold.
 */
package app.parking.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui3.CollapsingToolbarScaffold
import app.ui3.ErrorPlaceholder
import app.ui3.LoadingOverlay
import app.ui3.PullRefreshState

class ItemScreenContent(
    val pullRefreshState: PullRefreshState,
    val uiState: VehicleItemUiState,
    val onRefresh: () -> Unit,
    val scrollOffset: D0.u1_2<Float>,
    val listState: g0.t0_2,
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onFavoriteChange: (Boolean) -> Unit,
    val onShareClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onItemClick: (Int) -> Unit,
    val onDocumentClick: (Int) -> Unit,
    val onPhotoClick: (Int) -> Unit,
    val onPhotoReorder: (Int, Int) -> Unit,
    val onIndexClick: (Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The function skips only when the low two bits of changed equal 2 and the composer allows
        // skipping; any other value, such as 0 or 3, re-emits the whole box.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd();
        } else {
            val fillMaxSize = Modifier.fillMaxSize();
            val modifier = fillMaxSize.nestedScroll(pullRefreshState, null);
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            val compositeKeyHash = composer.compoundKeyHash;
            val localMap = composer.currentCompositionLocalMap;
            val materialized = materializeModifier(composer, modifier);
            val factory = ComposeUiNode.Constructor;
            // Box layout node
            if (composer.applier !is Applier<*>) {
                invalidApplier();
            }
            // Every child emitted until endNode becomes a child of this Box; the node is created
            // on first insertion and reused on later passes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy);
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals);
            // The composite key hash is pushed to the node only on first insertion or when the
            // remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash);
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier);
            val state = uiState;
            val data = state.vehicleData;
            // Each conditional block has its own replace group with a distinct key, so toggling
            // one condition does not shift the slots of the other.
            composer.startReplaceGroup(-1795514550);
            if (data != null) {
                val topBar = L0.d_2.c(-1786858968, TopBarContent(scrollOffset, data), composer);
                val content = L0.d_2.c(
                    -396604382,
                    ItemDetailsContent(
                        listState, data, state, onBackClick, onSaveClick, onCancelClick, onFavoriteChange,
                        onShareClick, onEditClick, onItemClick, onDocumentClick, onPhotoClick, onPhotoReorder, onIndexClick
                    ),
                    composer
                );
                CollapsingToolbarScaffold(pullRefreshState.toolbarState, topBar, true, null, content, composer, 25008, 8);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1794834800);
            // This check does not depend on data: when data and an error are both present, both
            // are emitted, with the placeholder after the scaffold.
            if (state.hasError) {
                ErrorPlaceholder(fillMaxSize, onRefresh, composer, 6, 0);
            }
            composer.endReplaceGroup();
            // The overlay is emitted on every pass with the loading flag; as the last child of the
            // Box it is drawn above the scaffold and the placeholder.
            LoadingOverlay(state.isLoading, 0L, composer, 6, 2);
            composer.endNode();
        }
    }
}
