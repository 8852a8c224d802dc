package app.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors

/* The look of the screens' full-width action buttons. */

/** A button filled with [containerColor], with the theme's text color on it. */
@Composable
fun actionButtonColors(containerColor: Color): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = AppColors.onPrimary)

/** 20dp at the sides and 13dp above and below the label, as SpayHelpers.defaultPadding gives. */
fun actionButtonPadding(): PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 13.dp)

fun actionButtonContentPadding(): PaddingValues = actionButtonPadding()
