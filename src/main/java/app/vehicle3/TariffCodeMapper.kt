package app.vehicle3

import app.style.AppColors
import W0.I_2

// Colours are chosen by the enum's declaration order.
fun ReservationType.backgroundColor(): Long {
    return when (ordinal) {
        0 -> I_2.h
        1 -> AppColors.statusAccent
        // Ordinal 2 and any entry after ordinal 5 fall through to the highlight colour.
        3, 4, 5 -> AppColors.statusMuted
        else -> AppColors.statusHighlight
    }
}

fun ReservationType.TariffCodeMapper(): Long {
    return when (ordinal) {
        // Only the first declared entry maps to I_2.b.
        0 -> I_2.b
        else -> I_2.c
    }
}
