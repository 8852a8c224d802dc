/*
 * Lays out the back and next buttons of a registration step side by side in one full-width row.
 * The back card is always enabled and shows CancelButtonContent. The next card follows the enabled
 * flag and renders NextButtonContent from the given model.
 */
package app.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui3.ClickableCard

/**
 * The caller's modifier applies only to the Row, and each card builds its own modifier from
 * scratch.
 */
@Composable
fun showNavigationButtons(
    modifier: Modifier,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    nextButton: NextButtonModel,
    visible: Boolean
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight(1f) on both cards the row splits evenly. For example, a 300 dp row gives
        // each card 150 dp, and the padding leaves a 20 dp gap between them.
        ClickableCard(
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            enabled = true,
            onClick = onBackClick,
            colors = ButtonDefaults.buttonColors(AppColors.secondaryButton, AppColors.secondaryButtonContent),
            content = {
                CancelButtonContent()
            }
        )
        // Passing enabled here only gates the forward action, while back stays clickable.
        ClickableCard(modifier = Modifier
            .weight(1f)
            .padding(start = 10.dp),
            enabled = enabled,
            onClick =  onNextClick,
            content = {
                NextButtonContent(nextButton)
            }
        )
    }
}
