package app.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppColors

/** A filled button's colours: [color] behind white content (a light one behind dark content by default). */
@Composable
fun buttonBackground(color: Color = AppColors.muted): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = color, contentColor = if (color == AppColors.muted) Color.Black else Color.White)

fun buttonDefaultPadding(): PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
