/*
 * Emits the scrollable body of the vehicle details screen as one Column whose children are cards
 * and sections chosen from the vehicle data state. The caller supplies content padding on each
 * call, and the column applies it after CardStyle.scrolling has been applied with the list state.
 * Sections keep a fixed order: vehicle card, favorite toggle, history, service recommendations,
 * documents, insurance, summary, menu blocks and photos, followed by a delete button and a bottom
 * spacer. Each optional section has its own replace group. The negated item.isLoading is passed as
 * the enabled flag to history, insurance, photos and the delete button.
 */
package app.parking.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.common.withInset
import app.concurrency.CardStyle
import app.parking.sections.HistoryCard
import app.parking.sections.SectionBlock
import app.parking.sections.SummaryCard
import app.style.AppColors
import app.ui.layout.LayoutHelpers
import app.ui.modifiers.withBorder
import app.ui3.AppShapes
import app.ui3.BorderedButton
import app.ui3.DefaultCard as ContentCard
import app.ui3.MenuBlock

class ItemDetailsContent(
    val listState: g0.t0_2,
    val uiState: VehicleItemUiState.VehicleData,
    val item: VehicleItemUiState,
    val onInsuranceClick: () -> Unit,
    val onPhotosAddClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onFavoriteChange: (Boolean) -> Unit,
    val onHistoryClick: () -> Unit,
    val onServiceClick: () -> Unit,
    val onDocumentClick: (Int) -> Unit,
    val onDocumentRemove: (Int) -> Unit,
    val onItemClick: (Int) -> Unit,
    val onPhotoReorder: (Int, Int) -> Unit,
    val onIndexClick: (Int) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed;
        // When the caller has not said whether contentPadding changed (bits 1 and 2 of changed are
        // 0), the composer compares it: dirty gains 4 if it differs and 2 if it is equal.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(contentPadding)) 4 else 2);
        }
        // Masking with 0x13 keeps bits 0, 1 and 4, and skipping needs exactly 18: padding marked
        // unchanged, bit 4 set and bit 0 clear. Example: changed 16 with equal padding gives dirty
        // 18, which skips if the composer allows it; changed 0 gives dirty 2, so the body runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd();
        } else {
            val modifier = CardStyle.scrolling(Modifier, listState).padding(contentPadding);
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            val compositeKeyHash = composer.compoundKeyHash;
            val localMap = composer.currentCompositionLocalMap;
            val materialized = materializeModifier(composer, modifier);
            val factory = ComposeUiNode.Constructor;
            // Column layout node
            if (composer.applier !is Applier<*>) {
                invalidApplier();
            }
            // Everything emitted from here until endNode at the end becomes a child of this
            // Column; the node is created on first insertion and reused afterwards.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy);
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals);
            // The key hash is written to the node only on first insertion or when it differs from
            // the remembered value, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash);
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier);
            val inset = 0f;
            // The vehicle card is the first child and is emitted unconditionally.
            ContentCard(
                Modifier.withInset(inset), 0f, 0L, null,
                L0.d_2.c(1359061194, VehicleCardContent(uiState, item), composer), composer, 24576, 14
            );
            // Each optional section below sits in its own replace group with a distinct key, so
            // one condition flipping leaves the slots of the others intact.
            composer.startReplaceGroup(-189735770);
            // The favorite toggle needs both a non-archived vehicle and a non-null favorite value,
            // so archived vehicles never show it.
            if (!uiState.isArchived && uiState.favorite != null) {
                ContentCard(
                    Modifier.withInset(inset), 0f, 0L, null,
                    L0.d_2.c(736686245, ToggleCardContent(item, uiState, onFavoriteChange), composer), composer, 24576, 14
                );
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189714556);
            val history = uiState.history;
            if (history != null) {
                // History stays visible while the item loads but receives enabled false.
                val enabled = !item.isLoading;
                val historyModifier = Modifier.withInset(inset).fillMaxWidth(1f);
                HistoryCard(history, enabled, uiState.isArchived, uiState.historyDetails, onHistoryClick, historyModifier, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189693805);
            val recommendation = uiState.serviceRecommendation;
            if (recommendation != null) {
                SectionBlock(
                    "Рекомендации сервиса",
                    Modifier.withInset(inset).fillMaxWidth(1f), false, null, 0,
                    L0.d_2.c(2075190046, ServiceRecommendationsContent(recommendation, uiState, item, onServiceClick), composer),
                    composer, 196614, 28
                );
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189523852);
            if (!uiState.documents.isEmpty()) {
                SectionBlock(
                    "Документы", Modifier.withInset(inset), false, null, 0,
                    L0.d_2.c(266643901, DocumentsContent(uiState, onDocumentClick, onDocumentRemove), composer),
                    composer, 196614, 28
                );
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189475397);
            val archived = uiState.isArchived;
            // Archived vehicles get no insurance section at all; for active ones it receives
            // onInsuranceClick and is enabled only while the item is not loading. The archived
            // flag is reused below for the photos condition.
            if (!archived) {
                val enabled = !item.isLoading;
                val insuranceModifier = Modifier.withInset(inset);
                val insuranceContent = L0.d_2.c(787212542, InsuranceContent(uiState, onItemClick), composer);
                SectionBlock("Страховка", insuranceModifier, enabled, onInsuranceClick, 0, insuranceContent, composer, 196614, 16);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189441082);
            val summary = uiState.summary;
            if (summary != null) {
                SummaryCard(summary, Modifier.withInset(inset), composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189436187);
            val menuBlocks = uiState.menuBlocks;
            if (!menuBlocks.isEmpty()) {
                menuBlocks.forEachIndexed { index, block ->
                    val blockModifier = Modifier.withInset(inset);
                    composer.startReplaceGroup(1859978526);
                    // The click handler is rebuilt only when onPhotoReorder or the block index
                    // changes; otherwise the remembered instance is reused, so MenuBlock keeps
                    // receiving the same object. Example: the third block captures index 2.
                    val invalid = composer.changed(onPhotoReorder) or composer.changed(index);
                    var clickHandler = composer.rememberedValue();
                    if (invalid || clickHandler === Composer.Empty) {
                        clickHandler = IndexedItemClick(onPhotoReorder, index, 0);
                        composer.updateRememberedValue(clickHandler);
                    }
                    val onBlockClick = clickHandler as (Int) -> Unit;
                    composer.endReplaceGroup();
                    MenuBlock(block, blockModifier, true, 0L, null, onBlockClick, null, composer, 384, 88);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-189416341);
            val images = uiState.images;
            // Photos show for every active vehicle, and for archived ones only when images exist.
            // Example: an archived vehicle with 3 images shows the section with no add action; an
            // active vehicle with no images shows it with addAction null, and onAddClick reaches
            // only PhotosSection.
            if (!archived || !images.isEmpty()) {
                val enabled = !item.isLoading;
                val empty = images.isEmpty();
                val onAddClick = onPhotosAddClick;
                // The add action is only offered for an editable, non-empty gallery
                val addAction = if (!empty && !archived) onAddClick else null;
                SectionBlock(
                    "Фотографии", Modifier.withInset(inset), enabled, addAction, 2131231189,
                    L0.d_2.c(1828349824, PhotosSection(uiState, onAddClick, onIndexClick), composer),
                    composer, 221190, 0
                );
            }
            composer.endReplaceGroup();
            // The delete button is emitted unconditionally, archived vehicles included, and is
            // disabled while the item loads.
            val enabled = !item.isLoading;
            val buttonModifier = Modifier.withInset(inset).fillMaxWidth(1f).withBorder(1f, AppColors.borderColor, AppShapes.rounded);
            val color = W0.I_2.h;
            composer.startReplaceGroup(-1713898522);
            val indication = A0.h_2.a(color, AppColors.rippleColor, composer, 10);
            composer.endReplaceGroup();
            val buttonContent = L0.d_2.c(937909713, DeleteButtonContent(uiState, item), composer);
            BorderedButton(buttonModifier, enabled, onDeleteClick, indication, null, null, null, buttonContent, composer, 12582912, 112);
            // A 20 dp spacer ends the column, then endNode closes the Column node opened by
            // startReusableNode.
            LayoutHelpers.spacer(composer, Modifier.height(20.dp));
            composer.endNode();
        }
    }
}
