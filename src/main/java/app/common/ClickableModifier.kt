/*
 * Turns an onClick callback into a composed modifier: invoke opens a replaceable group, keeps one
 * MutableInteractionSource in the composer's remembered slot, and passes it to clickable with
 * enabled set to true.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Composed modifier that makes the content clickable without an indication.
internal class ClickableModifier(val onClick: () -> Unit): Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, int: Int): Modifier {
        composer.startReplaceableGroup(1121935631)

        composer.startReplaceableGroup(-706508760)
        // The first composition finds Composer.Empty, so it creates a source and stores it. Later
        // recompositions read that same instance back.
        val interactionSource = composer.rememberedValue().takeIf { it != Composer.Empty } as MutableInteractionSource?
            ?: MutableInteractionSource().also { composer.updateRememberedValue(it) }
        composer.endReplaceableGroup()

        val clickable = modifier.clickable(
            interactionSource, null, true, onClick = onClick
        )
        composer.endReplaceableGroup()
        return clickable
    }
}
