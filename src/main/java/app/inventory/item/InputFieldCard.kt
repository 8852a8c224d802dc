/*
 * Card body that draws the item type dropdown from the UI state, disabled while loading, and
 * passes the chosen index to onIndexChanged.
 */
package app.inventory.item

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.fieldPadding
import app.layout.ContentPadding
import app.layout.DefaultCardScope
import app.style.AppColors
import app.ui3.DropdownField

class InputFieldCard(
    val state: InventoryItemUiState,
    val onIndexChanged: (Int) -> Unit,
) : (DefaultCardScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: DefaultCardScope,
        composer: Composer,
        changed: Int,
    ) {
        // When changed has 0x10 set and 0x01 clear and the composer is skipping, the whole group
        // is skipped and nothing is drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier = Modifier.fieldPadding(15f)
        val currentState = state
        val enabled = !currentState.loading
        val inset = 13f
        val padding = ContentPadding(45f, inset, 30f, inset)
        val title = currentState.title
        // A blank title, including an empty one, is drawn in the error colour; any other title
        // uses the primary text colour.
        val color = if (!title.isBlank()) AppColors.textPrimary else AppColors.textError
        val icon = InventoryItemSingletons.dropdownIcon
        DropdownField(
            enabled,
            title,
            currentState.types,
            modifier,
            null,
            null,
            onIndexChanged,
            null,
            null,
            icon,
            padding,
            color,
            false,
            0L,
            null,
            composer,
            0,
            54,
            58288,
        )
    }
}
