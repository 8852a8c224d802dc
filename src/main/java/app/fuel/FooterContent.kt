/*
 * Shows the diesel card the same way as the gasoline card. It also passes I_2.b and the secondary
 * gradient brush to EmployeeContactsSection.show.
 */
package app.fuel

import W0.I_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.EmployeeContactsSection
import app.ui3.GradientBrushes

class FooterContent(val state: GasStationListUiState) {
    @Composable
    operator fun invoke() {
        // Throws if diesel is null, so callers must check it first.
        val fuel = state.diesel!!
        val modifier = Modifier.aspectRatio(2f, false)
        val brush = GradientBrushes.secondaryGradient
        EmployeeContactsSection.show(fuel.type, fuel.volume, fuel.weight, modifier, fuel.values, I_2.b, brush)
    }
}
