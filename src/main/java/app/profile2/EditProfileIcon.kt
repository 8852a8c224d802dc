/*
 * Draws the profile edit dialog's clickable image. A click runs a BooleanStateAction over
 * toggleState with argument 1, and the state's loading flag decides whether clicks are enabled.
 */
package app.profile2

import D0.l_2
import D0.q0_2
import androidx.compose.ui.Modifier
import app.common.clickableWithAlpha
import app.inventory.BooleanStateAction
import g0.U_2

/**
 * Clickable icon of the profile edit dialog; clicks are disabled while [state] is loading.
 */
class EditProfileIcon(
    private val state: EditProfileDataDialogUiState,
    private val toggleState: q0_2<Boolean>
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // With changed = 2 the masked value is 2, so this branch may be taken; changed = 3 masks
        // to 3 and always renders.
        if ((changed and 3) == 2 && composer.u()) {
            composer.x()
        } else {
            val imagePainter = t1.b_2.a(2131231178, 6, composer)
            // Read on every run, so the enabled flag matches state.loading as it stood when this
            // run happened.
            val enabled = !state.loading
            composer.M(1808297620)
            // the click handler is created once and remembered by the composer
            var rememberedClick: Any? = composer.g()
            if (rememberedClick === l_2.a_2.a) {
                rememberedClick = BooleanStateAction(toggleState, 1)
                composer.E(rememberedClick)
            }
            // The cast relies on BooleanStateAction being a () -> Unit; any other stored value
            // would fail here with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedClick as () -> Unit
            composer.D()
            U_2.a(
                imagePainter,
                null,
                androidx.compose.foundation.layout.g_2.h(
                    Modifier.clickableWithAlpha(enabled, onClick),
                    20f,
                    0.0f,
                    2
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
        }
    }

}
