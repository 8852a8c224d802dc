/*
 * Trailing content for a dropdown item: it passes the employee's count, with the body text style
 * recoloured to the secondary colour, to s0.z_2.b, and it is skipped when nothing changed and the
 * composer allows skipping.
 */
package inventory.sheet

import androidx.compose.runtime.Composer
import app.style.AppColors
import app.style.TextStyles
import inventory.sheet.InventorySheetState.Employee

class TabLabelLambda(
    val tab: Employee,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = TextStyles.body.copy(color = AppColors.secondary)
            s0.z_2.b(tab.count, null, style, null, 0, false, 0, 0, composer, 384, 506)
        }
    }
}
