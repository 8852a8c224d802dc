package app.vehicle3

import app.style.AppColors
import androidx.compose.ui.graphics.Color

// Colours are chosen by the enum's declaration order.
fun ReservationType.backgroundColor(): Color {
    return when (ordinal) {
        0 -> Color.Transparent
        1 -> AppColors.statusAccent
        // Ordinal 2 and any entry after ordinal 5 fall through to the highlight colour.
        3, 4, 5 -> AppColors.statusMuted
        else -> AppColors.statusHighlight
    }
}

fun ReservationType.TariffCodeMapper(): Color {
    return when (ordinal) {
        // Only the first declared entry has black text.
        0 -> Color.Black
        else -> Color.White
    }
}

/** A contract status's badge colours, by the names the view models call. */
typealias ReservationType = app.domain.Address.ReservationType

object TariffCodeMapper {
    fun toTariffId(type: ReservationType): Color = type.backgroundColor()

    fun toGroupId(type: ReservationType): Color = type.TariffCodeMapper()
}
