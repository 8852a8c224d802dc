/*
 * Fills the screen with a surface and stacks a fixed title above NpsGreetings, passing the three
 * callbacks through unchanged; the composable keeps no state of its own.
 */
package app.survey.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.showTitle as TitleText

@Composable
fun Content(
    onDismiss: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    onNextRequest: (Int) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(Modifier) {
            TitleText(
                title = "Опрос",
            )
            NpsGreetings(
                onDismiss,
                onCallPhoneRequest,
                onNextRequest
            )
        }
    }
}
