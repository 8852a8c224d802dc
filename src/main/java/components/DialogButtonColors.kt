package components

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.ui3.DeleteDialogStyle

/** A confirmation dialog's button colours: the style's colour behind white text. */
@Composable
fun dialogButtonColors(style: DeleteDialogStyle.ButtonStyle): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = style.color, contentColor = AppColors.onPrimary)
