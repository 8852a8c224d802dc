package modifiers

import androidx.compose.ui.Modifier
import app.common.bottomPadding

/** A card's row spacing: the usual side and top gaps, [value] dp below. */
fun bottomSpacing(modifier: Modifier, value: Float): Modifier = modifier.bottomPadding(value)
