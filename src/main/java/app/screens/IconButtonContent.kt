package app.screens

import D0.l_2
import W0.A_2
import W0.z_2
import app.style.AppColors
import android.graphics.PorterDuffColorFilter
import android.os.Build
import l0.m0_2
import ru.zennetix.R
import app.ui3.LabeledIconKt

class IconButtonContent(
    val config: ColleagueDetailsScreenUpdate
) : (m0_2, l_2, Int) -> Unit {
    override fun invoke(buttonScope: m0_2, composer: l_2, i: Int) {
        if ((i and 17) != 16 || !composer.u()) {
            val vector = R.drawable.ic_carlist_mail
            // A selected item gets no color filter. An unselected one is tinted with the secondary
            // color.
            val tint = config.isSelected
            val colorFilter: z_2? =
                if (tint) {
                    null as z_2?
                } else {
                    val tint2 = AppColors.secondary
                    val blendMode = 5
                    // From API 29 the filter comes from A_2.a.a. Older releases build a
                    // PorterDuffColorFilter from the same color and blend value.
                    val platformFilter = if (Build.VERSION.SDK_INT >= 29) {
                        A_2.a.a(tint2, blendMode)
                    } else {
                        PorterDuffColorFilter(A.g_2.R(tint2), W0.m_2.b(blendMode))
                    }
                    // The color, the blend value and the platform filter are kept together in a
                    // single z_2.
                    z_2(
                        tint2,
                        blendMode,
                        platformFilter
                    )
                }
            LabeledIconKt.LabeledIcon(
                vector,
                null,
                null,
                colorFilter,
                null,
                composer,
                6,
                22
            )
        } else {
            composer.x()
        }
    }
}
