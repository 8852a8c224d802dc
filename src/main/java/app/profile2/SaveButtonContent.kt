/*
 * Renders the save button's label with a fixed 16-unit size and a small text style whose color
 * follows state.displayName.
 */
package app.profile2

import A0.J1_2
import D0.l_2
import W0.I_2
import app.style.AppColors
import app.style.TextStyles
import l0.m0_2
import app.core2.Q0_2

/**
 * Content of the save button.
 */
class SaveButtonContent(
    private val state: EditProfileDataDialogUiState
) : (m0_2, l_2, Int) -> Unit {
    override fun invoke(scope: m0_2, composer: l_2, changed: Int) {
        // For example, changed = 16 masks to 16 and may be skipped; changed = 0 or 17 always
        // renders.
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.x()
        } else {
            // The color is chosen from state.displayName.value during this run: true picks I_2.c,
            // false picks AppColors.textColor.
            J1_2.b(
                "Сохранить",
                null,
                0L,
                Q0_2.w(16),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyles.createSmallStyle(
                    if (state.displayName.value) I_2.c else AppColors.textColor
                ),
                composer,
                3078,
                0,
                65526
            )
        }
    }

}
