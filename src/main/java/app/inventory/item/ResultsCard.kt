/*
 * Card body that lists the received image items under a label, one ItemCard each in list order,
 * followed by a spacer.
 */
package app.inventory.item

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.labelPadding
import app.layout.DefaultCardScope
import app.style.TextStyles
import app.text.Label
import app.widgets.Spacing

class ResultsCard(
    val items: List<ImageItem>,
) : (DefaultCardScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: DefaultCardScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val style = TextStyles.body
        val modifier = Modifier
        val padding = 15f
        Label("Полученные данные", modifier.labelPadding(padding), style, null, 0, false, 0, 0, composer, 390, 504)
        // The loop sits in its own replaceable group so the number of ItemCards can change between
        // compositions; an empty list draws only the label and the spacer.
        composer.startReplaceableGroup(-42158962)
        items.forEach { item ->
            ItemCard(item, g_2.g(modifier, 20f, 5f), composer, 48)
        }
        composer.endReplaceableGroup()
        // The spacer reuses the same 15 value as the label padding.
        Spacing.emit(composer, i_2.d(modifier, padding))
    }
}
