/*
 * Holds one prebuilt composable lambda that draws the cancel button's label as text with a fixed
 * 16-unit size and the small text style in AppColors.textColor.
 */
package app.profile2

import A0.J1_2
import D0.l_2
import L0.b_2
import app.style.AppColors
import app.style.TextStyles
import l0.m0_2
import app.core2.Q0_2

object EditProfileDialogConstants {
    /**
     * Content of the cancel button.
     */
    val cancelButtonStyle: b_2 =
        b_2(1770334242, false,
            { _: m0_2, composer: l_2, changed: Int ->
                // skip when the parameters are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.u()) {
                    composer.x()
                } else {
                    // Taken for every changed value whose 0x11 bits are not exactly 16. For
                    // example, changed = 17 masks to 17 and renders. The small style is built
                    // again on each run.
                    J1_2.b(
                        "Отмена",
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
                        TextStyles.createSmallStyle(AppColors.textColor),
                        composer,
                        3078,
                        0,
                        65526
                    )
                }
            })
}
