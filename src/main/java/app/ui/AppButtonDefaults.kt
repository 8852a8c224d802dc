/*
 * Shared button styling: one fixed inner padding and a colour set built from a single container
 * colour.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app buttons' padding and a filled button's colours. */
object AppButtonDefaults {
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 13.dp)

    /**
     * Composable because ButtonDefaults.buttonColors is; text and icons are always white.
     */
    @Composable
    fun colors(container: Color): ButtonColors = ButtonDefaults.buttonColors(containerColor = container, contentColor = Color.White)
}
