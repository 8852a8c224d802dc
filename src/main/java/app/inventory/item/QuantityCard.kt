/*
 * Card body with a label above a quantity text field. The field shows countText from the UI state,
 * is disabled while loading and sends each edit to onChange.
 */
package app.inventory.item

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.fieldPadding
import app.common.labelPadding
import app.layout.DefaultCardScope
import app.style.TextStyles
import app.text.InputOptions
import app.text.Label
import app.ui3.TextFieldWithPlaceholder

class QuantityCard(
    val state: InventoryItemUiState,
    val onChange: (String) -> Unit,
) : (DefaultCardScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: DefaultCardScope,
        composer: Composer,
        changed: Int,
    ) {
        // The same skip rule as the other cards applies: with 0x10 set, 0x01 clear and a skipping
        // composer, nothing is emitted.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val style = TextStyles.body
        val modifier = Modifier
        Label("Введите количество", modifier.labelPadding(0f), style, null, 0, false, 0, 0, composer, 390, 504)
        val currentState = state
        val enabled = !currentState.loading
        val fieldModifier = i_2.c(modifier, 1.0f).fieldPadding(15f)
        val options = InputOptions(0, 9, 7, 115)
        // This card does not parse or check the text; any conversion of countText is left to
        // whoever handles onChange.
        TextFieldWithPlaceholder(
            currentState.countText,
            onChange,
            fieldModifier,
            "Количество",
            null,
            "Количество",
            null,
            null,
            enabled,
            false,
            0,
            0,
            options,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            composer,
            199680,
            0,
            1044176,
        )
    }
}
